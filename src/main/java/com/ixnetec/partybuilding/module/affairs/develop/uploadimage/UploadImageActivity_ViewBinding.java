/*
 * Binds the views of the upload-image screen to fields of an UploadImageActivity and releases them
 * again. The constructor looks up each view under source by resource id, casts it to the declared
 * type and writes it straight into the target's fields, so those fields cannot be private. unbind
 * nulls the same fields and then drops the target reference. It must therefore follow the
 * constructor, and it may run only once per binding.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class UploadImageActivity_ViewBinding<T extends UploadImageActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. It is set to null once unbound, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
   * absent from source or the view is not of the given class. The quoted field name only feeds
   * that error message.
   */
  public UploadImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'mLayout'", LinearLayout.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFileLayout'", LinearLayout.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.submit_choose, "field 'mTvChoose'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mStateLayout and mLayoutState are different containers: the first comes from state_layout,
    // the second from develop_state_layout. Swapping them when editing would bind the wrong view
    // without any error.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", LinearLayout.class);
    target.mTvStateName = Utils.findRequiredViewAsType(source, R.id.develop_state_name, "field 'mTvStateName'", TextView.class);
    target.mTvStatePerson = Utils.findRequiredViewAsType(source, R.id.develop_person, "field 'mTvStatePerson'", TextView.class);
    target.mTvStateCreate = Utils.findRequiredViewAsType(source, R.id.develop_state_created, "field 'mTvStateCreate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.develop_state, "field 'mTvState'", TextView.class);
    target.mTvFujian = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'mTvFujian'", TextView.class);
    target.mTvStateDealerName = Utils.findRequiredViewAsType(source, R.id.develop_state_dealer_name, "field 'mTvStateDealerName'", TextView.class);
    target.mTvStateDealerTime = Utils.findRequiredViewAsType(source, R.id.develop_state_dealer_time, "field 'mTvStateDealerTime'", TextView.class);
    target.mTvStateResult = Utils.findRequiredViewAsType(source, R.id.develop_state_dealer_result, "field 'mTvStateResult'", TextView.class);
    target.mTvReSubmit = Utils.findRequiredViewAsType(source, R.id.tv_reSubmit, "field 'mTvReSubmit'", TextView.class);
    target.mLayoutState = Utils.findRequiredViewAsType(source, R.id.develop_state_layout, "field 'mLayoutState'", LinearLayout.class);
    target.mExtLayout = Utils.findRequiredViewAsType(source, R.id.ext_layout, "field 'mExtLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the activity drop its references to the view hierarchy after
    // unbinding.
    target.mToolBar = null;
    target.mLayoutContent = null;
    target.mLayout = null;
    target.mFileLayout = null;
    target.mTvChoose = null;
    target.mTvUpload = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mTvStateName = null;
    target.mTvStatePerson = null;
    target.mTvStateCreate = null;
    target.mTvState = null;
    target.mTvFujian = null;
    target.mTvStateDealerName = null;
    target.mTvStateDealerTime = null;
    target.mTvStateResult = null;
    target.mTvReSubmit = null;
    target.mLayoutState = null;
    target.mExtLayout = null;

    // This is cleared last so the null check above trips on any later call.
    this.target = null;
  }
}
