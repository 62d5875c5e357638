/*
 * Shows one title and description passed in through the launching intent, with the toolbar heading
 * picked from two boolean extras. The bound views are filled in initViewAndData; no presenter is
 * created, so readyStartPresenter has nothing to start.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;

/**
 * Description :会议议程
 */

public class MeetingActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.title)
    TextView mTvTile;
    @BindView(R.id.descr)
    TextView mTvDescr;

    private String title;
    private String descr;
    private boolean isElection = false;//是否显示上级党组织意见

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sessions_meeting_detail;
    }

    @Override
    protected void initViewAndData(Intent bundle) {
        Bundle extras = bundle.getExtras();
        if(extras!=null){
            title = extras.getString("title");
            descr = extras.getString("desrc");
            isElection = extras.getBoolean("isElection", false);
            boolean isDang = extras.getBoolean("isDang", false);
            // isElection is checked first, so when both flags are true the election heading wins
            // and the title view is hidden; with neither flag set the meeting agenda heading is
            // used.
            if (isElection) {
                setToolBar(mToolBar, "上级党组织意见", true);
                mTvTile.setVisibility(View.GONE);
            } else if (isDang) {
                setToolBar(mToolBar, "党课内容", true);
            } else {
                setToolBar(mToolBar, "会议议程", true);
            }
        }

        mTvTile.setText(title);
        // Two full-width spaces indent the first line of the description, in the style of a
        // Chinese paragraph.
        mTvDescr.setText("　　"+descr);
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }
}
