/*
 * Connects NumberFragment's three view fields to views found by id in the given root view when
 * constructed. unbind sets those fields to null so the fragment stops holding the views. unbind
 * works only once.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class NumberFragment_ViewBinding<T extends NumberFragment> implements Unbinder {
    protected T target;

    public NumberFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted field name is the text used in that failure.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.loadDataLayout = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
