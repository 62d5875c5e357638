/*
 * Lists live rooms with paging and lets the user watch a stream, open a room's details or start
 * pushing a stream. initData sends requests to LivePresenter: the signed per-user list when logged
 * in, the public list otherwise. The answers come back through updateList, empty or errorList. A
 * tap on a room opens a player or a detail page according to its live status. A tap on a room's
 * button may push at once or ask the presenter for the room's status. Push URLs from updateLive
 * and from the demo button wait for the permissions in request 200 before gotoPush opens
 * PushActivity.
 */
package com.ixnetec.partybuilding.module.community.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.bean.PlayPushInfo;
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.community.live.bean.LiveAdapter;
import com.ixnetec.partybuilding.module.community.live.bean.LiveInfo;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;
import com.ixnetec.partybuilding.module.community.push.EncodingConfig;
import com.ixnetec.partybuilding.module.community.push.push.PushActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

public class LiveActivity extends ZnzbActivity<ILiveContract.ILivePresenter> implements ILiveContract.ILiveView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener
        , LiveAdapter.OnButtonClickListener {

    /**
     * updateList shows mRightLayout and labels mTvRight when a result has livePerm 1; nothing in
     * this class hides them again.
     */
    RecyclerView mRecyclerView;
    LoadDataLayout loadDataLayout;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    TextView mTvRight;
    FrameLayout mRightLayout;

    private LiveAdapter mAdapter;
    /**
     * The pages received since the last refresh; 1 is the first page.
     */
    private int pageNo;
    /**
     * Set by updateLive to the last push URL received, and cleared by the demo button.
     */
    private String pushUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected ILiveContract.ILivePresenter initPresenter() {
        // As in the link list, the presenter gets its module and this view before it is returned
        // and used.
        LivePresenter presenter = new LivePresenter();
        presenter.setModule(new LiveModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "直播间", true);
        mAdapter = new LiveAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnButtonClickListener(this);
        // The reload button on the error or empty state starts again at page 1.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });
        // Uses the same request code 200 as updateLive, so both paths end in gotoPush(pushUrl) once
        // the permissions are granted; the demo button clears pushUrl first.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushUrl = "";
                requestPermissions(200, R.array.sdCard_camera_runtime_permissions);
            }
        });
    }

    /**
     * The request asks for the page after the last one received; pageNo moves only when a page
     * arrives.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        // Logged-in users get the per-user list, sent with userId, token, timestamp and sign.
        // ShaUtil.bin2hex builds the sign from the fixed prefix, the user id and the same
        // timestamp string that is sent beside it.
        if (Constant.isIsLogin()) {
            String userId = Constant.getUserId();
            String token = Constant.getToken();
            String timestamp = String.valueOf(System.currentTimeMillis());
            String sign = ShaUtil.bin2hex("YOUR_SIGN_SECRET" + userId + timestamp);
            mPresenter.getUserList(pageNo + 1, userId, token, timestamp, sign);
        } else {
            mPresenter.getList(pageNo + 1);
        }
    }


    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    @Override
    public void updateList(int action, HttpResult<List<LiveInfo>> result) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo is counted only when a page is delivered, so a failed load-more asks for the same
        // page again.
        pageNo++;
        // This is the only place that grants push mode; once any page has livePerm 1, the demo
        // button and the adapter's push flag stay on.
        if (result.getLivePerm() == 1) {
            mRightLayout.setVisibility(View.VISIBLE);
            mTvRight.setText("直播演示");
            mAdapter.setPush(true);
        }
        // First pages replace the list and send an empty result to empty(); other actions
        // append.
        if (action == LivePresenter.ACTION_GET_LIVE || action == LivePresenter.ACTION_GET_USER_LIVE) {
            if (result.getData() == null || result.getData().size() == 0) {
                empty();
            } else {
                mAdapter.setDataAndRefresh(result.getData());
            }
        } else {
            mAdapter.addDataAndRefresh(result.getData());
        }

        // Any empty page, first or later, closes and disables load-more and shows the no-more
        // message; a non-empty page turns load-more back on.
        if (result.getData() == null || result.getData().size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void closeRefreshing() {
        // Closes whichever indicator is running; a layout that is null or idle is left alone.
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void success(PlayPushInfo info) {
        // Opens the push screen at once, without the permission request that updateLive makes; an
        // empty URL does nothing.
        if (!StringUtils.isEmpty(info.getPushURL())) {
            gotoPush(this, info.getPushURL());
        }
    }

    @Override
    public void updateLive(PlayInfo info) {
        // pushUrl is saved before the permission request so that requestPermissionSucceed can read
        // it when permission is granted. An empty URL is still saved, but no request is made.
        pushUrl = info.getPushURL();
        if (StringUtils.isEmpty(pushUrl)) {
            return;
        }
        requestPermissions(200, R.array.sdCard_camera_runtime_permissions);
    }

    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> grantPermissions) {
        super.requestPermissionSucceed(requestCode, grantPermissions);
        switch (requestCode) {
            case 200: {
                // gotoPush gets whatever pushUrl holds when permission is granted, so the demo
                // button's empty string starts PushActivity with isPush false.
                gotoPush(this, pushUrl);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(true);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Status 1 plays the live stream URL, 0 and 2 open the detail page by room id, and 3 plays
        // the playback URL; other values do nothing.
        int liveStatus = mAdapter.getItem(position).getLiveStatus();
        if (liveStatus == 1) {//直播中
            String pullUrl = mAdapter.getItem(position).getPlayURL();
            Intent intent = new Intent(this, PlayAcitivity.class);
            intent.putExtra("videoPath", pullUrl);
            // Both player paths send the same mediaCodec 0 and liveStreaming 1 extras; only the
            // video path differs.
            intent.putExtra("mediaCodec", 0);
            intent.putExtra("liveStreaming", 1);
            startActivity(intent);
        } else if (liveStatus == 2 || liveStatus == 0) {//预播或过期
            Bundle bundle = new Bundle();
            bundle.putInt("id", mAdapter.getItem(position).getId());
            IntentUtils.startActivity(this, LifeDetailActivity.class, bundle);
        } else if (liveStatus == 3) {//点播
            String livePlayback = mAdapter.getItem(position).getPlaybackURL();
            Intent intent = new Intent(this, PlayAcitivity.class);
            intent.putExtra("videoPath", livePlayback);
            intent.putExtra("mediaCodec", 0);
            intent.putExtra("liveStreaming", 1);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(LiveInfo item) {
        // Status 0 only shows a toast. Status 2 before its expire time pushes to the room's own
        // URL; after expiry but past startDate it asks the presenter for the room's status. Other
        // statuses do nothing.
        if (item.getLiveStatus() == 0) {
            showToast("亲，还开播未到时间！");
        } else if (item.getLiveStatus() == 2) {
            long currentTimeMillis = System.currentTimeMillis();
            if (item.getExpire() > currentTimeMillis) {
                if (StringUtils.isEmpty(item.getPushURL())) {
                    return;
                }
                gotoPush(this, item.getPushURL());
            } else {
                // For example, with expire 1000, a tap at time 1200 asks for the status only if
                // startDate is below 1200; with startDate 1500 the tap does nothing.
                if (currentTimeMillis > item.getStartDate()) {
                    if (Constant.isIsLogin()) {
                        long timestamp = System.currentTimeMillis();
                        // The signed call adds user id, token, timestamp and sign after the fixed
                        // first tag and the room id, and the sign uses the same timestamp that is
                        // sent.
                        String sign = ShaUtil.bin2hex("YOUR_SIGN_SECRET" + Constant.getUserId() + timestamp);
                        mPresenter.liveStatus("znzb", item.getId() + "", Constant.getUserId(), Constant.getToken(), String.valueOf(timestamp), sign);
                    } else {
                        mPresenter.liveStatus("znzb", item.getId() + "");
                    }
                }
            }
        }

    }

    public static void gotoPush(Context context, String pushUrl) {
        Intent intent = new Intent(context, PushActivity.class);
        // isPush is false for an empty URL. INPUT_TEXT carries the URL itself, and a new default
        // EncodingConfig is passed with it.
        intent.putExtra("isPush", !StringUtils.isEmpty(pushUrl));
        intent.putExtra("INPUT_TYPE", 0);
        intent.putExtra("INPUT_TEXT", pushUrl);
        intent.putExtra("TRANSFER_MODE_QUIC", false);
        intent.putExtra("AUDIO_CHANNEL_STEREO", true);
        intent.putExtra("EncodingConfig", new EncodingConfig());
        context.startActivity(intent);
    }
}
