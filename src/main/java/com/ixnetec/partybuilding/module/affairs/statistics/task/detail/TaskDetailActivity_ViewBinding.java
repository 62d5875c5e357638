/*
 * Connects TaskDetailActivity's view fields to the views in its inflated layout, and releases them
 * again. The constructor looks up each field by its layout id under source and casts it to the
 * field's type. unbind sets every field back to null and drops the target, so each binding can be
 * cleared only once.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  public TaskDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.task_complete, "field 'mTvComplete'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAssessDate = Utils.findRequiredViewAsType(source, R.id.tv_assessDate, "field 'mTvAssessDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'mTvEndDate'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvComplete = null;
    target.mTvTitle = null;
    target.mTvAssessDate = null;
    target.mTvEndDate = null;
    target.mTvText = null;
    target.mTvMode = null;
    target.mTvStandard = null;

    this.target = null;
  }
}
