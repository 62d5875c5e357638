/*
 * Mirrors the activity contract for fragments: empty view, module and presenter interfaces extend
 * the base fragment contract, and the type parameters bind each presenter to a fragment view type
 * and a module type.
 */
package com.ixnetec.partybuilding.base;

import com.ixnetec.common.mvp.fragment.IBaseFragmentContract;

public interface IZnzbFragmentContract {

    interface IZnzbFragmentView<T extends IZnzbFragmentContract.IZnzbFragmentPresenter> extends
            IBaseFragmentContract.IBaseFragmentView<T> {

    }

    interface IZnzbFragmentModule extends
            IBaseFragmentContract.IBaseFragmentModule {

    }

    interface IZnzbFragmentPresenter<T extends IZnzbFragmentContract
            .IZnzbFragmentView, M extends IZnzbFragmentContract.IZnzbFragmentModule> extends
            IBaseFragmentContract.IBaseFragmentPresenter<T, M> {

    }
}
