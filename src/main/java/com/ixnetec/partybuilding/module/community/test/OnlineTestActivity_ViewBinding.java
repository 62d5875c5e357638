/*
 * Finds the five views this screen needs by resource id and stores them in the activity's fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears the
 * fields and the target, and a second call to unbind throws.
 */
package com.ixnetec.partybuilding.module.community.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

/**
 * <p>Description:在线测试 列表页用的ViewBinding</p>
 */

public class OnlineTestActivity_ViewBinding<T extends OnlineTestActivity> implements Unbinder {
    protected T target;


    public OnlineTestActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.test_list_image, "field 'mIvBg'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so unbind can succeed once at most.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mToolBar = null;
        target.mRefreshLayout = null;
        target.loadDataLayout = null;
        target.mIvBg = null;
        this.target = null;
    }
}
