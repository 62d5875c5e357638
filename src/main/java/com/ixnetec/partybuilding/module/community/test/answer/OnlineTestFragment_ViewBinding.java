/*
 * Fills OnlineTestFragment's type, stem and analysis labels and its RecyclerView from the inflated
 * layout when constructed. The findRequired helpers fail if an id is absent. unbind nulls those
 * four fields and the target, so calling it twice throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class OnlineTestFragment_ViewBinding<T extends OnlineTestFragment> implements Unbinder {
  protected T target;

  public OnlineTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'mTvStem'", TextView.class);
    target.mTvAnanlysis = Utils.findRequiredViewAsType(source, R.id.test_analysis, "field 'mTvAnanlysis'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvType = null;
    target.mTvStem = null;
    target.mTvAnanlysis = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
