/*
 * Binds views from a source hierarchy into the fields of a HomeFragment, and sends clicks on seven
 * of those views to the fragment's single onViewClicked method. The constructor looks up every
 * view by id, type-checks it and stores it on the target. It keeps its own reference to each
 * clickable view so that unbind can later detach the listeners. Call unbind once after the
 * constructor has run: it nulls the target's view fields, clears the listeners and then clears
 * target, so a second call throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.index;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.tab.MySlidingTabLayout;
import com.ixnetec.partybuilding.view.HeaderViewPager;
import com.ixnetec.partybuilding.view.UPMarqueeView;

/**
 * Holds the fragment and the clickable views between binding and unbinding; nothing here is reused
 * after unbind.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from the constructor until unbind finishes, null
     * afterwards.
     */
    protected T target;

    /**
     * These seven references exist only so unbind can remove each click listener; views bound
     * without a click handler are not kept here.
     */
    private View rightLayoutClick;
    private View commendLayoutClick;
    private View soduClick;
    private View jifenClick;
    private View dituClick;
    private View xiaoxiClick;
    private View integralLayoutClick;

    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing from source, so
        // a layout without right_layout fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'mLayout' and method 'onViewClicked'");
        // The cast is checked against FrameLayout, so a layout that declares right_layout as
        // another widget type fails at bind time.
        target.mLayout = Utils.castView(view, R.id.right_layout, "field 'mLayout'", FrameLayout.class);
        rightLayoutClick = view;
        // All seven click views forward to the same onViewClicked, so the fragment must tell them
        // apart by the id of the view it receives; the debouncing base class calls doClick in
        // place of onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup and type check happen in one call because these fields need no click listener and
        // no stored reference.
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTvCount'", TextView.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.headerViewPager, "field 'scrollableLayout'", HeaderViewPager.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.notifyCount = Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'notifyCount'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mUpView = Utils.findRequiredViewAsType(source, R.id.upView, "field 'mUpView'", UPMarqueeView.class);
        // Same pattern as right_layout: required view, checked cast to LinearLayout, stored for
        // unbinding, click routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.commend_layout, "field 'mCommendLayout' and method 'onViewClicked'");
        target.mCommendLayout = Utils.castView(view, R.id.commend_layout, "field 'mCommendLayout'", LinearLayout.class);
        commendLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_column, "field 'mRecyclerView'", RecyclerView.class);
        // The four RelativeLayout entries that follow repeat this pattern; each gets its own
        // listener instance but the same handler.
        view = Utils.findRequiredView(source, R.id.rl_soudu, "field 'rl_soudu' and method 'onViewClicked'");
        target.rl_soudu = Utils.castView(view, R.id.rl_soudu, "field 'rl_soudu'", RelativeLayout.class);
        soduClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rl_jifen' and method 'onViewClicked'");
        target.rl_jifen = Utils.castView(view, R.id.rl_jifen, "field 'rl_jifen'", RelativeLayout.class);
        jifenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ditu, "field 'rl_ditu' and method 'onViewClicked'");
        target.rl_ditu = Utils.castView(view, R.id.rl_ditu, "field 'rl_ditu'", RelativeLayout.class);
        dituClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xiaoxi, "field 'rl_xiaoxi' and method 'onViewClicked'");
        target.rl_xiaoxi = Utils.castView(view, R.id.rl_xiaoxi, "field 'rl_xiaoxi'", RelativeLayout.class);
        xiaoxiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", FrameLayout.class);
        target.rl_bottom_cancel = Utils.findRequiredViewAsType(source, R.id.rl_bottom_cancel, "field 'rl_bottom_cancel'", RelativeLayout.class);
        target.iv_icon_bottom = Utils.findRequiredViewAsType(source, R.id.iv_icon_bottom, "field 'iv_icon_bottom'", ImageView.class);
        // integral_layout is bound only for its click, so it is looked up without a cast and no
        // fragment field receives it.
        view = Utils.findRequiredView(source, R.id.integral_layout, "method 'onViewClicked'");
        integralLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and every field reset use one read of the field.
        T target = this.target;
        // Reaching this line with target null means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's view fields means any use of them after unbinding fails with a
        // null reference instead of touching detached views.
        target.mLayout = null;
        target.mTvCount = null;
        target.scrollableLayout = null;
        target.mBanner = null;
        target.notifyCount = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mUpView = null;
        target.mCommendLayout = null;
        target.mRecyclerView = null;
        target.rl_soudu = null;
        target.rl_jifen = null;
        target.rl_ditu = null;
        target.rl_xiaoxi = null;
        target.left_layout = null;
        target.rl_bottom_cancel = null;
        target.iv_icon_bottom = null;

        // Each listener is removed before its reference is dropped; the listeners capture target,
        // so leaving them set would let the views call back into the fragment after unbinding.
        rightLayoutClick.setOnClickListener(null);
        rightLayoutClick = null;
        commendLayoutClick.setOnClickListener(null);
        commendLayoutClick = null;
        soduClick.setOnClickListener(null);
        soduClick = null;
        jifenClick.setOnClickListener(null);
        jifenClick = null;
        dituClick.setOnClickListener(null);
        dituClick = null;
        xiaoxiClick.setOnClickListener(null);
        xiaoxiClick = null;
        integralLayoutClick.setOnClickListener(null);
        integralLayoutClick = null;

        // Cleared last, so a second unbind hits the check at the top and throws.
        this.target = null;
    }
}
