/*
 * Drives the detail screen's two requests. getDetail and sendJoin each show a progress dialog and
 * ask the module for data under their own action code, and onSuccess routes the reply by that
 * code. A reply code of 1 counts as success and goes to the view; any other code shows the
 * server's message as a toast. Errors and completion go to the base class.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class PartyDayDetailPresenter extends ZnzbActivityPresenter<PartyDayDetailContract.ISessionsDetailView,PartyDayDetailContract.ISessionsDetailModule> implements PartyDayDetailContract.ISessionsDetailPresenter {

    /**
     * PartyDayDetailModule.loadData switches on these same codes, so both sides must use the same
     * values.
     */
    public final static int ACTION_GET_DETAIL = 12;
    public final static int ACTION_SEND_JOIN = 13;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        // Every reply is cast to HttpResult, and for the detail action its data must be a
        // SessionsDetailBean.
        HttpResult result = (HttpResult) data;
        switch (action) {
            case ACTION_GET_DETAIL:
                if (result.getCode() == 1) {
                    mView.updateList((SessionsDetailBean) result.getData());
                } else {
                    showToast(result.getMsg());
                }
                break;

            case ACTION_SEND_JOIN:
                if (result.getCode() == 1) {
                    mView.success();
                } else {
                    showToast(result.getMsg());
                }
                break;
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
    public void getDetail(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_DETAIL,this,params);
    }

    @Override
    public void sendJoin(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_SEND_JOIN, this, params);
    }
}
