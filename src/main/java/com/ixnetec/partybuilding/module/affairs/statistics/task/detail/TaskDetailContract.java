/*
 * Declares the presenter, module and view roles for the task detail screen. The view asks for a
 * task with getDetail and gets the parsed bean back through updateDetail.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskDetailBean;

public interface TaskDetailContract {
    interface ITaskDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ITaskDetailView,ITaskDetailModule>{
        /**
         * Takes untyped arguments. TaskDetailPresenter passes them to its module, whose loadData
         * reads them as two Strings.
         */
        void getDetail(Object... args);
    }
    interface ITaskDetailModule extends IZnzbActivityContract.IZnzbActivityModule{}
    interface ITaskDetailView extends IZnzbActivityContract.IZnzbActivityView<ITaskDetailPresenter>{
        void updateDetail(TaskDetailBean taskDetailBean);
    }

}
