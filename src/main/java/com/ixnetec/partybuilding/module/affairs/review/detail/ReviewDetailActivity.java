/*
 * Shows one review record passed in as a serialized ReviewBean under the "bean" extra, with its
 * title, indented description, start time and end time. Tapping the object row opens
 * ObjectListActivity with the record's id. No presenter is created and all shown data comes from
 * the intent, so the contract's presenter and updateInfo play no part in what appears.
 */
package com.ixnetec.partybuilding.module.affairs.review.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;
import com.ixnetec.partybuilding.module.affairs.review.object.ObjectListActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

/**
 * 民主评议详情
 */

public class ReviewDetailActivity extends ZnzbActivity<ReviewDetailContract.IReviewDetailPresenter> implements ReviewDetailContract.IReviewDetailView {

    RelativeLayout mToolBar;

    TextView mTvTitle;
    TextView mTvDescr;
    TextView mTvPublish;
    TextView mTvOff;
    TextView mTvObject;

    /**
     * Record read from the extras; stays null when the intent has no extras, which the click
     * handler checks before using it.
     */
    private ReviewBean bean;

    @Override
    protected void readyStartPresenter() {
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_review_detail;
    }

    @Override
    protected void initViewAndData(Intent intent) {

        setToolBar(mToolBar, "民主评议详情", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bean = (ReviewBean) bundle.getSerializable("bean");
            mTvTitle.setText(bean.getTitle());
            // Two full-width spaces are put in front of the description so its first line is
            // indented.
            mTvDescr.setText("　　" + bean.getDescr());
            mTvPublish.setText("开始时间：" + TimeUtils.longToAll(bean.getStartDate()));
            // An end date of 0 means none was set, and a dash is shown instead of a formatted
            // time.
            if (bean.getEndDate() != 0) {
                mTvOff.setText("结束时间：" + TimeUtils.longToAll(bean.getEndDate()));
            } else {
                mTvOff.setText("结束时间：" + "-");
            }

        }
        //评议对象列表
        mTvObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a record there is no id to pass, so the tap does nothing.
                if(bean==null)return;
                Bundle bundle = new Bundle();
                // The id goes under "id", the key ObjectListActivity reads for its review id.
                bundle.putInt("id",bean.getId());
                IntentUtils.startActivity(ReviewDetailActivity.this, ObjectListActivity.class,bundle);
            }
        });
    }

    @Override
    protected ReviewDetailContract.IReviewDetailPresenter initPresenter() {
        // No presenter is built; the screen shows only the record it was given.
        return null;
    }

    @Override
    public void updateInfo(ReviewBean detailBean) {
    }

}
