/*
 * Presenter for the news list: getRecord shows a progress dialog and asks the module for news
 * under ACTION_GET_NEWS, passing its arguments through unchanged. onSuccess hands the reply to the
 * view as a NewsBean, while errors and completion go to the base handling.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;

public class SubItemPresenter extends ZnzbActivityPresenter<SubItemContract.SubItemView, SubItemContract.SubItemModule>
        implements SubItemContract.SubItemPresenter {
    /**
     * The action the module passes back with each reply; it is the only action this presenter
     * sends.
     */
    public static final int ACTION_GET_NEWS = 1;

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        // The result is cast without checking the action, so every success here must carry a
        // NewsBean.
        mView.updateSubItemList((NewsBean) result);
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
    public void getRecord(Object... objects) {
        showProgressDialog("");
        // The presenter passes itself as the listener, so the reply returns through onSuccess,
        // onError and onCompleted.
        mModule.requestData(ACTION_GET_NEWS, this, objects);
    }
}
