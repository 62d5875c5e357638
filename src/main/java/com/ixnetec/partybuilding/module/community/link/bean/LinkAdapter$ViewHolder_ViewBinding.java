/*
 * Finds the title, source and button text views of one link row and assigns them to the
 * ViewHolder, then nulls them on unbind. Each lookup throws if its id is missing or the view has
 * another type.
 */
package com.ixnetec.partybuilding.module.community.link.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LinkAdapter$ViewHolder_ViewBinding<T extends LinkAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public LinkAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
        target.mFrom = Utils.findRequiredViewAsType(source, R.id.item_from, "field 'mFrom'", TextView.class);
        target.mSelect = Utils.findRequiredViewAsType(source, R.id.item_select, "field 'mSelect'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitle = null;
        target.mFrom = null;
        target.mSelect = null;

        this.target = null;
    }
}
