/*
 * Relays the online screen's requests to the module and sorts the replies: getList and addLive
 * pass their arguments through under action codes 101 and 100. onSuccess then casts each result by
 * its action and hands it to the view.
 */
package com.ixnetec.partybuilding.module.community.online;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.online.bean.OnlineBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class OnlinePresenter extends ZnzbActivityPresenter<IOnlineContract.IOnlineView, IOnlineContract.IOnlineModule> implements IOnlineContract.IOnlinePresenter {

    public static final int ACTION_GET_STATUS = 101;
    public static final int ACTION_ADD_LIVE = 100;

    /**
     * Nothing starts here; the activity's readyStartPresenter calls getList instead.
     */
    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void getList(Object... params) {
        mModule.requestData(ACTION_GET_STATUS, this, params);
    }

    @Override
    public void addLive(Object... params) {
        // A progress dialog is shown only for addLive, not for getList.
        showProgressDialog("");
        mModule.requestData(ACTION_ADD_LIVE, this, params);
    }

    @Override
    public void onSuccess(int action, Object result) {
        switch (action) {
            case ACTION_GET_STATUS:
                // Status results reach the view whatever their code, and the view itself reacts to
                // codes 702 and 111.
                HttpResult<OnlineBean> result1 = (HttpResult<OnlineBean>) result;
                mView.updateList(result1);


                break;
            case ACTION_ADD_LIVE:
                HttpResult<PlayInfo> result2 = (HttpResult<PlayInfo>) result;
                // Only code 1 counts as success for addLive; any other code shows the server
                // message as a toast.
                if (result2.getCode() == 1) {
                    mView.updateLive(result2.getData());
                } else {
                    mView.showToast(result2.getMsg());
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
}
