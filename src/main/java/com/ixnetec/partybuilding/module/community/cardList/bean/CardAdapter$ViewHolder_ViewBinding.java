/*
 * Binds the six views of a card list row to the fields of CardAdapter.ViewHolder, and clears them
 * again in unbind. The constructor looks up each id under source. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, and names the field in the message. A binder
 * can be unbound once; unbind nulls the same fields so the holder stops referencing the row views.
 */
package com.ixnetec.partybuilding.module.community.cardList.bean;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class CardAdapter$ViewHolder_ViewBinding<T extends CardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CardAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", AppCompatTextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", AppCompatTextView.class);
        target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", AppCompatTextView.class);
        target.mTvStudyPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_people_number, "field 'mTvStudyPeopleNumber'", AppCompatTextView.class);
        // The button is stored in mTvStudy, which CardAdapter wires to the study click.
        target.mTvStudy = Utils.findRequiredViewAsType(source, R.id.btn_study, "field 'mTvStudy'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvStatus = null;
        target.mTvIntro = null;
        target.mTvCardNumber = null;
        target.mTvStudyPeopleNumber = null;
        target.mTvStudy = null;

        this.target = null;
    }
}
