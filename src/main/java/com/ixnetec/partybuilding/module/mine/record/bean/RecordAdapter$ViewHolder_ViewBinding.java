/*
 * Connects a record row's ViewHolder to its three TextViews: the constructor looks each one up by
 * id in the row view and stores it in the holder, and unbind clears them again, which may happen
 * only once per binding.
 */
package com.ixnetec.partybuilding.module.mine.record.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class RecordAdapter$ViewHolder_ViewBinding<T extends RecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_record_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_record_content, "field 'mTvContent'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.item_record_score, "field 'mTvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields are nulled makes a second unbind find null and throw,
    // rather than quietly repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvContent = null;
    target.mTvScore = null;
  }
}
