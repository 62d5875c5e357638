/*
 * Binds the two text views of a map list row to a MapAdapter.ViewHolder's fields by resource id,
 * and clears them again on unbind; the constructor must run before unbind.
 */
package com.ixnetec.partybuilding.module.community.map.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class MapAdapter$ViewHolder_ViewBinding<T extends MapAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MapAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.map_pop_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.map_pop_count, "field 'mTvCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvCount = null;

    this.target = null;
  }
}
