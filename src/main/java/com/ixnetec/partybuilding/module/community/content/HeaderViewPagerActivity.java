/*
 * Abstract activity base that combines BaseActivity with the Znzb activity view contract and
 * HeaderScrollHelper.ScrollableContainer, adding no members of its own.
 */
package com.ixnetec.partybuilding.module.community.content;

import com.ixnetec.common.mvp.activity.BaseActivity;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.view.HeaderScrollHelper;

public abstract class HeaderViewPagerActivity<T extends IZnzbActivityContract.IZnzbActivityPresenter> extends BaseActivity<T>
        implements IZnzbActivityContract.IZnzbActivityView<T>, HeaderScrollHelper.ScrollableContainer {
}
