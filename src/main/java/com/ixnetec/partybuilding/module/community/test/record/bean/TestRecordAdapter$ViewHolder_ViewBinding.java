/*
 * Binds and releases the three text views of a test-record row. The constructor looks each one up
 * by id in the source view and stores it on the holder, and unbind clears them again.
 */
package com.ixnetec.partybuilding.module.community.test.record.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class TestRecordAdapter$ViewHolder_ViewBinding<T extends TestRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TestRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or holds a view that is not a
    // TextView.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'mTvUseTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because after the first call target is null and any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvUseTime = null;
    target.mTvScore = null;

    this.target = null;
  }
}
