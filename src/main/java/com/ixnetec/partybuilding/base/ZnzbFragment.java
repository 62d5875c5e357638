/*
 * Base fragment for MVP screens bound to a fragment presenter. It adds an empty setUserId hook
 * that subclasses can override.
 */
package com.ixnetec.partybuilding.base;

import com.ixnetec.common.mvp.fragment.BaseFragment;

public abstract class ZnzbFragment<T extends IZnzbFragmentContract.IZnzbFragmentPresenter> extends
        BaseFragment<T> implements IZnzbFragmentContract.IZnzbFragmentView<T> {

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setUserId(String uId){}
}
