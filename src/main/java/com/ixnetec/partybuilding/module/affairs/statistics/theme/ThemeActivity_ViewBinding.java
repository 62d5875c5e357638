/*
 * Binds ThemeActivity's left and right toolbar frames from the inflated layout, and clears them on
 * unbind. Each lookup throws if the id is missing or the view is not a FrameLayout. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.theme;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ThemeActivity_ViewBinding<T extends ThemeActivity> implements Unbinder {
  protected T target;

  public ThemeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLayoutLeft'", FrameLayout.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutLeft = null;
    target.mLayoutRight = null;

    this.target = null;
  }
}
