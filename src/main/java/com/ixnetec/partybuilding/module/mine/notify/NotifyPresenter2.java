/*
 * Fetches notification pages for NotifyFragment and sorts each result into updateList, empty or
 * errorList.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class NotifyPresenter2 extends ZnzbFragmentPresenter<INotifyContract2.INotifyView, INotifyContract2.INotifyModule> implements INotifyContract2.INotifyPresenter {

    /**
     * NotifyFragment checks results against NotifyPresenter.ACTION_GET_NOTIFY, which has the same
     * value, 1.
     */
    public static final int ACTION_GET_NOTIFY = 1;
    public static final int ACTION_GET_NOTIFY_MORE = 2;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        if (action == ACTION_GET_NOTIFY || action == ACTION_GET_NOTIFY_MORE) {
            HttpResult<List<NotifyBean>> result = (HttpResult<List<NotifyBean>>) data;
            // Code 1 means success; any other code shows the server message as a toast and
            // switches to the error page.
            if (result.getCode() == 1) {
                if (result.getData() != null && result.getData().size() > 0) {
                    mView.updateList(action, result.getData());
                } else if (action == ACTION_GET_NOTIFY_MORE) {
                    mView.updateList(action, result.getData());
                } else {
                    mView.empty();
                }
            } else {
                showToast(result.getMsg());
                mView.errorList();
            }
        }

    }

    @Override
    public void onError(int action, Throwable error) {
        super.onError(action, error);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getNotifyList(Object... params) {
        // A page of 1 means a refresh; for example, getNotifyList(2, userId) is sent as
        // ACTION_GET_NOTIFY_MORE.
        if ((int) params[0] == 1)
            mModule.requestData(ACTION_GET_NOTIFY, this, params);
        else
            mModule.requestData(ACTION_GET_NOTIFY_MORE, this, params);
    }
}
