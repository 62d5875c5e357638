/*
 * Turns the screen's requests into action codes for the module and turns responses into view
 * calls. getList picks the action from the page number, and sendTip shows a progress dialog before
 * making its request. onSuccess branches on the same action codes to decide whether a response is
 * a list page or a send-tip result.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.complete;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskCompleteBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class TaskCompletePresenter extends ZnzbActivityPresenter<TaskCompleteContract.ITaskCompleteView, TaskCompleteContract.ITaskCompleteModule> implements TaskCompleteContract.ITaskCompletePresenter {
    /**
     * These codes are shared with TaskCompleteModule and the activity; ACTION_GET_SEND_TIP is the
     * only one the module routes away from the list request.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_MORE_LIST = 14;
    public static final int ACTION_GET_SEND_TIP = 15;

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        if (action != ACTION_GET_SEND_TIP) {
            HttpResult<List<TaskCompleteBean>> taskBeanHttpResult = (HttpResult<List<TaskCompleteBean>>) o;
            // Code 1 marks success; any other code on a list request shows the error view.
            if (taskBeanHttpResult.getCode() == 1) {
                if (taskBeanHttpResult.getData() != null && taskBeanHttpResult.getData().size() > 0) {
                    mView.updateList(action, taskBeanHttpResult.getData());

                } else {
                    // An empty first page means there is no data at all, so it shows the empty
                    // view. An empty later page only means the list has ended, so it still goes to
                    // updateList, which turns load more off.
                    if (action == ACTION_GET_MORE_LIST) {
                        mView.updateList(action, taskBeanHttpResult.getData());
                    } else {
                        mView.emptyList();
                    }

                }
            } else {
                mView.errorList();
            }

        } else {
            HttpResult<TaskCompleteBean> temp = (HttpResult<TaskCompleteBean>) o;
            if (temp.getCode() == 1) {
                // 提交成功
                mView.success();

            } else {
                // A failed send shows the server's message as a toast.
                showToast(temp.getMsg());
            }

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
    public void getList(Object... objects) {
        // Page 1 is sent as ACTION_GET_LIST and any other page as ACTION_GET_MORE_LIST, and
        // onSuccess later branches on that same code.
        if ((int) objects[0] == 1) {
            mModule.requestData(ACTION_GET_LIST, this, objects);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
        }

    }

    @Override
    public void sendTip(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_SEND_TIP, this, objects);

    }
}
