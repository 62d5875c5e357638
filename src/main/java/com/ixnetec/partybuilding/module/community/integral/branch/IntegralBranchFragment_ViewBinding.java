/*
 * Binds the branch ranking fragment's views: the list, the refresh layout, the load-state layout,
 * four period labels with indicator images for the score ranking, three period labels with images
 * for the participation ranking, the sort-type tabs and a tip panel. Eleven clickable views all
 * forward to target.onViewClicked with the clicked view, so that method only gets the view to tell
 * them apart. The clickable views are kept in private fields so that unbind can detach their
 * listeners; unbind nulls every target field and throws if it is called twice.
 */
package com.ixnetec.partybuilding.module.community.integral.branch;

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

public class IntegralBranchFragment_ViewBinding<T extends IntegralBranchFragment> implements Unbinder {

    protected T target;
    /**
     * Clickable views kept here only so unbind can remove their listeners; the period row layouts
     * among them are not stored on the fragment at all.
     */
    private View integralJoinView;
    private View integralAveView;
    private View integralTotalView;
    private View integralTipCloseView;
    private View integralMonthLayoutView;
    private View integralQuarterLayoutView;
    private View integralHalfLayoutView;
    private View integralYearLayoutView;
    private View joinWeekLayoutView;
    private View joinMonthLayoutView;
    private View joinQuarterLayoutView;

