/*
 * Binds the twelve views of one circle list row into a LifeAdapter.ViewHolder's fields and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, so the row layout must contain every
 * listed id with a matching view type, or binding throws and names the field in the message.
 */
package com.ixnetec.partybuilding.module.life.content.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.NineGridShowLayout;
import com.ixnetec.partybuilding.view.ShowMoreTextView;

public class LifeAdapter$ViewHolder_ViewBinding<T extends LifeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LifeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These direct assignments need the holder's fields to be reachable from this package. The
    // quoted field name is what gets reported when a view is missing.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
