/*
 * Base presenter for activity screens. It defines shared action codes, ignores successful results
 * unless a subclass overrides onSuccess, and passes errors on to the base presenter.
 */
package com.ixnetec.partybuilding.base;

import com.ixnetec.common.mvp.activity.BaseActivityPresenter;

public abstract class ZnzbActivityPresenter<T extends IZnzbActivityContract.IZnzbActivityView, V extends
        IZnzbActivityContract.IZnzbActivityModule> extends BaseActivityPresenter<T,V> implements
        IZnzbActivityContract.IZnzbActivityPresenter<T, V> {
    public static final int ACTION_CHECK_APP_UPDATE=6;
    public static final int ACTION_DOWNLOAD_APP=9;

    @Override
    public void onSuccess(int action, Object result) {
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }
}
