package com.ixnetec.common.mvp.activity;

import com.ixnetec.common.mvp.base.BaseModule;

/**
 * 功能：基本的Module实现
 */

public abstract class BaseActivityModule extends BaseModule implements IBaseActivityContract.IBaseActivityModule {
}
