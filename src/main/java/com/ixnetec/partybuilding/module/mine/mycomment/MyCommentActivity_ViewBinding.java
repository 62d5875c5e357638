/*
 * Fills the comment screen's view fields from the layout and clears them again. The constructor
 * looks up the recycler, toolbar, refresh layout and load-state layout by id in source and writes
 * each into the matching field of target. unbind nulls those fields and then target, so a second
 * unbind throws IllegalStateException, and code that runs afterwards sees null views.
 */
package com.ixnetec.partybuilding.module.mine.mycomment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
    protected T target;

    public MyCommentActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        // The view found at smartLayout is cast to the RefreshLayout type, so the layout must
        // declare a view that has that type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mToolBar = null;
        target.mRefreshLayout = null;
        target.loadDataLayout = null;

        this.target = null;
    }
}
