/*
 * Connects ShiftDetailActivity's view fields to the inflated layout with ButterKnife helpers and
 * routes clicks on four views to its onViewClicked. The constructor looks up each id in source,
 * casts the view to the field's type and assigns it. The four clickable views are also kept in
 * fields so that unbind can later detach their listeners. unbind reverses all of this once: it
 * nulls every activity field, clears the listeners and drops the target, and a second call throws.
 */
package com.ixnetec.partybuilding.module.affairs.shift.detail;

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

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class ShiftDetailActivity_ViewBinding<T extends ShiftDetailActivity> implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as released.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297216;

  private View view2131297230;

  private View view2131297392;

  private View view2131297232;

  public ShiftDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the quoted text names the field in the error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.shift_content, "field 'mLayoutContent'", ScrollView.class);
    target.mLayoutPerson = Utils.findRequiredViewAsType(source, R.id.shift_person_layout, "field 'mLayoutPerson'", LinearLayout.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.shift_avater, "field 'mIvAvater'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.shift_name, "field 'mTvName'", TextView.class);
    target.mTvPartyOrg = Utils.findRequiredViewAsType(source, R.id.shift_party_org, "field 'mTvPartyOrg'", TextView.class);
    target.mTvTopState = Utils.findRequiredViewAsType(source, R.id.shift_top_state, "field 'mTvTopState'", TextView.class);
    // The chooser is both a field and a click source, so it is looked up once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.shift_choose, "field 'mTvChoose' and method 'onViewClicked'");
    target.mTvChoose = Utils.castView(view, R.id.shift_choose, "field 'mTvChoose'", TextView.class);
    view2131297216 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // double tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseImage = Utils.findRequiredViewAsType(source, R.id.shift_choose_image, "field 'mTvChooseImage'", ImageView.class);
    target.mLayoutPartyResult = Utils.findRequiredViewAsType(source, R.id.shift_choose_result_layout, "field 'mLayoutPartyResult'", LinearLayout.class);
    target.mTvParentName = Utils.findRequiredViewAsType(source, R.id.shift_party_parent_name, "field 'mTvParentName'", TextView.class);
    target.mTvParent = Utils.findRequiredViewAsType(source, R.id.shift_party_parent, "field 'mTvParent'", TextView.class);
    target.mTvParty = Utils.findRequiredViewAsType(source, R.id.shift_party, "field 'mTvParty'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.shift_edit, "field 'mEdit'", EditText.class);
    target.mTvDesr = Utils.findRequiredViewAsType(source, R.id.shift_desr, "field 'mTvDesr'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.shift_state, "field 'mTvState'", TextView.class);
    target.mTvWait = Utils.findRequiredViewAsType(source, R.id.shift_wait, "field 'mTvWait'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutRefuse = Utils.findRequiredViewAsType(source, R.id.shift_refuse_layout, "field 'mLayoutRefuse'", LinearLayout.class);
    target.mEditRefuse = Utils.findRequiredViewAsType(source, R.id.shift_edit_refuse, "field 'mEditRefuse'", EditText.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRight'", TextView.class);
    // The pass and reject buttons have no field. They are looked up only to attach the shared
    // handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.shift_pass, "method 'onViewClicked'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shift_refuse, "method 'onViewClicked'");
    view2131297232 = view;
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
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.loadDataLayout = null;
    target.mLayoutContent = null;
    target.mLayoutPerson = null;
    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvPartyOrg = null;
    target.mTvTopState = null;
    target.mTvChoose = null;
    target.mTvChooseImage = null;
    target.mLayoutPartyResult = null;
    target.mTvParentName = null;
    target.mTvParent = null;
    target.mTvParty = null;
    target.mEdit = null;
    target.mTvDesr = null;
    target.mTvState = null;
    target.mTvWait = null;
    target.mTvReset = null;
    target.mLayoutRefuse = null;
    target.mEditRefuse = null;
    target.mLayoutRight = null;
    target.mTvRight = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;

    this.target = null;
  }
}
