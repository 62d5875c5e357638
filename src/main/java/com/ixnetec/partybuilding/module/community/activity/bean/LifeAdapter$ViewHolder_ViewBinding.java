/*
 * ButterKnife-style binding for LifeAdapter.ViewHolder. The constructor finds each of the six
 * TextViews in the item view and writes it into the holder's package-visible fields. unbind
 * reverses this by nulling those fields and dropping the holder reference.
 */
package com.ixnetec.partybuilding.module.community.activity.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LifeAdapter$ViewHolder_ViewBinding<T extends LifeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LifeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated item layout or the view is not a
    // TextView, so item_life must define all six ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartTime'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The holder reference is cleared at the end of unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvStartTime = null;
    target.mTvEndDate = null;
    target.mTvAddress = null;
    target.mTvPeople = null;

    this.target = null;
  }
}
