/*
 * When constructed, looks up AffairsFragment's grid and label views by id and writes them into the
 * fragment's fields; unbind clears those fields and drops the target.
 */
package com.ixnetec.partybuilding.module.affairs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * Assigns AffairsFragment's @BindView fields: the entry grid and the role label.
 */
public class AffairsFragment_ViewBinding<T extends AffairsFragment> implements Unbinder {
  protected T target;

  public AffairsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvIdentity = null;

    this.target = null;
  }
}
