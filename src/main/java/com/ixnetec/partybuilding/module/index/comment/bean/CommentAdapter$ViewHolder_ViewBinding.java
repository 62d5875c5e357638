/*
 * Connects the view fields of a comment row holder to the views in its layout, and releases them
 * again. The constructor looks up each view by id in the row view and stores it on the holder.
 * unbind sets the same fields back to null and drops the holder, so it can run only once for each
 * binding.
 */
package com.ixnetec.partybuilding.module.index.comment.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {

    protected T target;

    /**
     * Each lookup throws if the id is missing from the row view or if the view has a different
     * type. The quoted field name is used in that error message.
     */
    public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'",
                ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'",
                TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'",
                TextView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'",
                TextView.class);
        target.mThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb_up, "field 'mThumb'",
                TextView.class);
        target.mLayoutDiggs = Utils.findRequiredViewAsType(source, R.id.layout_diggs,
                "field 'mLayoutDiggs'", LinearLayout.class);
        target.mIvDiggs = Utils.findRequiredViewAsType(source, R.id.iv_diggs, "field 'mIvDiggs'",
                ImageView.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'",
                ImageView.class);
        target.mTuijian = Utils.findRequiredViewAsType(source, R.id.item_tuijian, "field 'mTuijian'",
                ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields
        // again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mAvatar = null;
        target.mName = null;
        target.mDate = null;
        target.mText = null;
        target.mThumb = null;
        target.mLayoutDiggs = null;
        target.mIvDiggs = null;
        target.mPic = null;
        target.mTuijian = null;
        target.mLayout = null;

        // Clearing target is what makes a later unbind fail at the check above.
        this.target = null;
    }
}
