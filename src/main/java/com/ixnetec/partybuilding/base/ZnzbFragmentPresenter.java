/*
 * Abstract base for fragment presenters, binding the common base presenter to the app's fragment
 * view and module types.
 */
package com.ixnetec.partybuilding.base;

import com.ixnetec.common.mvp.fragment.BaseFragmentPresenter;

public abstract class ZnzbFragmentPresenter<T extends IZnzbFragmentContract.IZnzbFragmentView,
        V extends IZnzbFragmentContract.IZnzbFragmentModule> extends BaseFragmentPresenter<T,V>
        implements IZnzbFragmentContract.IZnzbFragmentPresenter<T, V> {

}
