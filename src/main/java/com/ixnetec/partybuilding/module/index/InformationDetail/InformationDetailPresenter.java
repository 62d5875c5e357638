/*
 * Starts the detail screen's requests and turns their replies into view calls. Each public request
 * method tags the call with an ACTION_ flag and passes itself to the module as the listener.
 * onSuccess then unwraps the HttpResult, treating code 1 as success and sending any other code's
 * message to showError.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.net.HttpResult;

/**
 * 描述: 知识详情的Presenter，处理相关数据的返回操作
 */
public class InformationDetailPresenter extends ZnzbActivityPresenter<IInformationDetailContract.IInformationDetailView, IInformationDetailContract.IInformationDetailModule>
        implements IInformationDetailContract.IInformationDetailPresenter {

    /**
     * These values are matched by InformationDetailModule.loadData and by onSuccess, so each must
     * stay distinct.
     */
    public static final int ACTION_GET_INFOR = 1;

    public static final int ACTION_GET_USER_INFOR = 2;

    public static final int ACTION_ADD_COLLECT = 3;

    public static final int ACTION_DELETE_COLLECT = 4;

    public static final int ACTION_SHARE = 5;

    @Override
    public void onSuccess(int taskFlag, Object data) {
        switch (taskFlag) {
            //获取资讯详情
            case ACTION_GET_INFOR:
            // Both detail variants share one path: the payload is cast to Info and shown.
            case ACTION_GET_USER_INFOR:
                HttpResult httpResult = (HttpResult) data;
                if (httpResult.getCode() == 1) {
                    mView.updateInfo((Info) httpResult.getData());
                } else {
                    mView.showError(httpResult.getMsg());
                }
                break;
            //添加收藏
            case ACTION_ADD_COLLECT:
                //删除收藏
            case ACTION_DELETE_COLLECT:
                //分享获取积分
            case ACTION_SHARE:
                HttpResult httpResultOther = (HttpResult) data;
                if (httpResultOther.getCode() == 1) {
                    // For collect, uncollect and share, the whole HttpResult and the flag go back,
                    // so the view decides what each success means.
                    mView.success(taskFlag, httpResultOther);
                } else {
                    mView.showError(httpResultOther.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int taskFlag, Throwable e) {
        super.onError(taskFlag, e);
    }

    @Override
    public void onCompleted(int taskFlag) {
        super.onCompleted(taskFlag);
    }

    @Override
    public void onStart(Object... para) {

    }

    @Override
    public void getInformation(Object... params) {
        // The argument count picks the request. One argument, e.g. (12), fetches the plain detail;
        // any other count, e.g. (12, "abc"), including zero, fetches the logged-in variant.
        if (params.length == 1) {
            mModule.requestData(ACTION_GET_INFOR, this, params);
        } else {
            mModule.requestData(ACTION_GET_USER_INFOR, this, params);
        }
    }

    @Override
    public void addCollect(Object... params) {
        // A progress dialog opens before collecting and uncollecting, but not before sharing.
        showProgressDialog("");
        mModule.requestData(ACTION_ADD_COLLECT, this, params);
    }

    @Override
    public void deleteCollect(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_DELETE_COLLECT, this, params);
    }

    @Override
    public void share(Object... params) {
        mModule.requestData(ACTION_SHARE, this, params);
    }

}
