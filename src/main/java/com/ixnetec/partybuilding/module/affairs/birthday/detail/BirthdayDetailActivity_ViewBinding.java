/*
 * Binds the activity's seven annotated view fields to views found by id under the given source
 * view. Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent
 * or the view has another type, so the layout must contain all seven ids. unbind sets the same
 * fields and the stored target back to null, and a second call throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class BirthdayDetailActivity_ViewBinding<T extends BirthdayDetailActivity> implements Unbinder {
  protected T target;

  public BirthdayDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvDate = null;

    // Dropping the target releases the activity and marks the binding as cleared.
    this.target = null;
  }
}
