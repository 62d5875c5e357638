/*
 * Binds the fragment's eight view fields to views in the inflated layout and releases them again.
 * Each lookup goes through findRequiredViewAsType, which raises an error when a view with that id
 * is missing or has a different type.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LifeContentFragment_ViewBinding<T extends LifeContentFragment> implements Unbinder {
  protected T target;

  /**
   * Every field is assigned here, so the fragment can use its views only after this constructor
   * has run.
   */
  public LifeContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvLife = Utils.findRequiredViewAsType(source, R.id.tv_life_detail, "field 'mTvLife'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScroll'", ScrollView.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.tv_life_detail_pic, "field 'mTvPic'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_life_detail_pic, "field 'mLayout'", LinearLayout.class);
    target.mLiveLayout = Utils.findRequiredViewAsType(source, R.id.layout_life_detail_live, "field 'mLiveLayout'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_live_image, "field 'mImage'", ImageView.class);
    target.mImagePlay = Utils.findRequiredViewAsType(source, R.id.item_live_image_play, "field 'mImagePlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLife = null;
    target.mScroll = null;
    target.mTvPic = null;
    target.mRecyclerView = null;
    target.mLayout = null;
    target.mLiveLayout = null;
    target.mImage = null;
    target.mImagePlay = null;

    this.target = null;
  }
}
