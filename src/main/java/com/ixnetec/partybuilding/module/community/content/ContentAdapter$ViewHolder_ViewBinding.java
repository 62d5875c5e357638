/*
 * Binds the title, thumbnail and mPay icon of a content grid cell to ContentAdapter.ViewHolder
 * fields, and unbind nulls them. Each lookup by id under source throws if the view is missing or
 * has another type. A binder can be unbound once; a second call throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.community.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ContentAdapter$ViewHolder_ViewBinding<T extends ContentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ContentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.info = Utils.findRequiredViewAsType(source, R
                .id.info_tv_title, "field 'info'", TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R
                .id.info_iv_thumb, "field 'thumb'", ImageView.class);
        target.mPay = Utils.findRequiredViewAsType(source, R
                .id.info_pay, "field 'mPay'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.info = null;
        target.thumb = null;
        target.mPay = null;

        this.target = null;
    }
}
