/*
 * Shows a finished test one question at a time for review. initViewAndData reads the start
 * position and the TestResultBean from the intent extras. addFragment then builds or reuses an
 * OnlineTestFragment for that index and swaps it into the frame. The fragment gets the question
 * and the answer detail at the same index. onViewClicked moves the shared position field forward
 * or back and calls addFragment again, so position names the question on screen.
 */
package com.ixnetec.partybuilding.module.community.test.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.test.answer.OnlineTestFragment;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;

import java.util.HashMap;
import java.util.Map;

public class AnalysisActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    RelativeLayout mToolBar;
    TextView mTvNumber;
    TextView mTvTitle;
    TextView mTvNext;


    /**
     * Cache of fragments by question index, so returning to a question reuses the same fragment
     * instead of building a new one.
     */
    private Map<Integer, OnlineTestFragment> map = new HashMap<>();
    private FragmentManager manager;
    private FragmentTransaction transaction;

    private int position;
    private TestResultBean info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_analysis;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "答案解析", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key leaves position at 0, so the review opens on the first question.
            position  = bundle.getInt("position");
            info = (TestResultBean) bundle.getSerializable("exam");
        }

        manager = getSupportFragmentManager();
        // Runs after manager is set, because addFragment needs it to begin the transaction.
        addFragment(position);

    }

    public void addFragment(int position) {
        OnlineTestFragment fragment = null;
        if (map.containsKey(position)) {
            fragment = map.get(position);
        } else {
            fragment = OnlineTestFragment.newInstance(
                    info.getExam().getQuestion().get(position),info.getDetail().get(position));
            map.put(position, fragment);
        }
        // Each switch uses a fresh transaction, and replace removes whichever fragment sat in
        // frame_layout. commitAllowingStateLoss still commits if the activity state has already
        // been saved.
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commitAllowingStateLoss();
        // The counter is one-based: index 2 of 10 questions shows 3/10.
        mTvNumber.setText((position + 1) + "/" + info.getExam().getQuestion().size());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The last index is size - 1. With 10 questions the next button stops at index 9
                // and shows a toast.
                if (position >= info.getExam().getQuestion().size() -1) {
                    showToast("没有题目了");
                } else {
                    addFragment(++position);
                }
                break;
            // tv_post steps back a question. At index 0 it only shows a toast.
            case R.id.tv_post:
                if (position ==0) {
                    showToast("没有题目了");
                } else {
                    position--;
                    addFragment(position);
                }
                break;
        }
    }
}
