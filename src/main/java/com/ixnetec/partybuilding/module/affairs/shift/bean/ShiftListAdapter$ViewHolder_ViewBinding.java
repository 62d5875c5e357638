/*
 * Binds the row's name text, status text and avatar image from the inflated item view onto the
 * holder's fields, and clears them again on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.shift.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ShiftListAdapter$ViewHolder_ViewBinding<T extends ShiftListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShiftListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is a required one, so an item layout that lacks one of these ids fails here,
        // when the holder is built, rather than later in fillData.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTvStatus'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.integral_avatar, "field 'mIvAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind clears target at the end, so a second unbind on the same binding reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvName = null;
        target.mTvStatus = null;
        target.mIvAvatar = null;

        this.target = null;
    }
}
