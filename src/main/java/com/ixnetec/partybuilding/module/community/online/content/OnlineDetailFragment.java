/*
 * Shows one course series: a header filled from a saved OnlineBean, with a pageable, sortable list
 * of episodes below it. A load goes from the fragment through the presenter to the module's HTTP
 * call. The result comes back as updateList, emptyList or errorList. The pageNo and order fields
 * are shared by the refresh, load-more and sort controls, so every request carries the current
 * page and sort. Tapping an item opens PlayAcitivity with that item's playback URL.
 */
package com.ixnetec.partybuilding.module.community.online.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.community.online.bean.OnlineBean;
import com.ixnetec.partybuilding.module.community.online.content.bean.DetailAdapter;
import com.ixnetec.partybuilding.module.community.online.content.bean.OnlineDetailBean;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;
import com.ixnetec.partybuilding.view.HeaderViewPager;

import java.util.List;

public class OnlineDetailFragment extends HeaderViewPagerFragment<OnlineDetailContract.IOnlineDetailPresenter> implements OnlineDetailContract.IOnlineDetailView, OnRefreshLoadMoreListener {

    @BindView(R.id.online_detail_play_layout)
    LinearLayout mPlayLayout;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.headerViewPager)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.online_detail_image)
    ImageView mImage;
    @BindView(R.id.item_title)
    TextView mTitle;
    @BindView(R.id.online_count)
    TextView mTvCount;
    @BindView(R.id.online_total)
    TextView mTvTotal;
    @BindView(R.id.online_look)
    TextView mTvLook;
    @BindView(R.id.detail_order)
    TextView mOrder;
    @BindView(R.id.detail_order_image)
    ImageView mOrderImage;
    @BindView(R.id.smartLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    //结束的布局
    @BindView(R.id.layout_over)
    LinearLayout mLayout;

    @BindView(R.id.item_layout)
    RelativeLayout mItemLayout;

    @BindView(R.id.line)
    View mView;

    /**
     * pageNo counts the pages received since the last fresh load; order is 0 or 1 and is sent with
     * every request.
     */
    private DetailAdapter mAdapter;
    private int pageNo;
    private int order = 0;

    /**
     * Stores the bean under "info" and the status under "code" in the fragment's arguments.
     */
    public static OnlineDetailFragment newInstance(OnlineBean mOnlineBean,int liveStreamingStatus) {
        OnlineDetailFragment fragment = new OnlineDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("info",mOnlineBean);
        args.putInt("code",liveStreamingStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The module is set here so that it exists before readyStartPresenter triggers the first
     * loadData, which calls into it.
     */
    @Override
    protected OnlineDetailContract.IOnlineDetailPresenter initPresenter() {
        OnlineDetailPresenter mPresenter = new OnlineDetailPresenter();
        mPresenter.setModule(new OnlineDetailModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_online_detail_content;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // When a saved state bundle is present, the header is filled from the OnlineBean under
        // "info", and the item layout is hidden when "code" is 701.
        if (savedInstanceState != null) {
            OnlineBean mInfo = (OnlineBean) savedInstanceState.getSerializable("info");
            mPlayLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(mImage, mInfo.getCoverURL());
            mTitle.setText(mInfo.getTitle());
            mTvCount.setText(mInfo.getCourses() + "次");
            mTvTotal.setText(mInfo.getTotalHours() + "小时");
            mTvLook.setText(mInfo.getTotalPlayers() + "人次");
            if (savedInstanceState.getInt("code")==701){
                mItemLayout.setVisibility(View.GONE);
            }
        }
        order = 0;
        // The header pager asks this fragment for getScrollableView, so the header scrolls
        // together with the RecyclerView.
        scrollableLayout.setCurrentScrollableContainer(this);

        mAdapter = new DetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips order between 0 and 1 and swaps the label and icon. It then
                // reloads from page 1, so the list is replaced in the new order instead of being
                // appended to.
                if (order == 0) {
                    order = 1;
                    mOrder.setText("顺序");
                    mOrderImage.setImageResource(R.drawable.zhengxu);
                } else {
                    order = 0;
                    mOrder.setText("倒序");
                    mOrderImage.setImageResource(R.drawable.daoxu);
                }
                showProgressDialog("");
                initData(true);
            }
        });
        //初始化一开始的状态
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each row tap opens the player with that row's playback URL; the two integer extras are
        // always fixed values.
        mAdapter.setOnClick(new DetailAdapter.OnButtonClickListener()
        {
            @Override
            public void onClick(OnlineDetailBean bean)
            {
                Intent intent = new Intent(getActivity(), PlayAcitivity.class);
                intent.putExtra("videoPath", bean.getPlaybackURL());
                intent.putExtra("mediaCodec", 0);
                intent.putExtra("liveStreaming", 1);
                startActivity(intent);
            }
        });
    }


    /**
     * The first load, once the presenter is ready, asks for page 1 with the current order.
     */
    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    /**
     * A fresh load asks for page 1, otherwise for the page after the last one received; pageNo
     * moves only when a page arrives. Page 1 replaces the list and
     * any other page appends. For example, a refresh then two load-mores asks for pages 1, 2 and
     * 3.
     */
    private void initData(boolean isFresh) {
        if (isFresh) {
            pageNo = 0;
        }
        mPresenter.loadData(pageNo + 1, order);
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * pageNo goes up on every delivered page, including an empty load-more page. ACTION_GET_LIST
     * replaces the adapter's data, and any other action appends. An empty page arrives only for
     * load-more, because the presenter sends an empty first page to emptyList; in that case
     * load-more is stopped and "已经没有了" is shown. Example: after pages 1 and 2 arrive, pageNo is 2,
     * so the next load-more asks for page 3.
     */
    @Override
    public void updateList(int action, List<OnlineDetailBean> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        if (action == OnlineDetailPresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(data);
        } else {
            mAdapter.addDataAndRefresh(data);
        }
        if (data == null || data.size() == 0) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Each state is checked on its own, so whichever of refresh or load-more is running gets
     * finished; the null checks cover calls that arrive while refreshLayout is not bound.
     */
    @Override
    public void closeRefreshing() {
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * An empty first page hides the loading layout, the divider line and the end layout, and turns
     * off load-more.
     */
    @Override
    public void emptyList() {
        loadDataLayout.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        mLayout.setVisibility(View.GONE);
    }

    /**
     * A response whose code is not 1 shows the error state and blocks further paging.
     */
    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Asks for pageNo + 1 without resetting, so the new page is appended to the list.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(false);
    }

    /**
     * Pull-to-refresh resets pageNo and asks for page 1 again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(true);
    }
}
