/*
 * Finds each of the activity's views in the inflated layout by id, casts it to the declared type
 * and stores it in the matching field. unbind sets every one of those fields back to null and then
 * drops the reference to the target.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  public PublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The quoted
    // field name appears in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRight'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.publish_text_count, "field 'mTvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.publish_title, "field 'mEditTitle'", EditText.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.publish_content, "field 'mEditContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mLayoutRight = null;
    target.mTvRight = null;
    target.mTvCount = null;
    target.mRecyclerView = null;
    target.mEditTitle = null;
    target.mEditContent = null;

    this.target = null;
  }
}
