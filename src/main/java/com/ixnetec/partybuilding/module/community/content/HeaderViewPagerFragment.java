/*
 * Abstract fragment base that combines BaseFragment with the Znzb fragment view contract and
 * ScrollableContainer; ContentFragment2 fills in getScrollableView with its list.
 */
package com.ixnetec.partybuilding.module.community.content;

import com.ixnetec.common.mvp.fragment.BaseFragment;
import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.view.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment<T extends IZnzbFragmentContract.IZnzbFragmentPresenter> extends BaseFragment<T>
        implements IZnzbFragmentContract.IZnzbFragmentView<T>, HeaderScrollHelper.ScrollableContainer {
}
