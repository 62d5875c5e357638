/*
 * Assigns LectureFragment's list, refresh layout and load status fields from views found by id in
 * source, failing if any is missing. unbind nulls them and the target, and throws if called again,
 * which is why closeRefreshing checks mRefreshLayout for null.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class LectureFragment_ViewBinding<T extends LectureFragment> implements Unbinder {
  protected T target;

  public LectureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;

    this.target = null;
  }
}
