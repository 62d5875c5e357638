/*
 * Connects OnlineDetailFragment's view fields to the inflated layout. The constructor finds each
 * view by id in source and assigns it to the matching field, and unbind clears every one of them.
 * The binder keeps the fragment in target, so unbind can run only once.
 */
package com.ixnetec.partybuilding.module.community.online.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.HeaderViewPager;

/**
 * T is bounded by OnlineDetailFragment so the binder can write the fragment's package-private
 * fields directly.
 */
public class OnlineDetailFragment_ViewBinding<T extends OnlineDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException if an id is missing from source or
   * the view is not of the given class; the quoted field name goes into that message.
   */
  public OnlineDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.online_detail_play_layout, "field 'mPlayLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.headerViewPager, "field 'scrollableLayout'", HeaderViewPager.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.online_detail_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.online_count, "field 'mTvCount'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.online_total, "field 'mTvTotal'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.online_look, "field 'mTvLook'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.detail_order, "field 'mOrder'", TextView.class);
    target.mOrderImage = Utils.findRequiredViewAsType(source, R.id.detail_order_image, "field 'mOrderImage'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_over, "field 'mLayout'", LinearLayout.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    // mView is a plain View, so no type check is needed and findRequiredView is used.
    target.mView = Utils.findRequiredView(source, R.id.line, "field 'mView'");
  }

  /**
   * A second call finds target null and throws. Otherwise every bound field is set back to null,
   * so the fragment holds no references to the discarded view hierarchy.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlayLayout = null;
    target.mRecyclerView = null;
    target.scrollableLayout = null;
    target.mImage = null;
    target.mTitle = null;
    target.mTvCount = null;
    target.mTvTotal = null;
    target.mTvLook = null;
    target.mOrder = null;
    target.mOrderImage = null;
    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.mLayout = null;
    target.mItemLayout = null;
    target.mView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
