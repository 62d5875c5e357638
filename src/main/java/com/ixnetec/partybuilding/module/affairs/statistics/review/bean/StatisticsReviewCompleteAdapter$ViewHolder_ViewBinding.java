/*
 * Binds the two text views and one plain View of a StatisticsReviewCompleteAdapter row into its
 * ViewHolder by id, and nulls them on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class StatisticsReviewCompleteAdapter$ViewHolder_ViewBinding<T extends StatisticsReviewCompleteAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StatisticsReviewCompleteAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        // mView is looked up without a type check because the field is a plain View; a missing id
        // still throws.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvComplete = null;
        target.mTvText = null;
        target.mView = null;

        this.target = null;
    }
}
