/*
 * Connects CommentActivity's six view fields to the views in its layout, wires the submit button
 * to onViewClicked, and undoes both in unbind. The constructor finds each view by id and throws if
 * one is missing or of the wrong type. The button is found once with findRequiredView and then
 * cast, because the same view serves both the field and the click listener. It is kept in a field
 * so unbind can remove the listener. After unbind the target is null, and a second unbind throws
 * IllegalStateException.
 */
package com.ixnetec.partybuilding.module.index.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View view2131296418;

  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.comment_submit, "field 'mButton'", Button.class);
    view2131296418 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on submit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mToolBar = null;
    target.loadDataLayout = null;
    target.mEditText = null;
    target.mButton = null;

    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    this.target = null;
  }
}
