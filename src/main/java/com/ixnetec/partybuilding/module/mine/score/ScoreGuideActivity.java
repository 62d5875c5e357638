/*
 * Points-guide screen: it builds its presenter with a ScoreGuideModule and sets up a toolbar, a
 * sign-in label and a RecyclerView list. It then asks for the rule list and the current month's
 * sign-in calendar. Each reply returns through its own view callback: the rule list replaces the
 * adapter contents, and the calendar sets the consecutive-login text.
 */
package com.ixnetec.partybuilding.module.mine.score;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideAdapter;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：积分指南：每条积分规则的分值和每日上限
 */
public class ScoreGuideActivity extends ZnzbActivity<ScoreGuideContract.IIntegralGuidePresenter>
        implements ScoreGuideContract.IIntegralGuideView {

    private IntegralGuideAdapter mAdapter;
    private TextView mTvSign;

    @Override
    protected ScoreGuideContract.IIntegralGuidePresenter initPresenter() {
        // The module is set and the view attached before returning, so the presenter is ready when
        // readyStartPresenter calls it.
        ScoreGuidePresenter presenter = new ScoreGuidePresenter();
        presenter.setModule(new ScoreGuideModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_score_guide;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar((RelativeLayout) findViewById(R.id.toolBar), "积分指南", true);
        mTvSign = findViewById(R.id.score_sign);
        // updateList and updateCalendarList use mAdapter and mTvSign, so both must be assigned
        // here before any reply arrives.
        mAdapter = new IntegralGuideAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void readyStartPresenter() {
        mPresenter.getRecord();
        // The month is formatted as a four-digit year, a dash and a two-digit month, taken from
        // the device's current date in the default time zone.
        mPresenter.getCalendar(Constant.getUserId(), new SimpleDateFormat("yyyy-MM").format(new Date()));
    }

    @Override
    public void updateList(HttpResult<List<ScoreGuideBean>> result) {
        // The ArrayList copy widens the ScoreGuideBean list to the IntegralGuideBean type the
        // shared adapter takes; a reply with null data throws here.
        mAdapter.setDataAndRefresh(new ArrayList<IntegralGuideBean>(result.getData()));
    }

    @Override
    public void updateCalendarList(HttpResult<CalendarLearnBean.DataBean> result) {
        // Shows the sign-in streak from the calendar reply; for example, a count of 5 reads
        // 本期连续登录5天.
        mTvSign.setText("本期连续登录" + result.getData().getSignCount() + "天");
    }
}
