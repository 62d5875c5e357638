/*
 * Binds the three ImageViews of a PublishPhotoAdapter.ViewHolder from its item view by id, failing
 * at construction if any is missing, and clears them again on unbind; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PublishPhotoAdapter$ViewHolder_ViewBinding<T extends PublishPhotoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PublishPhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhoto'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
      target.mPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'mPay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoto = null;
    target.mDelete = null;
    target.mPay=null;
    this.target = null;
  }
}
