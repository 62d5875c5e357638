/*
 * Connects SelfCommentActivity's nineteen @BindView fields to the views in its layout and
 * disconnects them again. The constructor looks up each id in source and casts the view to the
 * field's type; unbind sets every field back to null and drops the activity. This list must match
 * the activity's annotated fields one for one, so adding or removing a view there needs a matching
 * lookup and a matching null assignment here.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;
import com.ixnetec.partybuilding.view.HeaderViewPager;

public class SelfCommentActivity_ViewBinding<T extends SelfCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if the id is absent or the view has another type, and it names the
   * quoted field in the error. A bad layout therefore fails at bind time rather than at first use.
   */
  public SelfCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.self_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.self_image, "field 'mIvShow'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.self_name, "field 'mTvName'", TextView.class);
    target.mTvHas = Utils.findRequiredViewAsType(source, R.id.self_hascomment, "field 'mTvHas'", TextView.class);
    target.mTvHasHu = Utils.findRequiredViewAsType(source, R.id.self_hascomment_hu, "field 'mTvHasHu'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.self_content, "field 'mTvContent'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mTvSubmit'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_submit, "field 'mEdit'", EditText.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'mLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // RefreshLayout is an interface, so the view found under smartLayout must be a view class that
    // implements it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.headerViewPager, "field 'headerViewPager'", HeaderViewPager.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.upload_rg, "field 'mRadioGroup'", RadioGroup.class);
    // Only the first radio button is bound, because the activity checks it at start; the other
    // buttons are reached only by id in the group's change listener.
    target.mRadioOne = Utils.findRequiredViewAsType(source, R.id.upload_one, "field 'mRadioOne'", RadioButton.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLayoutGrade = Utils.findRequiredViewAsType(source, R.id.layout_grade, "field 'mLayoutGrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mIvAvatar = null;
    target.mIvShow = null;
    target.mTvName = null;
    target.mTvHas = null;
    target.mTvHasHu = null;
    target.mTvContent = null;
    target.mTvSubmit = null;
    target.mEdit = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;
    target.headerViewPager = null;
    target.mTvText = null;
    target.mRadioGroup = null;
    target.mRadioOne = null;
    target.mTvGrade = null;
    target.mLayoutGrade = null;

    // Dropping the reference releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
