/*
 * An activity shell with layout id 0 and no presenter, whose setup and presenter-start hooks do
 * nothing.
 */
package com.ixnetec.partybuilding.module.affairs.review.list;

import android.content.Intent;

import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;

public class ReviewCommentListActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData(Intent intent) {

    }

    @Override
    protected void readyStartPresenter() {

    }
}
