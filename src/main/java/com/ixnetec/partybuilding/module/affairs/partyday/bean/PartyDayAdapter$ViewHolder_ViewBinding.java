/*
 * Binds a list row's title and date text views into a PartyDayAdapter.ViewHolder and clears them
 * again. The constructor looks up both views in the row's root view. unbind sets them to null, and
 * a second call throws IllegalStateException because target is already null.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PartyDayAdapter$ViewHolder_ViewBinding<T extends PartyDayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PartyDayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.info_tv_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.date = null;

    this.target = null;
  }
}
