/*
 * ButterKnife binder for WorkSearchActivity. The constructor finds the cancel text, search field,
 * list, refresh layout and status layout by id, assigns them to the activity, and routes cancel
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by clearing the
 * fields and the click listener, and may run only once.
 */
package com.ixnetec.partybuilding.module.index.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class WorkSearchActivity_ViewBinding<T extends WorkSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View searchCancelView;

  public WorkSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mtvCancel field and the click handler. The description names
    // both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'mtvCancel' and method 'onViewClicked'");
    target.mtvCancel = Utils.castView(view, R.id.search_cancel, "field 'mtvCancel'", TextView.class);
    searchCancelView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvCancel = null;
    target.mEdtText = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    this.target = null;
  }
}
