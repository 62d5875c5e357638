/*
 * Connects a sessions list row's views to its holder. The constructor finds the title, date,
 * reviewed label and unread icon by id and stores them on the target. unbind nulls those fields
 * and then the target, so a second unbind call throws.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class SessionsAdapter$ViewHolder_ViewBinding<T extends SessionsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SessionsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mTvDate'", TextView.class);
        target.mTvLook = Utils.findRequiredViewAsType(source, R.id.item_look, "field 'mTvLook'", TextView.class);
        // item_unlook must be an ImageView, matching the field's declared type, or the required
        // lookup fails.
        target.mTvUnLook = Utils.findRequiredViewAsType(source, R.id.item_unlook, "field 'mTvUnLook'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvDate = null;
        target.mTvLook = null;
        target.mTvUnLook = null;

        this.target = null;
    }
}
