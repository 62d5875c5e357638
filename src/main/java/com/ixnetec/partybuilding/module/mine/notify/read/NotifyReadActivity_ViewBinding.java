/*
 * Binds the toolbar and the three TextViews of the notification read screen into the activity's
 * fields. unbind clears them, so the activity no longer holds those views.
 */
package com.ixnetec.partybuilding.module.mine.notify.read;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class NotifyReadActivity_ViewBinding<T extends NotifyReadActivity> implements Unbinder {
  protected T target;

  public NotifyReadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw during binding.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.read_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.read_content, "field 'mTvContent'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.read_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDate = null;

    this.target = null;
  }
}
