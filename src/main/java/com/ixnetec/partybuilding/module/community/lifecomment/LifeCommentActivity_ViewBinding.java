/*
 * Binds the comment screen's six view fields and routes clicks on the photo, delete and send views
 * to onViewClicked. The three clickable views are kept in fields so that unbind can detach their
 * listeners and drop both the views and the target.
 */
package com.ixnetec.partybuilding.module.community.lifecomment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LifeCommentActivity_ViewBinding<T extends LifeCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131296744;

  private View view2131296730;

  private View view2131296789;

  public LifeCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edit_life_comment, "field 'mEditComment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    view2131296744 = view;
    // DebouncingOnClickListener passes on a click only when no other debounced click is in
    // progress, so quick repeated taps do not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which picks its action from the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_comment_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.life_comment_btn, "field 'mBtn'", TextView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back area and the counter are bound without click handlers; the activity adds their
    // behaviour itself.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLayout'", FrameLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditComment = null;
    target.mIvPhoto = null;
    target.mIvDelete = null;
    target.mBtn = null;
    target.mLayout = null;
    target.mTvCount = null;

    // Listeners are removed before the view references are dropped, so the views no longer
    // reference the target after unbinding.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;

    this.target = null;
  }
}
