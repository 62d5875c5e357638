/*
 * Declares how the task-completion screen, its presenter and its module talk to each other. The
 * presenter takes untyped argument arrays in the order the module casts them. The view receives
 * list pages, the empty and error states, and a success signal after a notice is sent.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.complete;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskCompleteBean;

import java.util.List;

public interface TaskCompleteContract {
    interface ITaskCompleteModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface ITaskCompletePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ITaskCompleteView, ITaskCompleteModule> {
        /**
         * Arguments in order: page number as Integer, user id as String, task id as String.
         */
        void getList(Object... objects);

        void sendTip(Object... objects);
    }

    interface ITaskCompleteView extends IZnzbActivityContract.IZnzbActivityView<ITaskCompletePresenter> {

        void updateList(int action, List<TaskCompleteBean> taskCompleteBeans);

        void emptyList();

        void errorList();

        void success();

    }
}
