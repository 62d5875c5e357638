/*
 * View binding for a lecture row holder: given the holder and its inflated row view, it finds the
 * title text, thumbnail and pay-badge views by id and stores them in the holder's fields, and
 * unbind clears them again.
 */
package com.ixnetec.partybuilding.module.community.lecture.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LectureAdapter$ViewHolder_ViewBinding<T extends LectureAdapter.ViewHolder> implements
        Unbinder {
    protected T target;

    public LectureAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.info = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'info'",
                TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.info_iv_thumb, "field 'thumb'",
                ImageView.class);
        target.mPay = Utils.findRequiredViewAsType(source, R.id.info_pay, "field 'mPay'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.info = null;
        target.thumb = null;
        target.mPay = null;
        this.target = null;
    }
}
