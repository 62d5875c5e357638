/*
 * Binds ShiftAddActivity's views to its fields by resource id. It also routes clicks on four of
 * them (shift_choose, shift_avater, tv_submit, shift_choose_member) to the activity's
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The constructor needs the
 * inflated layout as source, because each lookup is a required one that throws when the id is
 * missing. unbind() reverses the work: it nulls the fields, detaches the four listeners and drops
 * the target, and a second call throws.
 */
package com.ixnetec.partybuilding.module.affairs.shift.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class ShiftAddActivity_ViewBinding<T extends ShiftAddActivity> implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind() can remove their listeners; mChooseMemberView has no
   * matching field in the activity.
   */
  private View mChooseView;

  private View mAvaterView;

  private View mSubmitView;

  private View mChooseMemberView;

  /**
   * The description strings name the field and method in the exception message when a required
   * view is absent.
   */
  public ShiftAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    // Looked up as a plain View first, so the same reference can both be cast for the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.shift_choose, "field 'mTvChoose' and method 'onViewClicked'");
    target.mTvChoose = Utils.castView(view, R.id.shift_choose, "field 'mTvChoose'", TextView.class);
    mChooseView = view;
    // Debounced listener: a rapid second tap is ignored, so one press does not open the picker
    // twice. The view passed on keeps its id, which onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseImage = Utils.findRequiredViewAsType(source, R.id.shift_choose_image, "field 'mTvChooseImage'", ImageView.class);
    target.mTvParent = Utils.findRequiredViewAsType(source, R.id.shift_party_parent, "field 'mTvParent'", TextView.class);
    target.mTvParty = Utils.findRequiredViewAsType(source, R.id.shift_party, "field 'mTvParty'", TextView.class);
    target.mLayoutPerson = Utils.findRequiredViewAsType(source, R.id.shift_person_layout, "field 'mLayoutPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shift_avater, "field 'mIvAvater' and method 'onViewClicked'");
    target.mIvAvater = Utils.castView(view, R.id.shift_avater, "field 'mIvAvater'", CircleImageView.class);
    mAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.shift_name, "field 'mTvName'", TextView.class);
    target.mTvPartyOrg = Utils.findRequiredViewAsType(source, R.id.shift_party_org, "field 'mTvPartyOrg'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.shift_edit, "field 'mEdit'", EditText.class);
    target.mTvDesr = Utils.findRequiredViewAsType(source, R.id.shift_desr, "field 'mTvDesr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.shift_content, "field 'mLayoutContent'", ScrollView.class);
    target.mLayoutAdmin = Utils.findRequiredViewAsType(source, R.id.shift_admin_layout, "field 'mLayoutAdmin'", LinearLayout.class);
    target.mLayoutPartyResult = Utils.findRequiredViewAsType(source, R.id.shift_choose_result_layout, "field 'mLayoutPartyResult'", LinearLayout.class);
    target.mTvParentName = Utils.findRequiredViewAsType(source, R.id.shift_party_parent_name, "field 'mTvParentName'", TextView.class);
    target.mTvTopState = Utils.findRequiredViewAsType(source, R.id.shift_top_state, "field 'mTvTopState'", TextView.class);
    target.mChooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", LinearLayout.class);
    target.mDescrLayout = Utils.findRequiredViewAsType(source, R.id.descr_layout, "field 'mDescrLayout'", LinearLayout.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRight'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.shift_choose_member, "method 'onViewClicked'");
    mChooseMemberView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvChoose = null;
    target.mTvChooseImage = null;
    target.mTvParent = null;
    target.mTvParty = null;
    target.mLayoutPerson = null;
    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvPartyOrg = null;
    target.mEdit = null;
    target.mTvDesr = null;
    target.mTvSubmit = null;
    target.mLayoutContent = null;
    target.mLayoutAdmin = null;
    target.mLayoutPartyResult = null;
    target.mTvParentName = null;
    target.mTvTopState = null;
    target.mChooseLayout = null;
    target.mDescrLayout = null;
    target.mLayoutRight = null;
    target.mTvRight = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, since each one
    // captures target.
    mChooseView.setOnClickListener(null);
    mChooseView = null;
    mAvaterView.setOnClickListener(null);
    mAvaterView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mChooseMemberView.setOnClickListener(null);
    mChooseMemberView = null;

    this.target = null;
  }
}
