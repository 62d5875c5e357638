/*
 * Forwards getTasks to StatisticsModule and hands a successful task list to the view, or the
 * server message to a toast.
 */
package com.ixnetec.partybuilding.module.affairs.statistics;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class StatisticsPresenter extends ZnzbActivityPresenter<StatisticsContract.IStatisticsView, StatisticsContract.IStatisticsModule> implements StatisticsContract.IStatisticsPresenter {

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        HttpResult<List<TaskBean>> result = (HttpResult<List<TaskBean>>) data;
        // Code 1 passes the data on even when it is null or empty; any other code only shows msg
        // and leaves the current list untouched.
        if (result.getCode() == 1) {
            mView.updateTasks(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getTasks(Object... args) {
        // Action 1 is fixed here; StatisticsModule ignores it and always requests the task list.
        mModule.requestData(1, this, args);
    }
}
