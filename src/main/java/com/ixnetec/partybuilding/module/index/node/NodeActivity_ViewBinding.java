/*
 * The constructor looks up toolBar in source and stores it in target.mToolBar as a RelativeLayout,
 * and the ButterKnife lookup throws when the view is missing. unbind clears that field and the
 * target reference.
 */
package com.ixnetec.partybuilding.module.index.node;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * Binds activity_node's toolbar to NodeActivity's field.
 */
public class NodeActivity_ViewBinding<T extends NodeActivity> implements Unbinder {
    protected T target;

    public NodeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;

        this.target = null;
    }
}
