/*
 * Binds the six views of DevelopPartyActivity's layout, including the header layout and its title
 * text, to the activity's annotated fields, and clears them on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.develop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnetec.partybuilding.R;

public class DevelopPartyActivity_ViewBinding<T extends DevelopPartyActivity> implements Unbinder {
  protected T target;

  public DevelopPartyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has a different type. The
    // smartLayout view must be a SmartRefreshLayout, because the activity calls its load-more and
    // refresh switches.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_develop_layout, "field 'mLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_develop_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the activity's references to the views once bindings are
    // cleared.
    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;
    target.mLayout = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
