/*
 * Wires the activity's grid, title text and back-button layout fields from its content view, and
 * clears them on unbind.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class StudyItemActivity_ViewBinding<T extends StudyItemActivity> implements Unbinder {
    protected T target;

    public StudyItemActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, so the activity
        // layout must contain all three ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_special, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_two_title = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tv_two_title'", TextView.class);
        target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again after the fields were cleared throws, because target is nulled at
        // the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.tv_two_title = null;
        target.left_layout = null;

        this.target = null;
    }
}
