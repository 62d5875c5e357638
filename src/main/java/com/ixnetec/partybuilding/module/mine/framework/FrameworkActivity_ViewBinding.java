/*
 * Binds FrameworkActivity's toolbar, breadcrumb layout, search field and search button by id, and
 * sends clicks on the search button to onViewClicked. unbind clears those fields and the listener,
 * and it throws if called again.
 */
package com.ixnetec.partybuilding.module.mine.framework;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class FrameworkActivity_ViewBinding<T extends FrameworkActivity> implements Unbinder {
    protected T target;

    private View view2131297180;

    public FrameworkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mLayout'", LinearLayout.class);
        target.mEditBranch = Utils.findRequiredViewAsType(source, R.id.edit_framework, "field 'mEditBranch'", EditText.class);
        // The search view is both stored in mTvBranch and kept in view2131297180 so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.search_framework, "field 'mTvBranch' and method 'onViewClicked'");
        target.mTvBranch = Utils.castView(view, R.id.search_framework, "field 'mTvBranch'", TextView.class);
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolBar = null;
        target.mLayout = null;
        target.mEditBranch = null;
        target.mTvBranch = null;

        view2131297180.setOnClickListener(null);
        view2131297180 = null;

        this.target = null;
    }
}
