/*
 * Shows a paged ranking list that can be filtered by month, quarter, half year or year, or left
 * unfiltered, and opens a record screen when a ranked row that has a user is tapped. The presenter
 * first delivers the period menu to updateMenu, which fills the four option lists, takes the first
 * month range and sends the first request. Every filter change stores a new dateRange and calls
 * initData(true), which builds the page request from pageNo and dateRange. Results come back
 * through updateRangList, updateRangListMore, empty or errorList; these set the load layout status
 * and turn load-more on or off, and closeRefreshing ends whichever spinner is running. The
 * TextViews' selected flags track the current tab, and each tab's index field remembers the popup
 * row last picked for it.
 */
package com.ixnetec.partybuilding.module.community.integral.content;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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
import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralAdapter;
import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the ranking screen; it also receives row clicks from its own adapter through
 * onRecyclerViewItemClick.
 */
public class IntegralFragment extends ZnzbFragment<IntegralContract.IIntegralPresenter> implements IntegralContract.IIntegralView,
        BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The view fields below are assigned by IntegralFragment_ViewBinding and set to null on
     * unbind, which is why setLoadDataLayoutStatus and closeRefreshing check for null before using
     * them.
     */
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    LoadDataLayout mLoadLayout;
    /**
     * mTvFirst to mTvFour are bound to the month, quarter, half and year labels, and mTvFive to
     * the total option; each tab click in onViewClicked leaves exactly one of the five selected.
     */
    TextView mTvFirst;
    TextView mTvSecond;
    TextView mTvThird;
    TextView mTvFour;
    TextView mTvFive;
    /**
     * Arrow icons beside the four period tabs; onViewClicked and the popup methods swap them among
     * the three bitmaps decoded in initViewAndData.
     */
    ImageView mTvFirstImage;
    ImageView mTvSecondImage;
    ImageView mTvThirdImage;
    ImageView mTvFourImage;
    LinearLayout mBranchLayout;

    /*积分提示信息*/
    LinearLayout mTipLayout;
    ImageView mImageClose;

    private IntegralAdapter mAdapter;
    /**
     * unChooseBit goes on tabs that are not selected, chooseBitDown on a tab just selected, and
     * chooseBitUp on a tab whose popup has just been opened.
     */
    private Bitmap unChooseBit, chooseBitDown, chooseBitUp;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Each period has its option list and the index of the popup row last picked; the index is
     * passed to PopWindowUtil.showSecond as the current row and goes back to 0 when another tab is
     * chosen.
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
     * Number of pages received since the last refresh; the next request asks for pageNo + 1.
     */
    private int pageNo;
    /**
     * Period filter sent with every request; the total option sets it to an empty string.
     */
    private String dateRange = "";


    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }


    @Override
    protected IntegralContract.IIntegralPresenter initPresenter() {
        IntegralPresenter presenter = new IntegralPresenter();
        presenter.setModule(new IntegralModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // While the views are unbound mLoadLayout is null, and status updates that arrive then are
        // dropped.
        if (mLoadLayout != null) {
            mLoadLayout.setStatus(status);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // No ranking request is made here; the list stays in LOADING until updateMenu sends the
        // first request after the menu arrives.
        mBranchLayout.setVisibility(View.GONE);
        // Decoded once and shared by all four tab icons.
        unChooseBit = BitmapFactory.decodeResource(getResources(), R.drawable.unchoose_down);
        chooseBitDown = BitmapFactory.decodeResource(getResources(), R.drawable.choose_down);
        chooseBitUp = BitmapFactory.decodeResource(getResources(), R.drawable.choose_up);
        mAdapter = new IntegralAdapter();
        mLoadLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        //首次显示积分排行帮助
        if ((boolean) SharedPreferencesUtils.getParam(getActivity(), "isFirstIntegral", true)) {
            mTipLayout.setVisibility(View.VISIBLE);
        } else {
            mTipLayout.setVisibility(View.GONE);
        }
        // Pull-to-refresh and load-more both go through initData; only a refresh resets the page
        // counter.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(true);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The month tab starts out selected, which matches updateMenu taking its first dateRange
        // from the month list.
        mTvFirst.setSelected(true);
        // Reloading from the error or empty state starts again at page 1 with the current
        // dateRange.
        mLoadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int i) {
                initData(true);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Only the menu is requested at start; its arrival in updateMenu triggers the first list
        // load.
        mPresenter.loadMenu();
    }

    /**
     * A refresh restarts at page 1. Load-more asks for the page after the last one received, so the
     * first scroll asks for page 2; pageNo moves only when a page arrives.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        // A logged-in user with a user object gets the request variant that also carries their id;
        // otherwise only the page and range are sent.
        if (Constant.isIsLogin() && Constant.getUser() != null) {
            mPresenter.loadRangData(pageNo + 1, dateRange, Constant.getUser().getId());
        } else {
            mPresenter.loadRangData(pageNo + 1, dateRange);
        }

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Rows without an item or a user open nothing; otherwise the user's id goes to
        // RecordActivity under the key "id".
        if (mAdapter.getItem(position) != null) {
            if (mAdapter.getItem(position).getUser() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id",mAdapter.getItem(position).getUser().getId());
                IntentUtils.startActivity(getActivity(), RecordActivity.class,bundle);
            }
        }
    }

    @Override
    public void updateRangList(IntegralInfo info) {
        mLoadLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        List<IntegralInfo.Rank> data = info.getRank();
        mAdapter.setDataAndRefresh(data);
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void updateRangListMore(IntegralInfo info) {
        dismissProgressDialog();
        mLoadLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        List<IntegralInfo.Rank> data = info.getRank();
        mAdapter.addDataAndRefresh(data);
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void closeRefreshing() {
        //无论分页是否有数据，都在这里收起刷新。
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        // A second, separate check, because the layout is either refreshing or loading more, and
        // each state has its own finish call.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void errorList() {
        mLoadLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void empty() {
        // Load-more is switched off so scrolling cannot ask for pages past an empty result.
        mLoadLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    //更新菜单
    @Override
    public void updateMenu(MenuInfo menuInfo) {
        // A null menu sends no request and leaves the list in LOADING. For each period present, an
        // empty item list is replaced by one fallback item built from TimeUtils.longToYear of the
        // current time, so the tab still has an option. Otherwise the received list is used as it
        // is.
        if (menuInfo != null) {
            if (menuInfo.getMonth() != null) {
                List<MenuInfo.Item> month = menuInfo.getMonth().getItem();
                if (month == null || month.size() == 0) {
                    this.monthList.add(new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-01"));
                } else {
                    this.monthList = month;
                }
                // Only the month branch sets dateRange here; the other lists are read when their
                // tab or popup is picked. If getMonth() is null, dateRange keeps its current
                // value, which is empty on first load.
                mTvFirst.setText(menuInfo.getMonth().getName());
                if (monthList != null && monthList.size() > 0) {
                    dateRange = this.monthList.get(0).getDateRange();
                }
            }
            if (menuInfo.getQuarter() != null) {
                List<MenuInfo.Item> quarter = menuInfo.getQuarter().getItem();
                if (quarter == null || quarter.size() == 0) {
                    quarterList.add(new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-一季度"));
                } else {
                    quarterList = quarter;
                }
                mTvSecond.setText(menuInfo.getQuarter().getName());
            }
            if (menuInfo.getHalfYear() != null) {
                List<MenuInfo.Item> half = menuInfo.getHalfYear().getItem();
                if (half == null || half.size() == 0) {
                    halfList.add(new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis()) + "-上"));
                } else {
                    halfList = half;
                }
                mTvThird.setText(menuInfo.getHalfYear().getName());
            }
            if (menuInfo.getYear() != null) {
                List<MenuInfo.Item> year = menuInfo.getYear().getItem();
                if (year == null || year.size() == 0) {
                    yearList.add(new MenuInfo.Item(TimeUtils.longToYear(System.currentTimeMillis())));
                } else {
                    yearList = year;
                }
                mTvFour.setText(menuInfo.getYear().getName());
            }
            // One refresh after all the lists are filled, using the month range chosen above.
            initData(true);
        }

    }

    public void onViewClicked(View view) {
        // Tapping the tab that is already selected opens its option popup. Tapping another tab
        // selects it, resets the other tabs' indexes and icons, and reloads page 1 with that
        // period's first option. Resetting an index on the way out means the popup's current row
        // is 0 on return, matching the first option that is loaded.
        switch (view.getId()) {
            case R.id.integral_month_layout:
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
                    // With no options the tab is still marked selected but no request is sent, so
                    // the list keeps the previous period's rows.
                    if (monthList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    dateRange = monthList.get(0).getDateRange();
                    initData(true);
                }
                break;
            case R.id.integral_quarter_layout:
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
                    if (quarterList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    dateRange = quarterList.get(0).getDateRange();
                    initData(true);
                }
                break;

            case R.id.integral_half_layout:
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
                    if (halfList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    dateRange = halfList.get(0).getDateRange();
                    initData(true);
                }
                break;
            case R.id.integral_year_layout:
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
                    if (yearList.size() == 0) {
                        return;
                    }
                    showProgressDialog("");
                    dateRange = yearList.get(0).getDateRange();
                    initData(true);
                }
                break;
            // The total option has no popup: it clears every index and icon, sends an empty
            // dateRange, and reloads on every tap, even when it is already selected.
            case R.id.integral_total:
                firstIndex = 0;
                secondIndex = 0;
                thirdIndex = 0;
                fourIndex = 0;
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
                dateRange = "";
                initData(true);
                break;
            case R.id.integral_tip_close:
                // Hides the tip and stores false, so initViewAndData keeps it hidden on later
                // visits.
                mTipLayout.setVisibility(View.GONE);
                SharedPreferencesUtils.setParam(getActivity(), "isFirstIntegral", false);
                break;
        }
    }


    //展示第一级pop
    private void showFirstPop(View view, final ImageView self) {
        // An empty list opens no popup and leaves the icon unchanged. Otherwise the month options
        // open anchored at the tapped layout with firstIndex as the current row; picking a row
        // reloads page 1 for that month and stores the row in firstIndex.
        if (monthList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, self, monthList, 1, firstIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                showProgressDialog("");
                dateRange = monthList.get(position).getDateRange();
                initData(true);
                // initData reads only dateRange, so storing the index after the request is sent
                // does not change what is requested.
                firstIndex = position;
            }
        });
        self.setImageBitmap(chooseBitUp);
    }

    //展示第二级pop
    private void showSecondPop(View view, final ImageView self) {
        // Quarter counterpart of showFirstPop; the picked row is stored in secondIndex.
        if (quarterList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, self, quarterList, 2, secondIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                showProgressDialog("");
                dateRange = quarterList.get(position).getDateRange();
                initData(true);
                secondIndex = position;
            }
        });
        self.setImageBitmap(chooseBitUp);
    }

    //展示第三级pop
    private void showThirdPop(View view, final ImageView self) {
        // Half-year counterpart of showFirstPop; the picked row is stored in thirdIndex.
        if (halfList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, self, halfList, 0, thirdIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                showProgressDialog("");
                dateRange = halfList.get(position).getDateRange();
                initData(true);
                thirdIndex = position;
            }
        });
        self.setImageBitmap(chooseBitUp);
    }

    //展示第四级pop
    private void showFourPop(View view, final ImageView self) {
        // Year counterpart of showFirstPop; the picked row is stored in fourIndex.
        if (yearList.size() == 0) {
            return;
        }
        PopWindowUtil.showSecond(getActivity(), view, self, yearList, 0, fourIndex, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                showProgressDialog("");
                dateRange = yearList.get(position).getDateRange();
                initData(true);
                fourIndex = position;
            }
        });
        self.setImageBitmap(chooseBitUp);
    }


}
