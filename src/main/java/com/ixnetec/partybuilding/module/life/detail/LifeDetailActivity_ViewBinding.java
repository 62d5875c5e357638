/*
 * Binds the life detail screen's views into fields of a LifeDetailActivity and later clears them.
 * The constructor looks up each id in the given source view through Butter Knife's required-view
 * lookup, which throws if a view with that id is missing or has another type. unbind nulls every
 * bound field and then the stored target. Because the target is then gone, unbind can succeed only
 * once per binding.
 */
package com.ixnetec.partybuilding.module.life.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.NineGridShowLayout;
import com.ixnetec.partybuilding.view.ShowMoreTextView;

public class LifeDetailActivity_ViewBinding<T extends LifeDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here is what marks the bindings as already
   * cleared.
   */
  protected T target;

  public LifeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when this id is not found in source
    // or its view has the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'content'", ShowMoreTextView.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.item_avater, "field 'mIvAvater'", ImageView.class);
    target.mIvTuijian = Utils.findRequiredViewAsType(source, R.id.item_tuijian, "field 'mIvTuijian'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.item_iv_like, "field 'mIvLike'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.item_more, "field 'mIvMore'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTvTime'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'mTvLike'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'mTvComment'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.item_read, "field 'mTvRead'", TextView.class);
    target.mLayoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'mLayoutLike'", LinearLayout.class);
    target.mNineLayout = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'mNineLayout'", NineGridShowLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding ends here with an exception instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.content = null;
    target.mIvAvater = null;
    target.mIvTuijian = null;
    target.mIvLike = null;
    target.mIvMore = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvLike = null;
    target.mTvComment = null;
    target.mTvRead = null;
    target.mLayoutLike = null;
    target.mNineLayout = null;
    target.loadLayout = null;

    // Cleared after the fields, so a repeated unbind is caught by the check above.
    this.target = null;
  }
}
