/*
 * Connects the test detail screen's views to TestDetailActivity fields and routes taps on the
 * record, start and detail_look views to its onViewClicked. Lookups search the inflated source
 * view by id, so the constructor needs the layout in place. unbind nulls the ten fields, detaches
 * the three listeners and may run only once.
 */
package com.ixnetec.partybuilding.module.community.test.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class TestDetailActivity_ViewBinding<T extends TestDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach their listeners; detail_look has no field on the activity.
     */
    private View record;
    private View start;
    private View look;

    public TestDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        // findRequiredView throws IllegalStateException with the description when test_record is
        // missing, and castView throws when it is not a TextView; this view serves both as the
        // mTvRecord field and as a click source.
        View view = Utils.findRequiredView(source, R.id.test_record, "field 'mTvRecord' and method 'onViewClicked'");
        target.mTvRecord = Utils.castView(view, R.id.test_record, "field 'mTvRecord'", TextView.class);
        record = view;
        // The debouncing listener ignores a click that comes before the previous one's handling
        // has re-enabled clicks on the main thread, so a double tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.test_start, "field 'mTvStart' and method 'onViewClicked'");
        target.mTvStart = Utils.castView(view, R.id.test_start, "field 'mTvStart'", TextView.class);
        start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'mTvTotal'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_question_score, "field 'mTvScore'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_question_limit, "field 'mTvLimit'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvCount'", TextView.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.test_rule, "field 'mTvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_look, "method 'onViewClicked'");
        look = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throwing on a second call keeps it from reaching setOnClickListener on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mTvRecord = null;
        target.mTvStart = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvTotal = null;
        target.mTvScore = null;
        target.mTvLimit = null;
        target.mTvCount = null;
        target.mTvRule = null;

        // Removing the listeners drops the anonymous classes' hold on target, which the views
        // would otherwise keep.
        record.setOnClickListener(null);
        record = null;
        start.setOnClickListener(null);
        start = null;
        look.setOnClickListener(null);
        look = null;

        this.target = null;
    }
}
