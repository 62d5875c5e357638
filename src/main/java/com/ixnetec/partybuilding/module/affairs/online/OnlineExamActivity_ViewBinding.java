/*
 * Binds the activity's view fields to the inflated layout for Butter Knife and releases them
 * again. The constructor looks up each id in source and assigns the view to the matching field of
 * target. unbind later sets those fields to null and drops target, so each binding can be unbound
 * only once.
 */
package com.ixnetec.partybuilding.module.affairs.online;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;
import com.ixnetec.partybuilding.view.ColumnAnimationView;

public class OnlineExamActivity_ViewBinding<T extends OnlineExamActivity> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from the layout or its view is not of
   * the given class; the quoted field name is used in that error message.
   */
  public OnlineExamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.sessionView = Utils.findRequiredViewAsType(source, R.id.sessions_situation, "field 'sessionView'", ColumnAnimationView.class);
    target.lifeView = Utils.findRequiredViewAsType(source, R.id.life_situation, "field 'lifeView'", ColumnAnimationView.class);
    target.developView = Utils.findRequiredViewAsType(source, R.id.develop_situation, "field 'developView'", ColumnAnimationView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.online_exam_avater, "field 'mIvAvater'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.online_exam_name, "field 'mTvName'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.online_exam_branch, "field 'mTvBranch'", TextView.class);
    target.mTvBranchCount = Utils.findRequiredViewAsType(source, R.id.online_exam_branch_count, "field 'mTvBranchCount'", TextView.class);
    target.mTvSessionTime = Utils.findRequiredViewAsType(source, R.id.online_exam_session_time, "field 'mTvSessionTime'", TextView.class);
    target.mTvLifeTime = Utils.findRequiredViewAsType(source, R.id.online_exam_life_time, "field 'mTvLifeTime'", TextView.class);
    target.mTvDelevopTime = Utils.findRequiredViewAsType(source, R.id.online_exam_develop_time, "field 'mTvDelevopTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the activity from holding on to its views after unbinding.
    target.sessionView = null;
    target.lifeView = null;
    target.developView = null;
    target.mToolBar = null;
    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvBranch = null;
    target.mTvBranchCount = null;
    target.mTvSessionTime = null;
    target.mTvLifeTime = null;
    target.mTvDelevopTime = null;

    this.target = null;
  }
}
