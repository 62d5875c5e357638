/*
 * Connects RecordActivity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each id in the source view and casts it to the field's type, requiring
 * every view to exist. unbind sets the same fields to null and forgets the target, so it can
 * succeed only once per binding.
 */
package com.ixnetec.partybuilding.module.mine.record;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, and that null marks the binding as
     * cleared.
     */
    protected T target;

    public RecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type, and the quoted
        // field name appears in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.record_logo, "field 'mIvLogo'", CircleImageView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.record_total, "field 'mTvTotal'", TextView.class);
        target.mTvRang = Utils.findRequiredViewAsType(source, R.id.record_rang, "field 'mTvRang'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.record_month, "field 'mTvMonth'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'mTvName'", TextView.class);
        target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.record_branch, "field 'mTvBranch'", TextView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", FrameLayout.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.record_status, "field 'mTvStatus'", TextView.class);
        target.mIvSatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvSatus'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views, which is why
        // closeRefreshing checks mRefreshLayout for null.
        target.mRecyclerView = null;
        target.mToolBar = null;
        target.mIvLogo = null;
        target.mTvTotal = null;
        target.mTvRang = null;
        target.mTvMonth = null;
        target.mTvName = null;
        target.mTvBranch = null;
        target.loadDataLayout = null;
        target.mRefreshLayout = null;
        target.mRightLayout = null;
        target.mRightText = null;
        target.mTvStatus = null;
        target.mIvSatus = null;

        // Clearing the target makes any later unbind fail the check above.
        this.target = null;
    }
}
