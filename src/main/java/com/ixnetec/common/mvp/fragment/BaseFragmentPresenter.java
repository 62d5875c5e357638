package com.ixnetec.common.mvp.fragment;

import com.ixnetec.common.mvp.base.BasePresenter;

/**
 * 功能：Fragment的P层基类
 */
public abstract class BaseFragmentPresenter<T extends IBaseFragmentContract.IBaseFragmentView,
        M extends IBaseFragmentContract.IBaseFragmentModule> extends BasePresenter<T, M>
        implements IBaseFragmentContract.IBaseFragmentPresenter<T, M> {
}
