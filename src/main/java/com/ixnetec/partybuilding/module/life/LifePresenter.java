/*
 * Presenter of the circle tab: loadLimit asks the module for ACTION_GET_LIMIT, and onSuccess
 * passes the result to the view.
 */
package com.ixnetec.partybuilding.module.life;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class LifePresenter extends ZnzbFragmentPresenter<LifeContract.ILifeView, LifeContract.ILifeModule> implements LifeContract.ILifePresenter {
    public static final int ACTION_GET_LIMIT = 1;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        // Every success is taken to be a getLimit result; without code 1 and non-null data, the
        // view is not updated.
        HttpResult<LifeLimitInfo> result = (HttpResult<LifeLimitInfo>) o;
        if (result.getCode() == 1 && result.getData() != null) {
            mView.updateLimit(result.getData());
        }
    }

    @Override
    public void loadLimit(Object... params) {
        mModule.requestData(ACTION_GET_LIMIT, this, params);
    }
}
