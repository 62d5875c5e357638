/*
 * Connects InfoActivity's annotated fields and its click handler to the views. The constructor
 * looks up each required id in source and assigns the view to the target's package-visible fields.
 * For the 11 click ids it installs a debouncing listener that forwards to onViewClicked and keeps
 * that view. unbind undoes this: it nulls the fields, removes the listeners and drops the target,
 * so it can run once only.
 */
package com.ixnetec.partybuilding.module.mine.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class InfoActivity_ViewBinding<T extends InfoActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null at the end of unbind, and unbind uses that null to
   * detect a second call.
   */
  protected T target;

  /**
   * The views that carry click listeners are kept here only so unbind can detach their listeners.
   */
  private View branchLayoutView;

  private View companyPostLayoutView;

  private View partyPostLayoutView;

  private View joinPartyDateLayoutView;

  private View rightTextView;

  private View avatarLayoutView;

  private View nameLayoutView;

  private View phoneLayoutView;

  private View politicalStatusLayoutView;

  private View genderLayoutView;

  private View birthDateLayoutView;

  /**
   * Each findRequired lookup throws if the id is absent from source. The description string, such
   * as "field 'mTvName'", names the binding in that error.
   */
  public InfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.info_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPolitical = Utils.findRequiredViewAsType(source, R.id.info_political, "field 'mTvPolitical'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.info_gender, "field 'mTvGender'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.info_birthDate, "field 'mTvDate'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.info_branch, "field 'mTvBranch'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.info_branch_layout, "field 'mLayout' and method 'onViewClicked'");
    target.mLayout = Utils.castView(view, R.id.info_branch_layout, "field 'mLayout'", LinearLayout.class);
    branchLayoutView = view;
    // The debouncing listener drops a second tap that arrives before it resets, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_companyPost_layout, "field 'mCompanyPostLayout' and method 'onViewClicked'");
    target.mCompanyPostLayout = Utils.castView(view, R.id.info_companyPost_layout, "field 'mCompanyPostLayout'", LinearLayout.class);
    companyPostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCompanyPost = Utils.findRequiredViewAsType(source, R.id.info_companyPost, "field 'mTvCompanyPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_partyPost_layout, "field 'mPartyPostLayout' and method 'onViewClicked'");
    target.mPartyPostLayout = Utils.castView(view, R.id.info_partyPost_layout, "field 'mPartyPostLayout'", LinearLayout.class);
    partyPostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPartyPost = Utils.findRequiredViewAsType(source, R.id.info_partyPost, "field 'mTvPartyPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_joinPartyDate_layout, "field 'mJoinPartyDateLayout' and method 'onViewClicked'");
    target.mJoinPartyDateLayout = Utils.castView(view, R.id.info_joinPartyDate_layout, "field 'mJoinPartyDateLayout'", LinearLayout.class);
    joinPartyDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvJoinPartyDate = Utils.findRequiredViewAsType(source, R.id.info_joinPartyDate, "field 'mTvJoinPartyDate'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", FrameLayout.class);
    // Binding the save text here is what routes its taps to submit through onViewClicked.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.right_text, "field 'mTvRight'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.info_company, "field 'mTvCompany'", TextView.class);
    // Ids that have only a click handler get no field; the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.info_avatar_layout, "method 'onViewClicked'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_name_layout, "method 'onViewClicked'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_phone_layout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_politicalStatus_layout, "method 'onViewClicked'");
    politicalStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_gender_layout, "method 'onViewClicked'");
    genderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_birthDate_layout, "method 'onViewClicked'");
    birthDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Unbinds in order: the fields are nulled, then each listener is removed and its view dropped,
   * and the target is cleared last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPolitical = null;
    target.mTvGender = null;
    target.mTvDate = null;
    target.mTvBranch = null;
    target.mLayout = null;
    target.mCompanyPostLayout = null;
    target.mTvCompanyPost = null;
    target.mPartyPostLayout = null;
    target.mTvPartyPost = null;
    target.mJoinPartyDateLayout = null;
    target.mTvJoinPartyDate = null;
    target.mRightLayout = null;
    target.mTvRight = null;
    target.mTvCompany = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    branchLayoutView.setOnClickListener(null);
    branchLayoutView = null;
    companyPostLayoutView.setOnClickListener(null);
    companyPostLayoutView = null;
    partyPostLayoutView.setOnClickListener(null);
    partyPostLayoutView = null;
    joinPartyDateLayoutView.setOnClickListener(null);
    joinPartyDateLayoutView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    politicalStatusLayoutView.setOnClickListener(null);
    politicalStatusLayoutView = null;
    genderLayoutView.setOnClickListener(null);
    genderLayoutView = null;
    birthDateLayoutView.setOnClickListener(null);
    birthDateLayoutView = null;

    // Clearing the target last also marks these bindings as released for any later unbind call.
    this.target = null;
  }
}
