/*
 * Wires the three views of a StatisticsReviewAdapter row into its ViewHolder fields by resource
 * id, and clears them again on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class StatisticsReviewAdapter$ViewHolder_ViewBinding<T extends StatisticsReviewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StatisticsReviewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // type, so the layout and the field types must stay in step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.branch_title, "field 'mTvTitle'", TextView.class);
        target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.branch_percentage, "field 'mTvPercent'", TextView.class);
        target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvTip'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvPercent = null;
        target.mIvTip = null;

        this.target = null;
    }
}
