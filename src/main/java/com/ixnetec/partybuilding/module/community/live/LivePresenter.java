package com.ixnetec.partybuilding.module.community.live;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.bean.PlayPushInfo;
import com.ixnetec.partybuilding.net.HttpResult;

public class LivePresenter extends ZnzbActivityPresenter<ILiveContract.ILiveView, ILiveContract.ILiveModule> implements ILiveContract.ILivePresenter {


    /**
     * These codes are shared with LiveModule, which switches on them, so each value must stay
     * distinct.
     */
    public static final int ACTION_GET_LIVE = 0X01;
    public static final int ACTION_GET_LIVE_MORE = 0X02;
    public static final int ACTION_GET_USER_LIVE = 0X03;
    public static final int ACTION_GET_USER_LIVE_MORE = 0X04;
    public static final int ACTION_GET_LIVE_STATUS = 0X05;
    public static final int ACTION_ADD_LIVE = 0X06;


    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object response) {
        if (action == ACTION_GET_LIVE_STATUS) {
            HttpResult<PlayPushInfo> result = (HttpResult<PlayPushInfo>) response;
            // Only code 701 passes the PlayPushInfo on to the view, and 702 shows a toast. Any
            // other code triggers no view callback from this branch.
            if (result.getCode() == 701) {
                mView.success(result.getData());
            } else if (result.getCode() == 702) {
                showToast("亲，已经在直播中");
            }
        } else if (action == ACTION_ADD_LIVE) {
            HttpResult<PlayInfo> result = (HttpResult<PlayInfo>) response;
            // For a start request, 1 means success and delivers the PlayInfo. Any other code shows
            // the server's message instead.
            if (result.getCode() == 1) {
                mView.updateLive(result.getData());
            } else {
                mView.showToast(result.getMsg());
            }
        } else {
            // Both list pages and both user-list variants land here. The action is forwarded with
            // the result so the view can tell a first page from a further one.
            HttpResult result = (HttpResult) response;
            if (result.getCode() == 1) {
                mView.updateList(action, result);
            } else {
                showToast(result.getMsg());
                mView.errorList();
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
    public void getList(Object... params) {
        // A params[0] of 1 marks the first page. Any other value, 0 included, is requested as a
        // further page, e.g. 2 becomes ACTION_GET_LIVE_MORE.
        if ((int) params[0] == 1) {
            mModule.requestData(ACTION_GET_LIVE, this, params);
        } else {
            mModule.requestData(ACTION_GET_LIVE_MORE, this, params);
        }
    }

    @Override
    public void getUserList(Object... params) {
        if ((int) params[0] == 1) {
            mModule.requestData(ACTION_GET_USER_LIVE, this, params);
        } else {
            mModule.requestData(ACTION_GET_USER_LIVE_MORE, this, params);
        }
    }

    @Override
    public void liveStatus(Object... params) {
        // Status and start requests block the screen with a progress dialog; list requests rely on
        // the refresh layout instead.
        showProgressDialog("");
        mModule.requestData(ACTION_GET_LIVE_STATUS, this, params);
    }

    @Override
    public void addLive(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_ADD_LIVE, this, params);
    }
}
