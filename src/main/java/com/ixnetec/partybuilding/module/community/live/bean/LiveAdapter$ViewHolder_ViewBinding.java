package com.ixnetec.partybuilding.module.community.live.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * Binds the five item views of a LiveAdapter row. Each id is required, so a missing view or a
 * wrong type throws an error that names the field.
 */
public class LiveAdapter$ViewHolder_ViewBinding<T extends LiveAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public LiveAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.item_live_image, "field 'mImage'", ImageView.class);
        target.mImagePlay = Utils.findRequiredViewAsType(source, R.id.item_live_image_play, "field 'mImagePlay'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'mTitle'", TextView.class);
        target.mTvPush = Utils.findRequiredViewAsType(source, R.id.item_push_live, "field 'mTvPush'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_live_layout, "field 'mLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is allowed once; target is cleared at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImage = null;
        target.mImagePlay = null;
        target.mTitle = null;
        target.mTvPush = null;
        target.mLayout = null;

        this.target = null;
    }
}
