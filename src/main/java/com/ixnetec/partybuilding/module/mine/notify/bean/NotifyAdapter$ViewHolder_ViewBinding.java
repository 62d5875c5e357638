/*
 * Binds the four TextViews of a notification row into the holder's package-visible fields, looking
 * each one up in the given item view. unbind clears those fields again.
 */
package com.ixnetec.partybuilding.module.mine.notify.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class NotifyAdapter$ViewHolder_ViewBinding<T extends NotifyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NotifyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, so a layout change fails at bind time rather than later with a null.
    target.point = Utils.findRequiredViewAsType(source, R.id.item_red_point, "field 'point'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.point = null;
    target.title = null;
    target.content = null;
    target.date = null;

    this.target = null;
  }
}
