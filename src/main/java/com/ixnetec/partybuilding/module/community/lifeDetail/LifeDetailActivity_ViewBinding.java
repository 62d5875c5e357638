/*
 * View binding for LifeDetailActivity: the constructor finds every annotated view in the inflated
 * source by id, casts it to the field's type and stores it on the activity. It also wires the
 * action button to onViewClicked. unbind reverses this by clearing those fields and the button
 * listener, and may run only once per binding.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.HeaderViewPager;

public class LifeDetailActivity_ViewBinding<T extends LifeDetailActivity> implements
        Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same button view it was attached to.
     */
    private View btnActionView;

    public LifeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name when the id is missing from the
        // layout or the view has another type.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'",
                RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                AppCompatTextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field " +
                        "'mTvStatus'",
                AppCompatTextView.class);
        target.mTvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field " +
                        "'mTvSponsor'",
                AppCompatTextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_date,
                "field 'mTvStartTime'",
                AppCompatTextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field " +
                        "'mTvEndTime'",
                AppCompatTextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field " +
                        "'mTvAddress'",
                AppCompatTextView.class);
        target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field " +
                        "'mTvPeople'",
                AppCompatTextView.class);
        View view;
        // The button is looked up once and serves both the field and the click handler, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtn' and method " +
                "'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn_action,
                "field 'mBtn'", Button.class);
        btnActionView = view;
        // The debouncing listener drops clicks that arrive in quick succession after one is
        // dispatched, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number,
                "field 'mTvNumber'",
                AppCompatTextView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.headerViewPager,
                "field 'scrollableLayout'", HeaderViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'",
                TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mToolBar = null;
        target.mTvTitle = null;
        target.mTvStatus = null;
        target.mTvSponsor = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvAddress = null;
        target.mTvPeople = null;
        target.mBtn = null;
        target.mTvNumber = null;
        target.loadDataLayout = null;
        target.scrollableLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // listener.
        btnActionView.setOnClickListener(null);
        btnActionView = null;

        this.target = null;
    }
}
