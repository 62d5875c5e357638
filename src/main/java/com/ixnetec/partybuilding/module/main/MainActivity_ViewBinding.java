/*
 * Binds MainActivity's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type, so a missing view or a
 * wrong type fails at bind time. unbind nulls every field and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.app_main_bottom_view, "field 'bottomView'", MainBottomView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mLayout'", RelativeLayout.class);
        target.mGuideHome = Utils.findRequiredViewAsType(source, R.id.guide_home, "field 'mGuideHome'", ImageView.class);
        target.mGuideCom = Utils.findRequiredViewAsType(source, R.id.guide_community, "field 'mGuideCom'", ImageView.class);
        target.mGuideMine = Utils.findRequiredViewAsType(source, R.id.guide_mine, "field 'mGuideMine'", ImageView.class);
        target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'mLayoutPoint'", LinearLayout.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'mTvPoint'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bottomView = null;
        target.mLayout = null;
        target.mGuideHome = null;
        target.mGuideCom = null;
        target.mGuideMine = null;
        target.mLayoutPoint = null;
        target.mTvPoint = null;

        // Clearing the target stops the binding from holding the activity after unbind.
        this.target = null;
    }
}
