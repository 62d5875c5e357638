/*
 * Wires the title and thumbnail views of a grid news card into the holder's fields and clears them
 * on unbind; unlike the row binding, it binds no date view.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class NewsAdapter3$ViewHolder_ViewBinding<T extends NewsAdapter3.ViewHolder> implements Unbinder {
    protected T target;

    public NewsAdapter3$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.info = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'info'", TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.info_iv_thumb, "field 'thumb'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.info = null;
        target.thumb = null;

        this.target = null;
    }
}
