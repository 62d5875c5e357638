/*
 * Drives the personal-info screen: it hands the view's params unchanged to the module under one of
 * two action tags, then turns each reply into a view call. Because params pass through untouched,
 * their order must match what InfoModule reads for that tag. Replies are wrapped in HttpResult,
 * and a code of 1 counts as success.
 */
package com.ixnetec.partybuilding.module.mine.info;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.cons.UpLoadImageInfo;
import com.ixnetec.partybuilding.net.HttpResult;

public class InfoPresenter extends ZnzbActivityPresenter<IInfoContract.IInfoView, IInfoContract.IInfoModule> implements IInfoContract.IInfoPresenter {

    public static final int ACTION_UPDATE_INFO = 1;
    public static final int ACTION_UPLOAD_IMAGE = 2;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int tag, Object obj) {
        HttpResult httpResult;
        switch (tag) {
            case ACTION_UPDATE_INFO:
                httpResult = (HttpResult) obj;
                if (httpResult.getCode() == 1) {
                    mView.success();
                } else {
                    mView.showToast(httpResult.getMsg());
                }
                break;

            case ACTION_UPLOAD_IMAGE:
                httpResult = (HttpResult) obj;
                if (httpResult.getCode() == 1) {
                    mView.upLoadImageSuccess((UpLoadImageInfo) httpResult.getData());
                } else {
                    mView.showToast(httpResult.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int tag, Throwable e) {
        super.onError(tag, e);
    }

    @Override
    public void onCompleted(int tag) {
        super.onCompleted(tag);
    }

    @Override
    public void updateUserInfo(Object... params) {
        // A progress dialog is shown only for profile updates; image uploads start without one.
        showProgressDialog("");
        mModule.requestData(ACTION_UPDATE_INFO, this, params);
    }

    @Override
    public void upLoadImage(Object... params) {
        mModule.requestData(ACTION_UPLOAD_IMAGE, this, params);
    }
}
