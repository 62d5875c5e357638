/*
 * Connects SessionsListFragment's list, refresh layout and load-status layout to views in the
 * inflated layout by resource id, and clears them on unbind. The constructor fills the three
 * fields and unbind sets them to null, and each is meant to run once, in that order.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class SessionsListFragment_ViewBinding<T extends SessionsListFragment> implements Unbinder {
    protected T target;

    public SessionsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class, so a
        // layout mismatch fails while binding.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Since target is cleared at the end of unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.loadDataLayout = null;

        this.target = null;
    }
}
