/*
 * Shows a paged ranking of branches in one of two modes, chosen by isAve: an average-score list
 * and an attendance list, each filtered by its own row of period tabs. readyStartPresenter asks
 * the presenter for the menu. The menu callbacks updateIva and updateJoin fill the period option
 * lists, take the first option's date range and start a refresh. initData sends a paged request
 * for the current mode. The result arrives in updateRangList, which replaces the list, or in
 * updateRangListMore, which appends to it. Both advance pageNo. Tab clicks and popup picks change
 * the shared date-range strings and indexes, then refresh from page 1.
 */
package com.ixnetec.partybuilding.module.community.integral.branch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.branch.bean.IntegralBranchAdapter;
import com.ixnetec.partybuilding.module.community.integral.branch.bean.IntegralBranchInfo;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 积分榜单--支部榜单
 */
public class IntegralBranchFragment extends ZnzbFragment<IntegralBranchContract.IIntegralBranchPresenter>
        implements IntegralBranchContract.IIntegralBranchView, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Average-mode tab. Its selected state is always set together with isAve, in initViewAndData
     * and in onViewClicked.
     */
    @BindView(R.id.integral_ave)
    TextView mTvAve;
    @BindView(R.id.integral_join)
    TextView mTvJoin;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_layout)
    LoadDataLayout mLoadLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.integral_tip_layout)
    LinearLayout mTipLayout;
    @BindView(R.id.integral_tip_close)
    ImageView mImageClose;
    /**
     * Period bar for average mode. onViewClicked shows it and hides mLayoutJoin when switching to
     * average mode, and the reverse when switching to attendance mode.
     */
    @BindView(R.id.integral_layout_ave)
    LinearLayout mLayoutAve;
    @BindView(R.id.integral_layout_join)
    LinearLayout mLayoutJoin;
    /**
     * Average-mode period tabs run from mTvFirst to mTvFive. A tab's selected state decides what a
     * click on its layout does: a click on the selected tab opens its option popup, and a click on
     * any other tab selects that tab and reloads.
     */
    @BindView(R.id.integral_month)
    TextView mTvFirst;
    /**
     * Arrow icons beside the average-mode tabs. Each holds one of the three bitmaps decoded in
     * initViewAndData.
     */
    @BindView(R.id.integral_month_image)
    ImageView mTvFirstImage;
    @BindView(R.id.integral_quarter_image)
    ImageView mTvSecondImage;
    @BindView(R.id.integral_half_image)
    ImageView mTvThirdImage;
    @BindView(R.id.integral_year_image)
    ImageView mTvFourImage;
    @BindView(R.id.integral_month_layout)
    LinearLayout mBranchLayout;
    @BindView(R.id.integral_quarter)
    TextView mTvSecond;
    @BindView(R.id.integral_half)
    TextView mTvThird;
    @BindView(R.id.integral_year)
    TextView mTvFour;
    @BindView(R.id.integral_total)
    TextView mTvFive;
    /**
     * Arrow icons for the attendance-mode week tab and month tab. They follow the same bitmap
     * rules as the average-mode icons.
     */
    @BindView(R.id.integral_week_image)
    ImageView mTvWeekImage;
    @BindView(R.id.integral_join_month_image)
    ImageView mTvMonthImage;

    /**
     * Attendance-mode period tabs (week, month, quarter), with the same select-or-open-popup
     * behaviour as the average-mode tabs.
     */
    @BindView(R.id.integral_week)
    TextView mTvWeek;
    @BindView(R.id.integral_join_month)
    TextView mTvMonth;
    @BindView(R.id.integral_join_quarter)
    TextView mTvQuarter;
    @BindView(R.id.integral_join_quarter_image)
    ImageView mTvQuarterImage;
    /**
     * Created with the starting value of isAve. After each page arrives, setAve passes it the
     * current mode.
     */
    private IntegralBranchAdapter mAdapter;
    private boolean isAve = true;//当前是平均分榜(true)还是参会率榜(false)

    /**
     * Each list holds the options for one average-mode tab, and its index is the position last
     * picked in that tab's popup. The index is handed to the popup as the current choice.
     * updateIva may replace a list with the menu's own list object.
     */
    private List<MenuInfo.Item> monthList = new ArrayList<>();
    private int firstIndex = 0;
    private List<MenuInfo.Item> quarterList = new ArrayList<>();
    private int secondIndex = 0;
    private List<MenuInfo.Item> halfList = new ArrayList<>();
    private int thirdIndex = 0;
    private List<MenuInfo.Item> yearList = new ArrayList<>();
    private int fourIndex = 0;

    /**
     * Option lists and picked positions for the attendance-mode tabs. They work like the
     * average-mode ones and are filled by updateJoin.
     */
    private List<MenuInfo.Item> weekList = new ArrayList<>();
    private int weekIndex = 0;
    private List<MenuInfo.Item> joinMonthList = new ArrayList<>();
    private int monthIndex = 0;
    private List<MenuInfo.Item> joinQuarterList = new ArrayList<>();
    private int quarterIndex = 0;


    /**
     * Pages received: initData(true) resets it to 0, and each page that arrives adds one.
     */
    private int pageNo;
    /**
     * Decoded once in initViewAndData. Unselected tabs show unChooseBit, a newly selected tab
     * shows chooseBitDown, and a tab gets chooseBitUp once its popup has opened.
     */
    private Bitmap unChooseBit;
    private Bitmap chooseBitDown;
    private Bitmap chooseBitUp;
    /**
     * Date range sent with average-mode requests. It is set from the chosen option's getDateRange,
     * and the total tab sets it to an empty string.
     */
    private String mIvaDateRange = "";
    /**
     * Date range sent with attendance-mode requests. It is set from the week, month or quarter
     * option that is chosen.
     */
    private String mJoinDataRange = "";
    private LinearLayoutManager linearLayoutManager;

    /**
     * Party organisation id of the logged-in user. initData stores it and passes it as the third
     * argument when it is available.
     */
    private String id;

    public static IntegralBranchFragment newInstance() {
        return new IntegralBranchFragment();
    }

    /**
     * Gives the presenter its module and attaches this fragment as its view before returning it.
     */
    @Override
    protected IntegralBranchContract.IIntegralBranchPresenter initPresenter() {
        IntegralBranchPresenter mPresenter = new IntegralBranchPresenter();
        mPresenter.setModule(new IntegralBranchModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    /**
     * Skips the update when the bound layout view is null, so a status that arrives while the view
     * is not bound is dropped.
     */
    @Override
    public void setLoadDataLayoutStatus(int status) {
        if (mLoadLayout != null) {
            mLoadLayout.setStatus(status);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_integral_branch;
    }

    /**
     * Sets up the views only. No data is requested here: the first list request follows the menu
     * load that readyStartPresenter starts.
     */
    @Override
    protected void initViewAndData(Intent intent, Bundle arguments) {
        unChooseBit = BitmapFactory.decodeResource(getResources(), R.drawable.unchoose_down);
        chooseBitDown = BitmapFactory.decodeResource(getResources(), R.drawable.choose_down);
        chooseBitUp = BitmapFactory.decodeResource(getResources(), R.drawable.choose_up);
        // isAve is still true here, so the adapter starts in average mode.
        mAdapter = new IntegralBranchAdapter(isAve);
        mLoadLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // onLoadMore keeps pageNo, so it asks for the next page. onRefresh resets pageNo and asks
        // for page 1 again.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.parseColor("#F5F6F6"))
                        .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                        .build());

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        // The month tab in average mode and the week tab in attendance mode start selected. This
        // matches updateIva and updateJoin taking their first date range from the month and week
        // lists. A first click on either tab therefore opens its popup.
        mTvFirst.setSelected(true);

        mTvWeek.setSelected(true);
        // The month popup starts at its first option, which is the option whose range updateIva
        // loads.
        firstIndex = 0;
        mTvAve.setSelected(true);
        mTvJoin.setSelected(false);

        // Reads the flag with a default of true, so the tip shows until the close button stores
        // false in onViewClicked.
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam(getActivity(), "isFirstIntegral", true);

        if (isFirst) {
            mTipLayout.setVisibility(View.VISIBLE);
        } else {
            mTipLayout.setVisibility(View.GONE);
        }
        // The reload button of the error or empty view restarts from page 1 with the current mode
        // and range.
        mLoadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                initData(true);
            }
        });

    }

    /**
     * Only requests the menu, with argument 0. The list itself is requested by updateIva or
     * updateJoin once the menu arrives.
     */
    @Override
    protected void readyStartPresenter() {
        mPresenter.loadMenu(0);
    }

    /**
     * Sends one ranking request for the current mode and its date range. A refresh restarts at
     * page 1, and a load-more asks for the page after the last one received.
     */
    private void initData(boolean isRefresh) {
        // Example: after two pages pageNo is 2, so a load-more requests page 3, while a refresh
        // sets pageNo to 0 and requests page 1.
        if (isRefresh) {
            pageNo = 0;
        }
        // Three paths. A logged-in user with an organisation sends the org id as a third argument.
        // A logged-in user without user or organisation data, or a user who is not logged in, gets
        // the two-argument call with no id. In every path the mode picks loadRangData with
        // mIvaDateRange or loadRangInvData with mJoinDataRange.
        if (Constant.isIsLogin()) {
            if (Constant.getUser() != null && Constant.getUser().getPartyOrg() != null) {
                // The id is kept in the field, but it is only used on this path, right after it is
                // read.
                id = Constant.getUser().getPartyOrg().getId();
            } else {
                if (isAve) {
                    mPresenter.loadRangData(pageNo + 1, mIvaDateRange);
                } else {
                    mPresenter.loadRangInvData(pageNo + 1, mJoinDataRange);
                }
                // Returns here so that the id-based calls below are not reached when there is no
                // organisation.
                return;
            }

            if (isAve) {
                mPresenter.loadRangData(pageNo + 1, mIvaDateRange, id);
            } else {
                mPresenter.loadRangInvData(pageNo + 1, mJoinDataRange, id);
            }
        } else {
            if (isAve) {
                mPresenter.loadRangData(pageNo + 1, mIvaDateRange);
            } else {
                mPresenter.loadRangInvData(pageNo + 1, mJoinDataRange);
            }
        }

    }

    /**
     * Rows with no item or no organisation are ignored. Other rows open the branch home page,
     * passing the org id under "orgAdId" and the full name as "title".
     */
    @Override
    public void onRecyclerViewItemClick(View v, int pos) {
        if (mAdapter.getItem(pos) == null || mAdapter.getItem(pos).getOrg() == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("orgAdId", mAdapter.getItem(pos).getOrg().getId());
        bundle.putString("title", mAdapter.getItem(pos).getOrg().getFullName());
        IntentUtils.startActivity(getActivity(), BranchHomePageActivity.class, bundle);
    }

    /**
     * Handles a first page: it replaces the adapter's content and hides the progress dialog that
     * tab clicks and popup picks show. pageNo goes from 0 to 1, so the next load-more asks for
     * page 2.
     */
    @Override
    public void updateRangList(IntegralBranchInfo info) {
        dismissProgressDialog();
        mLoadLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        List<IntegralBranchInfo.BranchRank> dataList = info.getRank();
        // Removes ranks whose organisation name equals that fixed literal from the list held by
        // info. The i-- makes up for the shift after a removal. Example: for [A, X, B] where X
        // matches, i=1 removes X, i drops to 0, and the loop moves to 1, which now holds B, so B
        // is still checked.
        for (int i = 0; i < dataList.size(); i++) {
            IntegralBranchInfo.BranchRank temp = dataList.get(i);
            if (temp.getOrg() != null && temp.getOrg().getName().equals("测试组")) {
                dataList.remove(temp);
                i--;
            }
        }
        // Passes the current mode to the adapter after loading the data.
        mAdapter.setDataAndRefresh(dataList);
        mAdapter.setAve(isAve);
        // A non-empty page keeps load-more on. An empty page ends any load-more in progress, turns
        // load-more off so scrolling sends no further requests, and shows a no-more message.
        if (dataList != null && dataList.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }
    }

    /**
     * Handles a later page: it appends the filtered ranks to the adapter and advances pageNo,
     * using the same filtering and end-of-data rule as updateRangList. It does not hide the
     * progress dialog, and it finishes the refresh or load-more indicator at the end.
     */
    @Override
    public void updateRangListMore(IntegralBranchInfo info) {
        mLoadLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        List<IntegralBranchInfo.BranchRank> dataList = info.getRank();
        // Same removal loop as in updateRangList, with the same i-- step so the element after a
        // removal is not skipped.
        for (int i = 0; i < dataList.size(); i++) {
            IntegralBranchInfo.BranchRank temp = dataList.get(i);
            if (temp.getOrg() != null && temp.getOrg().getName().equals("测试组")) {
                dataList.remove(temp);
                i--;
            }
        }
        mAdapter.addDataAndRefresh(dataList);
        mAdapter.setAve(isAve);
        if (dataList != null && dataList.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }
        closeRefreshing();
    }

    /**
     * Checks the current state so that only the indicator that is running gets finished. The null
     * check covers a layout that is not bound.
     */
    @Override
    public void closeRefreshing() {
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows the error view, whose reload button refreshes. Load-more is turned off so scrolling
     * past the end sends no request.
     */
    @Override
    public void errorList() {
        mLoadLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Shows the empty view and turns load-more off, as errorList does.
     */
    @Override
    public void empty() {
        mLoadLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * For each period group present in the menu, it keeps the server's item list. If that list is
     * null or empty, it adds one item built from TimeUtils.longToYear of the current time plus a
     * fixed suffix, so each present group gets at least one option. The group name becomes the tab
     * label.
     */
    @Override
    public void updateIva(MenuInfo menuInfo) {
        MenuInfo.Item temp;
        if (menuInfo != null) {
            if (menuInfo.getMonth() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getMonth().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-01");
                    monthList.add(temp);
                } else {
                    monthList = dataList;
                }
                mTvFirst.setText(menuInfo.getMonth().getName());
                // Only the month group sets the average-mode date range, because the month tab is
                // the one selected by default.
                if (monthList != null & monthList.size() > 0) {
                    mIvaDateRange = monthList.get(0).getDateRange();
                }
            }
            if (menuInfo.getQuarter() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getQuarter().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-一季度");
                    quarterList.add(temp);
                } else {
                    quarterList = dataList;
                }
                mTvSecond.setText(menuInfo.getQuarter().getName());
            }

            if (menuInfo.getHalfYear() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getHalfYear().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-上");
                    halfList.add(temp);
                } else {
                    halfList = dataList;
                }
                mTvThird.setText(menuInfo.getHalfYear().getName());
            }

            if (menuInfo.getYear() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getYear().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()));
                    yearList.add(temp);
                } else {
                    yearList = dataList;
                }
                mTvFour.setText(menuInfo.getYear().getName());
            }

            // Without a total group the total tab is hidden, so mIvaDateRange is not cleared
            // through that tab.
            if (menuInfo.getTotal() != null) {
                mTvFive.setText(menuInfo.getTotal().getName());
            } else {
                mTvFive.setVisibility(View.GONE);
            }
        }

        // Runs even when menuInfo is null, so a request still goes out with whatever range is
        // current.
        initData(true);
    }

    /**
     * Fills the attendance-mode lists the same way updateIva fills the average-mode lists: the
     * server's items, or one generated item per present group. Only the week group sets
     * mJoinDataRange, matching the week tab selected in initViewAndData.
     */
    @Override
    public void updateJoin(MenuInfo menuInfo) {
        MenuInfo.Item temp;
        if (menuInfo != null) {
            if (menuInfo.getWeek() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getWeek().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-1周");
                    weekList.add(temp);
                } else {
                    weekList = dataList;
                }
                mTvWeek.setText(menuInfo.getWeek().getName());
                if (weekList != null && weekList.size() > 0) {
                    mJoinDataRange = weekList.get(0).getDateRange();
                }
            }
            if (menuInfo.getMonth() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getMonth().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-01");
                    joinMonthList.add(temp);
                } else {
                    joinMonthList = dataList;
                }
                mTvMonth.setText(menuInfo.getMonth().getName());
            }
            if (menuInfo.getQuarter() != null) {
                List<MenuInfo.Item> dataList = menuInfo.getQuarter().getItem();
                if (dataList == null || dataList.size() == 0) {
                    temp = new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-一季度");
                    joinQuarterList.add(temp);
                } else {
                    joinQuarterList = dataList;
                }
                mTvQuarter.setText(menuInfo.getQuarter().getName());
            }
        }

        // Starts page 1 of the list with the ranges now set, for whichever mode isAve names.
        initData(true);
    }

    /**
     * Clicking the selected period tab opens its option popup. Clicking another tab selects it,
     * resets the other tabs' popup indexes to 0, swaps the icons and reloads with the first
     * option's range. The tab's own index is left as it was.
     */
    @OnClick({R.id.integral_ave, R.id.integral_join, R.id.integral_month_layout, R.id.integral_quarter_layout, R.id.integral_half_layout,
            R.id.integral_year_layout, R.id.integral_total, R.id.integral_tip_close, R.id.join_week_layout, R.id.join_month_layout, R.id.join_quarter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_tip_close:
                mTipLayout.setVisibility(View.GONE);
                // Stores false, so initViewAndData hides the tip on later opens.
                SharedPreferencesUtils.setParam(getActivity(), "isFirstIntegral", false);//只记住关闭第一次打开的提示
                break;
            // Refreshes with the average range already stored, so the last month, quarter,
            // half-year, year or total choice is kept when switching back.
            case R.id.integral_ave://平均分榜
                mTvAve.setSelected(true);
                mTvJoin.setSelected(false);
                isAve = true;
                mLayoutAve.setVisibility(View.VISIBLE);
                mLayoutJoin.setVisibility(View.GONE);
                showProgressDialog("");
                initData(true);
                break;
            case R.id.integral_join://参会率榜单
                mTvAve.setSelected(false);
                mTvJoin.setSelected(true);
                isAve = false;
                mLayoutAve.setVisibility(View.GONE);
                mLayoutJoin.setVisibility(View.VISIBLE);
                showProgressDialog("");
                // A non-empty week list means the attendance menu is already loaded. Otherwise the
                // presenter is asked for the menu with argument 1. updateJoin, which fills
                // weekList, ends with initData(true).
                if (weekList != null && weekList.size() != 0) {
                    initData(true);
                } else {
                    mPresenter.loadMenu(1);
                }


                break;
            case R.id.integral_month_layout://月份
                if (mTvFirst.isSelected()) {
                    showFirstPop(view, mTvFirstImage);
                } else {
                    secondIndex = 0;
                    thirdIndex = 0;
                    fourIndex = 0;
                    mTvFirstImage.setImageBitmap(chooseBitDown);
                    mTvSecondImage.setImageBitmap(unChooseBit);
                    mTvThirdImage.setImageBitmap(unChooseBit);
                    mTvFourImage.setImageBitmap(unChooseBit);
                    mTvFirst.setSelected(true);
                    mTvSecond.setSelected(false);
                    mTvThird.setSelected(false);
                    mTvFour.setSelected(false);
                    mTvFive.setSelected(false);
                    // With no options the tab stays selected but no request is sent and no
                    // progress dialog is shown. The range from the previous tab stays in
                    // mIvaDateRange.
                    if (monthList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    // Taking option 0 matches the 0 that the other tabs' indexes were reset to.
                    String temp = monthList.get(0).getDateRange();
                    mIvaDateRange = temp;
                    initData(true);
                }

                break;
            case R.id.integral_quarter_layout://季度
                if (mTvSecond.isSelected()) {
                    showSecondPop(view, mTvSecondImage);
                } else {
                    firstIndex = 0;
                    thirdIndex = 0;
                    fourIndex = 0;
                    mTvFirstImage.setImageBitmap(unChooseBit);
                    mTvSecondImage.setImageBitmap(chooseBitDown);
                    mTvThirdImage.setImageBitmap(unChooseBit);
                    mTvFourImage.setImageBitmap(unChooseBit);
                    mTvFirst.setSelected(false);
                    mTvSecond.setSelected(true);
                    mTvThird.setSelected(false);
                    mTvFour.setSelected(false);
                    mTvFive.setSelected(false);
                    // Same empty-list rule as the month tab: the selection changes and nothing is
                    // loaded.
                    if (quarterList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    String temp = quarterList.get(0).getDateRange();
                    mIvaDateRange = temp;
                    initData(true);
                }

                break;
            case R.id.integral_half_layout://半年
                if (mTvThird.isSelected()) {
                    showThirdPop(view, mTvThirdImage);
                } else {
                    firstIndex = 0;
                    secondIndex = 0;
                    fourIndex = 0;
                    mTvFirstImage.setImageBitmap(unChooseBit);
                    mTvSecondImage.setImageBitmap(unChooseBit);
                    mTvThirdImage.setImageBitmap(chooseBitDown);
                    mTvFourImage.setImageBitmap(unChooseBit);
                    mTvFirst.setSelected(false);
                    mTvSecond.setSelected(false);
                    mTvThird.setSelected(true);
                    mTvFour.setSelected(false);
                    mTvFive.setSelected(false);
                    // Same empty-list rule: the half-year tab is selected without a request.
                    if (halfList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    String temp = halfList.get(0).getDateRange();
                    mIvaDateRange = temp;
                    initData(true);
                }

                break;
            case R.id.integral_year_layout://年
                if (mTvFour.isSelected()) {
                    showFourPop(view, mTvFourImage);
                } else {
                    firstIndex = 0;
                    secondIndex = 0;
                    thirdIndex = 0;
                    mTvFirstImage.setImageBitmap(unChooseBit);
                    mTvSecondImage.setImageBitmap(unChooseBit);
                    mTvThirdImage.setImageBitmap(unChooseBit);
                    mTvFourImage.setImageBitmap(chooseBitDown);
                    mTvFirst.setSelected(false);
                    mTvSecond.setSelected(false);
                    mTvThird.setSelected(false);
                    mTvFour.setSelected(true);
                    mTvFive.setSelected(false);
                    // Same empty-list rule: the year tab is selected without a request.
                    if (yearList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    String temp = yearList.get(0).getDateRange();
                    mIvaDateRange = temp;
                    initData(true);
                }

                break;
            // The total tab has no popup, so every click reselects it and reloads. The other tabs'
            // indexes are not reset here.
            case R.id.integral_total://全部
                mTvFirstImage.setImageBitmap(unChooseBit);
                mTvSecondImage.setImageBitmap(unChooseBit);
                mTvThirdImage.setImageBitmap(unChooseBit);
                mTvFourImage.setImageBitmap(unChooseBit);
                mTvFirst.setSelected(false);
                mTvSecond.setSelected(false);
                mTvThird.setSelected(false);
                mTvFour.setSelected(false);
                mTvFive.setSelected(true);
                showProgressDialog("");
                mIvaDateRange = "";
                initData(true);
                break;
            // Attendance-mode week tab. It follows the same select-or-open-popup rule and writes
            // mJoinDataRange instead of mIvaDateRange.
            case R.id.join_week_layout://周
                if (mTvWeek.isSelected()) {
                    showWeekPop(view, mTvWeekImage);
                } else {
                    monthIndex = 0;
                    quarterIndex = 0;
                    mTvWeekImage.setImageBitmap(chooseBitDown);
                    mTvMonthImage.setImageBitmap(unChooseBit);
                    mTvQuarterImage.setImageBitmap(unChooseBit);
                    mTvWeek.setSelected(true);
                    mTvMonth.setSelected(false);
                    mTvQuarter.setSelected(false);
                    // With no week options the tab is selected but the previous mJoinDataRange
                    // stays.
                    if (weekList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    String temp = weekList.get(0).getDateRange();
                    mJoinDataRange = temp;
                    initData(true);
                }

                break;
            // Attendance-mode month tab. It resets the week and quarter indexes when it becomes
            // selected.
            case R.id.join_month_layout://月
                if (mTvMonth.isSelected()) {
                    showMonthPop(view, mTvMonthImage);
                } else {
                    weekIndex = 0;
                    quarterIndex = 0;
                    mTvWeekImage.setImageBitmap(unChooseBit);
                    mTvMonthImage.setImageBitmap(chooseBitDown);
                    mTvQuarterImage.setImageBitmap(unChooseBit);
                    mTvWeek.setSelected(false);
                    mTvMonth.setSelected(true);
                    mTvQuarter.setSelected(false);
                    if (joinMonthList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    String temp = joinMonthList.get(0).getDateRange();
                    mJoinDataRange = temp;
                    initData(true);
                }

                break;
            // Attendance-mode quarter tab. It resets the week and month indexes when it becomes
            // selected.
            case R.id.join_quarter_layout://季度
                if (mTvQuarter.isSelected()) {
                    showQuarterPop(view, mTvQuarterImage);
                } else {
                    monthIndex = 0;
                    weekIndex = 0;
                    mTvWeekImage.setImageBitmap(unChooseBit);
                    mTvMonthImage.setImageBitmap(unChooseBit);
                    mTvQuarterImage.setImageBitmap(chooseBitDown);
                    mTvWeek.setSelected(false);
                    mTvMonth.setSelected(false);
                    mTvQuarter.setSelected(true);
                    if (joinQuarterList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    String temp = joinQuarterList.get(0).getDateRange();
                    mJoinDataRange = temp;
                    initData(true);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the week popup below the tab, with the current weekIndex as the marked choice and a
     * fixed int argument that differs between popups. A pick shows the progress dialog, stores
     * that option's range, refreshes from page 1 and remembers the position for the next opening.
     */
    private void showWeekPop(View view, ImageView img) {
        if (weekList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, weekList, 0, weekIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mJoinDataRange = weekList.get(pos).getDateRange();
                initData(true);
                weekIndex = pos;
            }
        });
        // Flips the arrow to chooseBitUp once the popup is open. Choosing another tab resets it to
        // chooseBitDown or unChooseBit.
        img.setImageBitmap(chooseBitUp);
    }

    /**
     * Attendance-mode month popup. A pick sets mJoinDataRange from joinMonthList and remembers
     * monthIndex. Nothing opens when the list is empty.
     */
    private void showMonthPop(View view, ImageView img) {
        if (joinMonthList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, joinMonthList, 1, monthIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mJoinDataRange = joinMonthList.get(pos).getDateRange();
                initData(true);
                monthIndex = pos;
            }
        });
        img.setImageBitmap(chooseBitUp);
    }


    /**
     * Attendance-mode quarter popup, working like the week popup with joinQuarterList and
     * quarterIndex.
     */
    private void showQuarterPop(View view, ImageView img) {
        if (joinQuarterList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, joinQuarterList, 2, quarterIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mJoinDataRange = joinQuarterList.get(pos).getDateRange();
                initData(true);
                quarterIndex = pos;
            }
        });
        img.setImageBitmap(chooseBitUp);
    }

    /**
     * Average-mode month popup. A pick sets mIvaDateRange from monthList, refreshes and stores
     * firstIndex.
     */
    private void showFirstPop(View view, ImageView img) {
        if (monthList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, monthList, 1, firstIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mIvaDateRange = monthList.get(pos).getDateRange();
                initData(true);
                firstIndex = pos;
            }
        });
        img.setImageBitmap(chooseBitUp);
    }


    /**
     * Average-mode quarter popup, using quarterList and secondIndex.
     */
    private void showSecondPop(View view, ImageView img) {
        if (quarterList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, quarterList, 2, secondIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mIvaDateRange = quarterList.get(pos).getDateRange();
                initData(true);
                secondIndex = pos;
            }
        });
        img.setImageBitmap(chooseBitUp);
    }

    /**
     * Average-mode half-year popup. A pick updates mIvaDateRange and thirdIndex.
     */
    private void showThirdPop(View view, ImageView img) {
        if (halfList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, halfList, 0, thirdIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mIvaDateRange = halfList.get(pos).getDateRange();
                initData(true);
                thirdIndex = pos;
            }
        });
        img.setImageBitmap(chooseBitUp);
    }

    /**
     * Average-mode year popup. A pick updates mIvaDateRange and fourIndex, and nothing opens when
     * yearList is empty.
     */
    private void showFourPop(View view, ImageView img) {
        if (yearList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, img, yearList, 0, fourIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int pos) {
                showProgressDialog("");
                mIvaDateRange = yearList.get(pos).getDateRange();
                initData(true);
                fourIndex = pos;
            }
        });
        img.setImageBitmap(chooseBitUp);
    }


}
