package com.ixnetec.partybuilding.module.mine.integral;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

/**
 * Loads the points-guide list through the module under one tag and passes successful replies to
 * the view. In onSuccess the tag is not checked, and a reply whose code is not 1 shows nothing, so
 * the list simply stays empty.
 */
public class IntegralGuidePresenter extends ZnzbActivityPresenter<IIntegralGuideContract.IIntegralGuideView, IIntegralGuideContract.IIntegralGuideModule> implements IIntegralGuideContract.IIntegralGuidePresenter {

    public static final int ACTION_GET_RECORD = 1;

    @Override
    public void onStart(Object... args) {
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        HttpResult httpResult = (HttpResult) obj;
        if (httpResult.getCode() == 1) {
            mView.updateList(httpResult);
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
    public void getRecord(Object... params) {
        mModule.requestData(ACTION_GET_RECORD, this, params);
    }
}
