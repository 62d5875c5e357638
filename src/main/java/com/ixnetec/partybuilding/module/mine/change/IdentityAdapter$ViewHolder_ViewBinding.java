/*
 * Butter Knife binding for IdentityAdapter's row holder. The constructor assigns the name text and
 * the check image from the row view and fails if either id is missing or has another type. unbind
 * nulls both fields and may run only once.
 */
package com.ixnetec.partybuilding.module.mine.change;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class IdentityAdapter$ViewHolder_ViewBinding<T extends IdentityAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public IdentityAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mIvCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a repeat call throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mIvCheck = null;

        this.target = null;
    }
}
