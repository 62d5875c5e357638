/*
 * Butter Knife binding that fills IdentityActivity's view fields from the inflated layout and
 * routes clicks on tv_tip and tv_reset to onViewClicked. The constructor looks up each required
 * view by id and casts it to its field type. unbind clears the fields and listeners so the
 * activity's views can be released, and it may run only once.
 */
package com.ixnetec.partybuilding.module.mine.change;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class IdentityActivity_ViewBinding<T extends IdentityActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View resetView;
    private View tipView;

    public IdentityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // tv_tip is both a field and a click target, so it is looked up once, cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'onViewClicked'");
        target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        tipView = view;
        // DebouncingOnClickListener ignores further clicks on bound views until the main thread
        // has run a posted reset, which collapses a rapid double tap into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_reset has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view;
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
        // target was nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mRecyclerView = null;
        target.mTvTip = null;

        tipView.setOnClickListener(null);
        tipView = null;
        resetView.setOnClickListener(null);
        resetView = null;

        this.target = null;
    }
}
