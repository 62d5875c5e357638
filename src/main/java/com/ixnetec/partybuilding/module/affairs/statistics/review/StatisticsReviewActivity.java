/*
 * Works in three chained steps that share orgId, mYearList and yearIndex. readyStartPresenter asks
 * for the organisations the user may manage; updateBranchList takes the first one, or errorBranch
 * uses the user's own organisation, and requests the year menu. updateMenu fills the years and
 * loadYear requests that year's data, which updateList spreads over the level grid and the
 * organisation list. Picking another year reruns only the last step.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.statistics.review.bean.StatisticsReviewAdapter;
import com.ixnetec.partybuilding.module.affairs.statistics.review.bean.StatisticsReviewCompleteAdapter;
import com.ixnetec.partybuilding.module.affairs.statistics.review.bean.StatisticsReviewResult;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgData;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.module.life.branchpage.dialog.UpLoadDialog;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 民主评议统计：本组织各等次人数和下属组织的完成率，按年份查看，未完成的组织可发送提醒
 */
public class StatisticsReviewActivity extends ZnzbActivity<StatisticsReviewContract.IStatisticsReviewPresenter> implements StatisticsReviewContract.IStatisticsReviewView {
    /**
     * 民主评议的统计类型（OnlineExamBean的类型6）
     */
    private static final String E_TYPE = "6";
    private TextView mTvOrgName;
    private TextView mTvYear;
    private StatisticsReviewCompleteAdapter mCompleteAdapter;
    private StatisticsReviewAdapter mAdapter;
    /**
     * Stays empty until a branch or the user's own organisation is known.
     */
    private String orgId = "";
    /**
     * Year keys from the menu answer; yearIndex points into this list and is reset to 0 whenever
     * it is refilled.
     */
    private ArrayList<String> mYearList = new ArrayList<>();
    private int yearIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statistics_review;
    }

    @Override
    protected StatisticsReviewContract.IStatisticsReviewPresenter initPresenter() {
        StatisticsReviewPresenter presenter = new StatisticsReviewPresenter();
        presenter.setModule(new StatisticsReviewModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(findViewById(R.id.toolBar), "民主评议", true);
        mTvOrgName = (TextView) findViewById(R.id.orgName);
        mTvYear = (TextView) findViewById(R.id.choose_year);
        RecyclerView complete = (RecyclerView) findViewById(R.id.recyclerView);
        // Five cells per row for the level counts.
        complete.setLayoutManager(new GridLayoutManager(this, 5));
        mCompleteAdapter = new StatisticsReviewCompleteAdapter();
        complete.setAdapter(mCompleteAdapter);
        // This id differs from recyclerView above only by case; the two lists are separate views.
        RecyclerView branches = (RecyclerView) findViewById(R.id.RecyclerView);
        branches.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StatisticsReviewAdapter();
        branches.setAdapter(mAdapter);
        mAdapter.setListeners(new StatisticsReviewAdapter.OnTipClickListeners() {
            @Override
            public void onClick(OrgData orgData) {
                String tipOrgId = orgData.getOrgId() + "";
                // The signature is ShaUtil.bin2hex of a fixed prefix, the organisation id and this
                // millisecond time; the arguments follow the sendTip order orgId, eType, userId,
                // token, time, sign.
                String time = System.currentTimeMillis() + "";
                String sign = ShaUtil.bin2hex("SIGN_KEY_PLACEHOLDER" + tipOrgId + time);
                mPresenter.sendTip(tipOrgId, E_TYPE, Constant.getUserId(), Constant.getToken(), time, sign);
            }
        });
        mTvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtil.showStatistics(StatisticsReviewActivity.this, mTvYear, mYearList, yearIndex, new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onRecyclerViewItemClick(View view, int position) {
                        // Choosing the year already shown does nothing, so no duplicate request is
                        // sent.
                        if (yearIndex != position) {
                            yearIndex = position;
                            loadYear();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Signed like a tip, but over a different prefix, the role id and the time.
        String roleId = Constant.getRuleId() + "";
        String time = System.currentTimeMillis() + "";
        String sign = ShaUtil.bin2hex("SIGN_SALT_PLACEHOLDER" + roleId + time);
        mPresenter.loadBranch(Constant.getUserId(), Constant.getToken(), roleId, time, sign);
    }

    /**
     * Requires a non-empty mYearList with yearIndex inside it; the label is updated before the
     * request goes out.
     */
    private void loadYear() {
        mTvYear.setText(mYearList.get(yearIndex));
        mPresenter.loadData(orgId, mYearList.get(yearIndex));
    }

    @Override
    public void updateBranchList(List<BranchInfo> data) {
        // Only the first organisation is used; an empty list leaves orgId unchanged and loads
        // nothing more.
        if (data.size() > 0) {
            orgId = data.get(0).getId() + "";
            mPresenter.loadMenu(orgId, E_TYPE);
        }
    }

    @Override
    public void errorBranch() {
        // 没有可管理的组织时看自己所在的组织
        if (Constant.getUser() != null && Constant.getUser().getPartyOrg() != null) {
            // Without a user or a party organisation nothing is requested and the screen stays
            // empty.
            orgId = Constant.getUser().getPartyOrg().getId();
            mPresenter.loadMenu(orgId, E_TYPE);
        }
    }

    @Override
    public void updateMenu(StatisticsSanBean bean) {
        // Clearing and resetting first keeps yearIndex from pointing past a shorter new list.
        // Years arrive in the map's key iteration order; with no years the label keeps its old
        // text and no data is requested.
        mYearList.clear();
        yearIndex = 0;
        if (bean.getData() != null && bean.getData().size() > 0) {
            mYearList.addAll(bean.getData().keySet());
            loadYear();
        }
    }

    @Override
    public void updateList(StatisticsReviewResult result) {
        // Levels go to the five-column grid and the per-organisation rates to the lower list; null
        // values reach the adapters as is.
        mTvOrgName.setText(result.getOrgName());
        mCompleteAdapter.setDataAndRefresh(result.getLevels());
        mAdapter.setDataAndRefresh(result.getData());
    }

    @Override
    public void success() {
        UpLoadDialog dialog = new UpLoadDialog(this);
        dialog.start();
        dialog.show();
    }
}
