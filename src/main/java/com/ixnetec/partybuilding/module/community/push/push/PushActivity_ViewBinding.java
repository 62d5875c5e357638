/*
 * Binds PushActivity's view fields to layout views as a ButterKnife Unbinder: the constructor
 * looks up each id in the source view and assigns it to the matching package-private field, and
 * unbind clears them all. PushActivity.initView relies on these fields being set first.
 */
package com.ixnetec.partybuilding.module.community.push.push;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PushActivity_ViewBinding<T extends PushActivity> implements Unbinder {
    protected T target;

    public PushActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is absent or the view has another type; the quoted
        // field name is used in that error message.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.ext_camerapreview_surfaceview, "field 'mSurfaceView'", SurfaceView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.push_edit, "field 'mEdit'", EditText.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.push_text, "field 'mTvText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.push_close, "field 'mTvClose'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.push_start, "field 'mTvStart'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.push_layout, "field 'mLayout'", LinearLayout.class);
        target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.push_cancel, "field 'mIvCancel'", ImageView.class);
        target.mCancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'mCancelLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSurfaceView = null;
        target.mEdit = null;
        target.mTvText = null;
        target.titleLayout = null;
        target.mTvClose = null;
        target.mTvStart = null;
        target.mLayout = null;
        target.mIvCancel = null;
        target.mCancelLayout = null;
        this.target = null;
    }
}
