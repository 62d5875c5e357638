/*
 * Joins the common fragment module base to the app's module interface.
 */
package com.ixnetec.partybuilding.base;

import com.ixnetec.common.mvp.fragment.BaseFragmentModule;

public abstract class ZnzbFragmentModule extends BaseFragmentModule implements
        IZnzbFragmentContract.IZnzbFragmentModule {

}
