/*
 * Sends getLife requests to the module under ACTION_GET_LIFE and maps the returned HttpResult to
 * one view outcome. A code of 1 with a non-empty list calls updateList. A code of 1 with a null or
 * empty list calls empty. Any other code calls errorList. Errors and completion are left to the
 * base presenter.
 */
package com.ixnetec.partybuilding.module.community.activity;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class LifePresenter extends ZnzbActivityPresenter<ILifeContract.ILifeView, ILifeContract.ILifeModule>
        implements ILifeContract.ILifePresenter {
    public static final int ACTION_GET_LIFE = 1;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        if (action == ACTION_GET_LIFE) {
            // The cast is unchecked; it relies on the module delivering the group-life response
            // for this action.
            HttpResult<List<LifeInfo>> result = (HttpResult<List<LifeInfo>>) data;
            if (result.getCode() == 1) {
                if ((result.getData() != null && result.getData().size() > 0)) {
                    mView.updateList(action, result.getData());
                }else {
                    mView.empty();
                }
            } else {
                mView.errorList();
            }
        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getLife(Object...args) {
        // No arguments asks for the full list; one party org id String asks for that branch only,
        // as LifeModule chooses.
        mModule.requestData(ACTION_GET_LIFE, this, args);
    }

}
