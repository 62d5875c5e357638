package com.ixnetec.common.mvp.fragment;

import com.ixnetec.common.mvp.base.BaseModule;

/**
 * 功能：Fragment的M层基类
 */
public abstract class BaseFragmentModule extends BaseModule implements IBaseFragmentContract.IBaseFragmentModule {
}
