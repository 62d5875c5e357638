/*
 * Shows statistics for one organization: a pie chart, completed and uncompleted percentages, and a
 * list of subordinate organizations that opens a detail screen. Loading is a chain.
 * readyStartPresenter requests branches, and updateBranchList or errorBranch sets orgId and
 * requests the menu. updateMenu then fills the year and month pickers and calls initData, whose
 * result arrives in updateList. The pickers and the organization chooser rerun only initData.
 * loadDataLayout holds the loading, success, empty and error states, and its reload restarts the
 * chain.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.partyorg.PartyOrgListActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.PieChartView;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.SanAdapter;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgData;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.SanHttpBean;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail.SanBranchActivity;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.NumberUtil;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SanContentFragment extends ZnzbFragment<SanContentContract.ISanContentPresenter> implements SanContentContract.ISanContentView{


    /**
     * These fields are package-visible because SanContentFragment_ViewBinding in the same package
     * assigns them directly; they are null after unbind.
     */
    PieChartView pieChartView;
    RecyclerView mRecyclerView;
    TextView mTvOrgName;
    TextView mTvComplete;
    TextView mTvUnCom;
    TextView mTvYear;
    TextView mTvMonth;
    LinearLayout mLayout;
    LoadDataLayout loadDataLayout;
    /**
     * Organization being shown. It comes from the first branch, the user's own organization or the
     * organization picked in PartyOrgListActivity, and it goes with every menu and data request.
     */
    private String orgId = "";
    /**
     * Read from the arguments; sent as the menu's second argument, as eType, and to the detail
     * screen.
     */
    private String type = "";
    private SanAdapter mAdapter;
    /**
     * An ArrayList because Bundle.putStringArrayList needs that type.
     */
    private ArrayList<String> mYearList = new ArrayList<>();
    private List<String> mMonthList = new ArrayList<>();
    /**
     * Menu keyed by year; each year's entries supply the sType and range for the data request.
     */
    private Map<String,List<StatisticsSanBean.MonthData>> bean;
    /**
     * Selected positions in mYearList and mMonthList; both reset to 0 when a menu arrives.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int ACTION_CHOOSE = 9998;

    /**
     * Stores type under the key "type" that initViewAndData reads back.
     */
    public static SanContentFragment instance(String type){
        SanContentFragment fragment = new SanContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SanContentContract.ISanContentPresenter initPresenter() {
        SanContentPresenter presenter = new SanContentPresenter();
        presenter.setModule(new SanContentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle bundle) {
        if (bundle != null){
            type = bundle.getString("type");
        }
        mAdapter = new SanAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                OrgData item = mAdapter.getItem(position);
                if (item != null){
                    // Passes the item, this screen's type, and the year list with the current
                    // position to the detail screen. see is true only when org type is 2.
                    bundle.putString("orgId",""+item.getOrgId());
                    bundle.putString("orgName",item.getOrgName());
                    bundle.putString("eType",type);
                    bundle.putString("contacts",item.getContacts());
                    bundle.putString("phone",item.getPhone());
                    bundle.putBoolean("see",item.getOrgType() == 2);
                    bundle.putInt("yearIndex",yearIndex);
                    bundle.putStringArrayList("year",mYearList);
                    IntentUtils.startActivity(getActivity(), SanBranchActivity.class,bundle);
                }
            }
        });
        // Reload restarts from the branch request, not from the failed step.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int state) {
                readyStartPresenter();
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Loading lasts until a later callback sets success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String roleId = Constant.getRuleId()+"";
        // The sign input is the salt followed by roleId and this time string, for example salt +
        // "3" + time for role 3. The same time string is also sent as its own field.
        String time = System.currentTimeMillis()+"";
        String salt = "SIGN_SALT_PLACEHOLDER";
        StringBuffer builder = new StringBuffer(salt);
        builder.append(roleId);
        builder.append(time);
        String sha = ShaUtil.bin2hex(builder.toString());
        // Order must match SanContentModule.getBranch: userId, token, roleId, time, sign.
        mPresenter.loadBranch(userId,token,roleId,time,sha);
    }

    @Override
    public void updateList(SanHttpBean bean) {
        // A null result shows the empty state. Otherwise rate is treated as the completed
        // fraction.
        if (bean != null) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            bean.getActualCount();
            bean.getTargetCount();
            double rate = bean.getRate();
            // Uncompleted piece first, completed second, both scaled by 100. A rate of 0.75 gives
            // 25 and 75.
            List<PieChartView.PieceDataHolder> chartData = new ArrayList<>();
            chartData.add(new PieChartView.PieceDataHolder((float) (1 - rate) *100, 0xffff5d5d, ""));
            chartData.add(new PieChartView.PieceDataHolder((float) rate *100, 0xff51a0eb, ""));
            pieChartView.setData(chartData);
            mTvOrgName.setText(bean.getOrgName());

            mTvComplete.setText(NumberUtil.getTwoPercentFormat(bean.getRate()));
            mTvUnCom.setText(NumberUtil.getTwoPercentFormat(1-bean.getRate()));
            // The subordinate list layout is shown only when data has entries.
            if (bean.getData() != null && bean.getData().size() > 0){
                mAdapter.setDataAndRefresh(bean.getData());
                mLayout.setVisibility(View.VISIBLE);
            }else {
                mLayout.setVisibility(View.GONE);
            }
        }else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public void updateMenu(StatisticsSanBean bean) {
        // Clears the earlier picker state, so a reload neither appends years nor keeps an old
        // selection.
        mYearList.clear();
        mMonthList.clear();
        yearIndex = 0;
        monthIndex = 0;
        this.bean = bean.getData();
        // A missing or empty menu shows the empty state and sends no data request.
        if (this.bean != null && this.bean.size() != 0){
            Set<String> strings = this.bean.keySet();
            // Years follow the map's key iteration order, and the first key becomes the default
            // year. Its rangeStr labels fill the month list.
            for (String s : strings) {
                mYearList.add(s);
            }
            List<StatisticsSanBean.MonthData> list = this.bean.get(mYearList.get(0));
            for (int i = 0;i<list.size();i++){
                mMonthList.add(list.get(i).getRangeStr());
            }
            initData(0 ,0 );
        }else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public void updateBranchList(List<BranchInfo> data) {
        if (data != null && data.size()>0){
            // Only the first branch is used. With an empty list, or a null first entry, no menu
            // request is made and the empty state is shown.
            BranchInfo branchInfo = data.get(0);
            if (branchInfo != null){
                orgId = branchInfo.getId()+"";
                mPresenter.loadMenu(orgId,type);
                return;
            }
        }
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorBranch() {
        // Used when the branch reply's code is not 1. With no user or organization, no request is
        // sent.
        if (Constant.getUser() != null && Constant.getUser().getPartyOrg() != null){
            orgId = Constant.getUser().getPartyOrg().getId();
            mPresenter.loadMenu(orgId,type);
        }
    }

    @Override
    public void onNetFail() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    /**
     * y and m pick the labels. The request entry is read with monthIndex, which each caller sets
     * to m first. The server gets the entry's sType and range, not its rangeStr label.
     */
    private void initData(int y,int m){
        String year = mYearList.get(y);
        String month = mMonthList.get(m);
        mTvYear.setText(year);
        mTvMonth.setText(month);

        StatisticsSanBean.MonthData monthData = bean.get(year).get(monthIndex);
        // Order must match SanContentModule.getData: orgId, eType, year, sType, range.
        mPresenter.loadData(orgId, type, year, monthData.getsType(), monthData.getRange());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content_san;
    }

    public void onViewClicked(View view) {
        // Reached through the click listeners that SanContentFragment_ViewBinding attaches.
        switch (view.getId()) {
            case R.id.choose_year:
                showYear();
                break;
            case R.id.choose_month:
                showMonth();
                break;
            case R.id.orgName:
                // Only a user with a role may open the organization picker, whose answer arrives
                // in onActivityResult.
                if (Constant.getUser().getRole() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPower", true);
                    IntentUtils.startActivityForResult(getActivity(), PartyOrgListActivity.class, bundle, ACTION_CHOOSE);
                } else {
                    showToast("无权限查看");
                }
                break;
        }
    }

    private void showYear() {
        PopWindowUtil.showStatistics(getActivity(), mTvYear, mYearList, yearIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Picking the same year again does nothing. A new year resets the month to 0 and
                // rebuilds the labels, because the old position may not exist. For example,
                // monthIndex 5 with a 3-entry year would be out of range.
                if (yearIndex != position){
                    yearIndex = position;
                    monthIndex = 0;
                    List<StatisticsSanBean.MonthData> list = bean.get(mYearList.get(yearIndex));
                    mMonthList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        mMonthList.add(list.get(i).getRangeStr());
                    }
                    initData(yearIndex, monthIndex);
                }
            }
        });
    }
    private void showMonth() {
        PopWindowUtil.showStatistics(getActivity(), mTvMonth, mMonthList, monthIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                if (monthIndex != position){
                    monthIndex = position;
                    initData(yearIndex, monthIndex);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick replaces orgId and the name, then reloads the current year and month.
        // The menu is not fetched again.
        if (requestCode == ACTION_CHOOSE) {
            if (resultCode == getActivity().RESULT_OK && data != null) {
                String name = data.getStringExtra("name");
                orgId = data.getStringExtra("toOrgId");
                mTvOrgName.setText(name);
                initData(yearIndex,monthIndex);

            }
        }
    }
}
