/*
 * Connects the three view fields of MeetingActivity to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.meeting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class MeetingActivity_ViewBinding<T extends MeetingActivity> implements Unbinder {
  protected T target;

  public MeetingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all three views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTile'", TextView.class);
    target.mTvDescr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'mTvDescr'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvTile = null;
    target.mTvDescr = null;
  }
}
