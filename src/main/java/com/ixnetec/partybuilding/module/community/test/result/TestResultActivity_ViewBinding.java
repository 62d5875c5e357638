/*
 * Connects the eleven views of the test-result screen to the activity's fields and releases them
 * again. The constructor looks each view up by id inside source and casts it to the field's type.
 * unbind nulls every field and then the target, so the activity holds no view references after it.
 */
package com.ixnetec.partybuilding.module.community.test.result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.ExpandListView;

public class TestResultActivity_ViewBinding<T extends TestResultActivity> implements Unbinder {
  protected T target;

  public TestResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    // This id is bound as ExpandListView, so a view of another type under this id makes the lookup
    // fail.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ExpandListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'mTvTitle'", TextView.class);
    target.mTvSpentTime = Utils.findRequiredViewAsType(source, R.id.result_spentTime, "field 'mTvSpentTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.result_score, "field 'mTvScore'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.result_total_count, "field 'mTvCount'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.result_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.result_limit, "field 'mTvLimit'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.result_complete, "field 'mTvComplete'", TextView.class);
    target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.result_times, "field 'mTvTimes'", TextView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.result_get_score, "field 'mTvGet'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can be called only once, because after the first call target is null and any further
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTvSpentTime = null;
    target.mTvScore = null;
    target.mTvCount = null;
    target.mTvTotalScore = null;
    target.mTvLimit = null;
    target.mTvComplete = null;
    target.mTvTimes = null;
    target.mTvGet = null;

    // Clearing target last is what marks the binding as released for the check above.
    this.target = null;
  }
}
