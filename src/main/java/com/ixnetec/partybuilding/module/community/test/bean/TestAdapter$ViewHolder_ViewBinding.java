/*
 * Looks up the four TextViews of one test list row in the row view and assigns them to
 * TestAdapter.ViewHolder's fields; unbind clears them again and throws if called a second time. No
 * click listeners are set here, so unbind only nulls fields.
 */
package com.ixnetec.partybuilding.module.community.test.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class TestAdapter$ViewHolder_ViewBinding<T extends TestAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TestAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'join'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.date = null;
    target.count = null;
    target.join = null;

    this.target = null;
  }
}
