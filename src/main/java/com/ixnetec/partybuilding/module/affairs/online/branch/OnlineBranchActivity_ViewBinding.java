/*
 * Wires the activity's four view fields to views found in its layout and sends clicks on the
 * search text view to onViewClicked; unbind clears all four and the listener.
 */
package com.ixnetec.partybuilding.module.affairs.online.branch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class OnlineBranchActivity_ViewBinding<T extends OnlineBranchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131297180;

  public OnlineBranchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mLayout'", LinearLayout.class);
    target.mEditBranch = Utils.findRequiredViewAsType(source, R.id.edit_framework, "field 'mEditBranch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_framework, "field 'mTvBranch' and method 'onViewClicked'");
    target.mTvBranch = Utils.castView(view, R.id.search_framework, "field 'mTvBranch'", TextView.class);
    view2131297180 = view;
    // The debouncing listener drops a click that follows another too closely, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mLayout = null;
    target.mEditBranch = null;
    target.mTvBranch = null;

    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
