/*
 * Binds LifeCommentActivity's list, refresh layout, toolbar, status layout, input box and send
 * button by id in the constructor, and unbind nulls the same fields. The constructor must run
 * before the activity touches any of these fields, and unbind may run only once.
 */
package com.ixnetec.partybuilding.module.life.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class LifeCommentActivity_ViewBinding<T extends LifeCommentActivity> implements Unbinder {
  protected T target;

  public LifeCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has the wrong class. Because
    // the field type is an interface, the view with id smartLayout must implement RefreshLayout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mEditText'", EditText.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.comment_submit, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mToolBar = null;
    target.loadDataLayout = null;
    target.mEditText = null;
    target.mButton = null;

    this.target = null;
  }
}
