/*
 * Connects the views of a ShiftMemberActivity layout to its fields and wires the search view's
 * click to onViewClicked; unbind undoes both.
 */
package com.ixnetec.partybuilding.module.affairs.shift.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ShiftMemberActivity_ViewBinding<T extends ShiftMemberActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the search view so unbind can take its click listener off again.
     */
    private View view2131297180;

    @UiThread
    public ShiftMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type, so the layout and field types must stay in step.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", FrameLayout.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mLayout'", LinearLayout.class);

        target.mEditBranch = Utils.findRequiredViewAsType(source, R.id.edit_framework, "field 'mEditBranch'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.search_framework, "field 'mTvBranch' and method 'onViewClicked'");
        target.mTvBranch = Utils.castView(view, R.id.search_framework, "field 'mTvBranch'", TextView.class);
        view2131297180 = view;
        // The debouncing listener drops clicks that come too close together, so a quick double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mRightLayout = null;
        target.mRightText = null;

        target.mLayout = null;

        target.mEditBranch = null;
        target.mTvBranch = null;

        // Detaching the listener drops the view's reference back to the activity.
        view2131297180.setOnClickListener(null);
        view2131297180 = null;

        this.target = null;
    }
}
