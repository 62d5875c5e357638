/*
 * Requests the detail under action 1 and, on success, hands a non-empty data list to the view. A
 * non-success code shows the server message as a toast, and completion and errors go to the base
 * class.
 */
package com.ixnetec.partybuilding.module.affairs.online.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class OnlineExamDetailPresenter extends ZnzbActivityPresenter<OnlineExamDetailContract.IOnlineExamDetailView, OnlineExamDetailContract.IOnlineExamDetailModule> implements OnlineExamDetailContract.IOnlineExamDetailPresenter{

    @Override
    public void getDetail(Object... objects) {
        mModule.requestData(1, this, objects);
    }

    @Override
    public void onSuccess(int action, Object o) {
        HttpResult result = (HttpResult)o;
        // Code 1 counts as success. A null or empty data list changes nothing on screen, so the
        // labels keep their earlier text.
        if (result.getCode() == 1) {
            if (result.getData() != null && ((List)result.getData()).size() > 0) {
                mView.updateList((List<OnlineExamBean>) result.getData());
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }
}
