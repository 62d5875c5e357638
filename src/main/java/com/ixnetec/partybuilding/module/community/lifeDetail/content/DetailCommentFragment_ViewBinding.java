/*
 * Connects DetailCommentFragment to its layout. The constructor finds each required view in source
 * by id, casts it and writes it into the fragment's package-private fields. The join text and the
 * submit button get DebouncingOnClickListener instances that forward to onViewClicked, and those
 * two views are kept in fields so unbind can remove the listeners. unbind clears every field, and
 * a second call throws IllegalStateException because target is already null.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class DetailCommentFragment_ViewBinding<T extends DetailCommentFragment> implements Unbinder {
  protected T target;

  private View view2131297371;

  private View view2131296418;

  public DetailCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from source; the quoted
    // field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_life_detail_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_life_detail_join, "field 'mTvJoin'", TextView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'mBtnSub' and method 'onViewClicked'");
    target.mBtnSub = Utils.castView(view, R.id.comment_submit, "field 'mBtnSub'", Button.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;
    target.mTvJoin = null;
    target.mEditText = null;
    target.mBtnSub = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the released target.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    this.target = null;
  }
}
