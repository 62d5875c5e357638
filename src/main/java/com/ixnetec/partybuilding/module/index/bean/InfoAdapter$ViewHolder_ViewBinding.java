/*
 * Fills an InfoAdapter.ViewHolder's title, date and thumbnail fields from its item view through
 * ButterKnife, and clears them again on unbind.
 */
package com.ixnetec.partybuilding.module.index.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class InfoAdapter$ViewHolder_ViewBinding<T extends InfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InfoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.info = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'info'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.info_tv_date, "field 'date'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.info_iv_thumb, "field 'thumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info = null;
    target.date = null;
    target.thumb = null;

    this.target = null;
  }
}
