/*
 * Groups the fragment-level presenter, view and module interfaces, each extending its counterpart
 * in IBaseContract without adding methods, so fragment classes can be bound to fragment-specific
 * types.
 */
package com.ixnetec.common.mvp.fragment;

import com.ixnetec.common.mvp.base.IBaseContract;

/**
 * 功能：Fragment的基本mvp的基类
 */
public interface IBaseFragmentContract {
    interface IBaseFragmentPresenter<T extends IBaseFragmentView, M extends IBaseFragmentModule>
            extends IBaseContract.IBasePresenter<T, M> {
    }

    interface IBaseFragmentView<T extends IBaseFragmentPresenter> extends IBaseContract.IBaseView<T> {
    }

    interface IBaseFragmentModule extends IBaseContract.IBaseModule {
    }
}
