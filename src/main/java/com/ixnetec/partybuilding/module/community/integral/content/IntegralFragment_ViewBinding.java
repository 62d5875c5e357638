/*
 * Connects IntegralFragment to its layout with ButterKnife helpers: the constructor looks up each
 * required view by id, casts it to the field's type and assigns it, and gives the clickable views
 * debounced listeners that all call target.onViewClicked. The view fields in this class keep those
 * clickable views so unbind can later remove their listeners. unbind may run only once: it nulls
 * every fragment field and listener, and a second call throws.
 */
package com.ixnetec.partybuilding.module.community.integral.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

/**
 * Holds the fragment as target from construction until unbind.
 */
public class IntegralFragment_ViewBinding<T extends IntegralFragment> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view, eight in all, kept only so unbind can remove that view's
     * listener.
     */
    private View view2131296662;
    private View view2131296658;
    private View view2131296651;
    private View view2131296655;
    private View view2131296638;
    private View view2131296646;
    private View view2131296644;
    private View view2131296668;

    public IntegralFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the requested type, and the field name in its message shows which binding failed.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'mLoadLayout'", LoadDataLayout.class);
        target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.integral_month, "field 'mTvFirst'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.integral_quarter, "field 'mTvSecond'", TextView.class);
        target.mTvThird = Utils.findRequiredViewAsType(source, R.id.integral_half, "field 'mTvThird'", TextView.class);
        target.mTvFour = Utils.findRequiredViewAsType(source, R.id.integral_year, "field 'mTvFour'", TextView.class);
        // mTvFive is both a field and a click target, so its lookup and cast are split, and the
        // same view object also gets the listener.
        view = Utils.findRequiredView(source, R.id.integral_total, "field 'mTvFive' and method 'onViewClicked'");
        target.mTvFive = Utils.castView(view, R.id.integral_total, "field 'mTvFive'", TextView.class);
        view2131296662 = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a
        // click has run, so rapid taps call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFirstImage = Utils.findRequiredViewAsType(source, R.id.integral_month_image, "field 'mTvFirstImage'", ImageView.class);
        target.mTvSecondImage = Utils.findRequiredViewAsType(source, R.id.integral_quarter_image, "field 'mTvSecondImage'", ImageView.class);
        target.mTvThirdImage = Utils.findRequiredViewAsType(source, R.id.integral_half_image, "field 'mTvThirdImage'", ImageView.class);
        target.mTvFourImage = Utils.findRequiredViewAsType(source, R.id.integral_year_image, "field 'mTvFourImage'", ImageView.class);
        target.mBranchLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'mBranchLayout'", LinearLayout.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.integral_tip_layout, "field 'mTipLayout'", LinearLayout.class);
        // The tip close icon is bound the same way as mTvFive: kept in mImageClose and routed to
        // onViewClicked, which hides the tip.
        view = Utils.findRequiredView(source, R.id.integral_tip_close, "field 'mImageClose' and method 'onViewClicked'");
        target.mImageClose = Utils.castView(view, R.id.integral_tip_close, "field 'mImageClose'", ImageView.class);
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layouts that are only clickable get no fragment field; the view is kept here only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.integral_month_layout, "method 'onViewClicked'");
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_quarter_layout, "method 'onViewClicked'");
        view2131296655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are routed to onViewClicked as well, which picks its action by view id.
        view = Utils.findRequiredView(source, R.id.integral_ave, "method 'onViewClicked'");
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_join, "method 'onViewClicked'");
        view2131296646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_half_layout, "method 'onViewClicked'");
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_year_layout, "method 'onViewClicked'");
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and the method throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadLayout = null;
        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvThird = null;
        target.mTvFour = null;
        target.mTvFive = null;
        target.mTvFirstImage = null;
        target.mTvSecondImage = null;
        target.mTvThirdImage = null;
        target.mTvFourImage = null;
        target.mBranchLayout = null;
        target.mTipLayout = null;
        target.mImageClose = null;

        // Removing each listener stops the views from keeping the listener, and through it the
        // fragment, reachable after unbind.
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;

        // Clearing target last is what makes a repeated unbind call throw.
        this.target = null;
    }
}
