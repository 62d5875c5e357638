/*
 * Binds the eight view fields of a VideoRecordActivity to views looked up by id under a root view,
 * then clears them on unbind; the constructor does all lookups and unbind may run only once
 * afterwards.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class VideoRecordActivity_ViewBinding<T extends VideoRecordActivity> implements Unbinder {
  protected T target;

  public VideoRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by resource id under source and casts it to the given class; the
    // quoted field name appears in the error if the view is absent.
    target.mSurfaceview = Utils.findRequiredViewAsType(source, R.id.mSurfaceview, "field 'mSurfaceview'", SurfaceView.class);
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.mBtnRecord, "field 'mBtnRecord'", Button.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.mBtnPlay, "field 'mBtnPlay'", Button.class);
    target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.mBtnCancle, "field 'mBtnCancle'", Button.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    target.mLlRecordOp = Utils.findRequiredViewAsType(source, R.id.mLlRecordOp, "field 'mLlRecordOp'", LinearLayout.class);
    target.mLlRecordBtn = Utils.findRequiredViewAsType(source, R.id.mLlRecordBtn, "field 'mLlRecordBtn'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind must happen exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurfaceview = null;
    target.mBtnRecord = null;
    target.mBtnPlay = null;
    target.mBtnCancle = null;
    target.mBtnSubmit = null;
    target.mLlRecordOp = null;
    target.mLlRecordBtn = null;
    target.mProgress = null;

    // Clearing the reference marks this binding as spent for the check above.
    this.target = null;
  }
}
