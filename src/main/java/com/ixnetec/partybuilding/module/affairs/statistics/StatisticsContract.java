/*
 * Ties the assessment screen's view, module and presenter together: getTasks sends the request and
 * the view receives the list through updateTasks.
 */
package com.ixnetec.partybuilding.module.affairs.statistics;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskBean;

import java.util.List;

/**
 * 党建考核：考核任务列表（getTaskList）
 */
public interface StatisticsContract {
    interface IStatisticsView extends IZnzbActivityContract.IZnzbActivityView<IStatisticsPresenter> {
        void updateTasks(List<TaskBean> list);
    }

    /**
     * Adds nothing to the base module interface; StatisticsModule supplies the request.
     */
    interface IStatisticsModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface IStatisticsPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IStatisticsView, IStatisticsModule> {
        /**
         * Params in order: page (Integer), type ("0" 我的任务, "1" 历史任务), userId.
         */
        void getTasks(Object... args);
    }
}
