/*
 * Binds the four views of one task-completion row to a ViewHolder's fields and releases them
 * again. The constructor looks up each view by id in the row and assigns it to the holder. unbind
 * clears the same fields and can succeed only once per binding.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class TaskCompleteAdapter$ViewHolder_ViewBinding<T extends TaskCompleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TaskCompleteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.branch_title, "field 'mTvTitle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.branch_percentage, "field 'mTvPercent'", TextView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.complete_tixing, "field 'mIvTip'", ImageView.class);
    target.mIvCui = Utils.findRequiredViewAsType(source, R.id.complete_cuiban, "field 'mIvCui'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPercent = null;
    target.mIvTip = null;
    target.mIvCui = null;
  }
}
