/*
 * Mediates between the election detail screen and its module. getDetail shows a progress dialog
 * and requests data under ACTION_GET_DETAIL. onSuccess unwraps the HttpResult and either passes
 * the record to the view or toasts the server's message.
 */
package com.ixnetec.partybuilding.module.affairs.election.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class ElectionDetailPresenter extends ZnzbActivityPresenter<ElectionDetailContract.ISessionsDetailView, ElectionDetailContract.ISessionsDetailModule> implements ElectionDetailContract.ISessionsDetailPresenter {

    /**
     * The same code is matched in the module's switch, so both sides must use this constant.
     */
    public final static int ACTION_GET_DETAIL = 0x000c;
    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int what, Object object) {
        HttpResult<ElectionDetailBean> httpResult = (HttpResult<ElectionDetailBean>) object;
        // Code 1 is treated as success; any other code shows the server's msg, and the view is not
        // updated.
        if (httpResult.getCode() == 1) {
            mView.updateList(httpResult.getData());
        } else {
            showToast(httpResult.getMsg());
        }
    }

    @Override
    public void onError(int what, Throwable e) {
        super.onError(what, e);
    }

    @Override
    public void onCompleted(int what) {
        super.onCompleted(what);
    }

    @Override
    public void getDetail(Object... args) {
        // The dialog appears before the request is sent.
        showProgressDialog("");
        mModule.requestData(ACTION_GET_DETAIL, this, args);
    }
}
