/*
 * Links the need list ViewHolder's two text fields to the title and date views of a row, and
 * clears them on unbind. The constructor throws an IllegalStateException if either id is missing
 * from the row, and a repeated unbind throws the same exception because target is already null.
 */
package com.ixnetec.partybuilding.module.mine.need;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class NeedAdapter$ViewHolder_ViewBinding<T extends NeedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NeedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mDate = null;

    this.target = null;
  }
}
