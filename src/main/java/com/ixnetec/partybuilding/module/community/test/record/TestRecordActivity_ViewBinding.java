/*
 * Connects the annotated view fields of TestRecordActivity to the views in its layout, following
 * the Butter Knife binding pattern. The constructor looks up each view in the source by id and
 * casts it to the field's type. If a view is missing or of another type, it fails with an
 * exception that names the field. unbind clears all nine fields and the target reference.
 */
package com.ixnetec.partybuilding.module.community.test.record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnetec.partybuilding.R;

public class TestRecordActivity_ViewBinding<T extends TestRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every id here must exist in the inflated layout. The quoted field name is used only in
        // the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'mTvName'", TextView.class);
        target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.record_times, "field 'mTvTimes'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.record_score, "field 'mTvScore'", TextView.class);
        target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.record_high, "field 'mTvHigh'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mToolBar = null;
        target.loadDataLayout = null;
        target.mRefreshLayout = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvTimes = null;
        target.mTvScore = null;
        target.mTvHigh = null;

        // Dropping this reference is what marks the bindings as cleared.
        this.target = null;
    }
}
