/*
 * Fills the collected-item row holder's fields from its row view and clears them again. The
 * constructor looks up each required view in source by id and writes it into the matching
 * package-visible field of target. The ids belong to the item_my_comment layout that
 * MyCollectAdapter inflates, which is why comment-named ids fill the collect holder.
 */
package com.ixnetec.partybuilding.module.mine.mycollect.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class MyCollectAdapter$ViewHolder_ViewBinding<T extends MyCollectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MyCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTitle'", TextView.class);
        target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'mInfoTitle'", TextView.class);
        target.mInfoDate = Utils.findRequiredViewAsType(source, R.id.info_tv_date, "field 'mInfoDate'", TextView.class);
        target.mInfoThumb = Utils.findRequiredViewAsType(source, R.id.info_iv_thumb, "field 'mInfoThumb'", ImageView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.my_comment_date, "field 'mDate'", TextView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.my_comment_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once: it nulls each bound field and then target, so a second call
        // throws IllegalStateException instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mInfoTitle = null;
        target.mInfoDate = null;
        target.mInfoThumb = null;
        target.mDate = null;
        target.mDelete = null;

        this.target = null;
    }
}