    /**
     * Every lookup is required, so the layout must contain all these ids with matching view types,
     * or the constructor throws and names the field in the message.
     */
    public IntegralBranchFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout,
                "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout,
                "field 'mLoadLayout'", LoadDataLayout.class);

        // The ordinal names map in order to the integral_month, integral_quarter, integral_half
        // and integral_year ids.
        target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.integral_month, "field 'mTvFirst'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.integral_quarter, "field 'mTvSecond'", TextView
                .class);
        target.mTvThird = Utils.findRequiredViewAsType(source, R.id.integral_half, "field 'mTvThird'", TextView.class);
        target.mTvFour = Utils.findRequiredViewAsType(source, R.id.integral_year, "field 'mTvFour'", TextView.class);

        // Each period label has an indicator image, bound in the same month, quarter, half, year
        // order as the labels.
        target.mTvFirstImage = Utils.findRequiredViewAsType(source, R.id.integral_month_image, "field " +
                "'mTvFirstImage'", ImageView.class);
        target.mTvSecondImage = Utils.findRequiredViewAsType(source, R.id.integral_quarter_image, "field " +
                "'mTvSecondImage'", ImageView.class);
        target.mTvThirdImage = Utils.findRequiredViewAsType(source, R.id.integral_half_image, "field " +
                "'mTvThirdImage'", ImageView.class);
        target.mTvFourImage = Utils.findRequiredViewAsType(source, R.id.integral_year_image, "field " +
                "'mTvFourImage'", ImageView.class);

        //排行榜-支部排行榜
        target.mBranchLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'mBranchLayout'",
                LinearLayout.class);
        //平均分
        target.mLayoutAve = Utils.findRequiredViewAsType(source, R.id.integral_ave_choose_layout, "field " +
                "'mLayoutAve'", LinearLayout.class);
        // Counterpart of mLayoutAve for participation, which holds the week, month and quarter
        // choices bound just below.
        target.mLayoutJoin = Utils.findRequiredViewAsType(source, R.id.integral_join_choose_layout, "field " +
                "'mLayoutJoin'", LinearLayout.class);
        target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.join_week, "field 'mTvWeek'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.join_month, "field 'mTvMonth'", TextView.class);
        target.mTvQuarter = Utils.findRequiredViewAsType(source, R.id.join_quarter, "field 'mTvQuarter'", TextView
                .class);

        target.mTvWeekImage = Utils.findRequiredViewAsType(source, R.id.join_week_image, "field 'mTvWeekImage'",
                ImageView.class);
        target.mTvMonthImage = Utils.findRequiredViewAsType(source, R.id.join_month_image, "field 'mTvMonthImage'",
                ImageView.class);
        target.mTvQuarterImage = Utils.findRequiredViewAsType(source, R.id.join_quarter_image, "field " +
                "'mTvQuarterImage'", ImageView.class);

        // The view is looked up once with findRequiredView and then cast separately, because it
        // serves both as a field and as a click source; the description names both uses for the
        // error message.
        View joinView = Utils.findRequiredView(source, R.id.integral_join, "field 'mTvJoin' and " +
                "method 'onViewClicked'");
        target.mTvJoin = Utils.castView(joinView, R.id.integral_join, "field 'mTvJoin'", TextView.class);
        integralJoinView = joinView;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
        // reaches onViewClicked once.
        integralJoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View aveView = Utils.findRequiredView(source, R.id.integral_ave, "field 'mTvAve' and " +
                "method 'onViewClicked'");
        target.mTvAve = Utils.castView(aveView, R.id.integral_ave, "field 'mTvAve'", TextView.class);
        integralAveView = aveView;
        integralAveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is named mTvFive but is bound to integral_total, the third sort-type tab next
        // to join and average.
        View totalView = Utils.findRequiredView(source, R.id.integral_total, "field 'mTvFive' and " +
                "method 'onViewClicked'");
        target.mTvFive = Utils.castView(totalView, R.id.integral_total, "field 'mTvFive'", TextView.class);
        integralTotalView = totalView;
        integralTotalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container of the tip; clicking the close image inside it is reported to onViewClicked
        // like the other clicks.
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.integral_tip_layout, "field 'mTipLayout'",
                LinearLayout.class);
        View tipCloseView = Utils.findRequiredView(source, R.id.integral_tip_close, "field " +
                "'mImageClose' and method 'onViewClicked'");
        target.mImageClose = Utils.castView(tipCloseView, R.id.integral_tip_close, "field " +
                "'mImageClose'", ImageView.class);
        integralTipCloseView = tipCloseView;
        integralTipCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four score period rows are clickable as whole rows rather than through their text or
        // image, and only their listeners are set, with no fragment field.
        integralMonthLayoutView = Utils.findRequiredView(source, R.id.integral_month_layout, "method 'onViewClicked'");
        integralMonthLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        integralQuarterLayoutView = Utils.findRequiredView(source, R.id.integral_quarter_layout,
                "method 'onViewClicked'");
        integralQuarterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        integralHalfLayoutView = Utils.findRequiredView(source, R.id.integral_half_layout, "method 'onViewClicked'");
        integralHalfLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        integralYearLayoutView = Utils.findRequiredView(source, R.id.integral_year_layout, "method 'onViewClicked'");
        integralYearLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The participation period rows follow the same pattern: they only get a click listener,
        // and their label and image are bound above.
        joinWeekLayoutView = Utils.findRequiredView(source, R.id.join_week_layout, "method 'onViewClicked'");
        joinWeekLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        joinMonthLayoutView = Utils.findRequiredView(source, R.id.join_month_layout, "method 'onViewClicked'");
        joinMonthLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        joinQuarterLayoutView = Utils.findRequiredView(source, R.id.join_quarter_layout, "method 'onViewClicked'");
        joinQuarterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The anonymous listeners capture target, so they are removed from the retained views as well
     * as the fields being nulled; otherwise the views would keep the fragment reachable.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadLayout = null;
        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvThird = null;
        target.mTvFour = null;

        target.mTvFirstImage = null;
        target.mTvSecondImage = null;
        target.mTvThirdImage = null;
        target.mTvFourImage = null;
        target.mBranchLayout = null;

        target.mLayoutAve = null;
        target.mLayoutJoin = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mTvQuarter = null;
        target.mTvWeekImage = null;
        target.mTvMonthImage = null;
        target.mTvQuarterImage = null;
        target.mTvJoin = null;
        target.mTvAve = null;
        target.mTvFive = null;
        target.mTipLayout = null;
        target.mImageClose = null;
        // Each retained clickable view loses its listener and is then dropped, covering all eleven
        // views registered in the constructor.
        integralJoinView.setOnClickListener(null);
        integralJoinView = null;
        integralAveView.setOnClickListener(null);
        integralAveView = null;
        integralTotalView.setOnClickListener(null);
        integralTotalView = null;
        integralTipCloseView.setOnClickListener(null);
        integralTipCloseView = null;
        integralMonthLayoutView.setOnClickListener(null);
        integralMonthLayoutView = null;
        integralQuarterLayoutView.setOnClickListener(null);
        integralQuarterLayoutView = null;
        integralHalfLayoutView.setOnClickListener(null);
        integralHalfLayoutView = null;
        integralYearLayoutView.setOnClickListener(null);
        integralYearLayoutView = null;
        joinWeekLayoutView.setOnClickListener(null);
        joinWeekLayoutView = null;
        joinMonthLayoutView.setOnClickListener(null);
        joinMonthLayoutView = null;
        joinQuarterLayoutView.setOnClickListener(null);
        joinQuarterLayoutView = null;
        this.target = null;
    }


}
