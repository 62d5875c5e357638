package com.ixnetec.common.mvp.activity;

import com.ixnetec.common.mvp.base.BasePresenter;

/**
 * 功能：Activity的P层基类
 */
public abstract class BaseActivityPresenter<T extends IBaseActivityContract.IBaseActivityView,
        M extends IBaseActivityContract.IBaseActivityModule> extends BasePresenter<T, M>
        implements IBaseActivityContract.IBaseActivityPresenter<T, M> {
}
