/*
 * ButterKnife binder for a WorkAdapter row holder. The constructor looks up the title, date,
 * thumbnail and image container by id and assigns them to the holder, failing if any is missing or
 * has the wrong type. unbind nulls them again so the holder stops referencing the views.
 */
package com.ixnetec.partybuilding.module.index.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class WorkAdapter$ViewHolder_ViewBinding<T extends WorkAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'info'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.info_tv_date, "field 'date'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.info_iv_thumb, "field 'thumb'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'layout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info = null;
    target.date = null;
    target.thumb = null;
    target.layout = null;

    this.target = null;
  }
}
