/*
 * Finds the activity's views by id inside a source view, assigns them to its fields, and routes
 * clicks on the right layout to onViewClicked through a DebouncingOnClickListener. The constructor
 * must run before the activity touches those fields. unbind sets every field to null, removes the
 * click listener, and may be called only once.
 */
package com.ixnetec.partybuilding.module.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class LifeActivity_ViewBinding<T extends LifeActivity> implements Unbinder{
    protected T target;
    private View rightLayoutView;

    public LifeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not of the given type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'mRightLayout' and method 'onViewClicked'");
        target.mRightLayout = Utils.castView(view, R.id.right_layout, "field 'mRightLayout'", FrameLayout.class);
        // The clicked view is kept here as well, so unbind can still remove its listener after the
        // target's field is cleared.
        rightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mToolBar = null;
        target.mRefreshLayout = null;
        target.loadDataLayout = null;
        target.mRightLayout = null;

        // Removing the listener stops a later click from calling onViewClicked on an activity
        // whose fields are already null.
        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;

        this.target = null;
    }
}
