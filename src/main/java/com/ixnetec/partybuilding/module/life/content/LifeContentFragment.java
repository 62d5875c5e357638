/*
 * Shows one tab of paged LifeInfoBean posts, chosen by id 1, 2 or 3. Pull-to-refresh and load-more
 * call the presenter, and the pages come back through updateList. Row buttons for like, commend,
 * uncommend and delete store the clicked row in index, and success later updates that row with a
 * payload or removes it. A receiver for the login broadcast refreshes the user id and permission
 * flags and passes them to the adapter; it is registered in initViewAndData and unregistered in
 * onDestroyView.
 */
package com.ixnetec.partybuilding.module.life.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.life.comment.LifeCommentActivity;
import com.ixnetec.partybuilding.module.life.content.bean.LifeAdapter;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;
import com.ixnetec.partybuilding.module.life.detail.LifeDetailActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeContentFragment extends HeaderViewPagerFragment<ILifeContentContract.ILifeContentPresenter> implements ILifeContentContract.ILifeContentView, LifeAdapter.OnButtonClick, BaseItemRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.load_layout)
    LoadDataLayout loadDataLayout;
    /**
     * Empty until a user is present; sent as is with list requests and deletes.
     */
    private String userId = "";
    /**
     * isCommon and isDelete come from IntUtil.isOne applied to the permission value with 3 and 4,
     * and both are passed to the adapter.
     */
    private boolean isCommon = false;
    private boolean isDelete = false;
    /**
     * Only the login action takes effect here; logout is in the filter but matches no branch.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("login")) {
                if (Constant.isIsLogin()) {
                    if(Constant.getUser()!=null){
                        userId = Constant.getUserId();
                        isCommon = IntUtil.isOne(Constant.getPerms(), 3);
                        isDelete = IntUtil.isOne(Constant.getPerms(), 4);
                        if (Constant.getUser().getPartyOrg() != null) {
                            // This comparison uses partyOrgId as it stood before the broadcast,
                            // because partyOrgId is overwritten with the user's org id only
                            // further down.
                            isBranch = partyOrgId.equals(Constant.getUser().getPartyOrg().getId());
                        }
                        if (infoAdapter != null) {
                            infoAdapter.setAdmin(isCommon, isDelete, isBranch);
                        }
                    }
                    if (Constant.getUser().getPartyOrg() != null) {
                        partyOrgId = Constant.getUser().getPartyOrg().getId();
                    }
                }
            }
        }

    };
    /**
     * The pages received. initData resets it to 0 on refresh and each page that arrives adds 1.
     */
    private int pageNo;
    /**
     * Tab selector. Values 1, 2 and 3 pick the request shape in initData, 3 also sets the empty
     * text, and any other value sends no request.
     */
    private int id;
    private LifeAdapter infoAdapter;
    private boolean isShow = true;
    private String partyOrgId = "";
    private boolean isBranch = false;
    /**
     * Row of the most recent button click, or -1 before any click; success acts on this row.
     */
    private int index = -1;
    /**
     * Holds every page received. The adapter gets this list once in initViewAndData, and
     * updateList changes it in place without handing it over again.
     */
    private List<LifeInfoBean> mList = new ArrayList<>();
    /**
     * Digg ids collected alongside the pages and passed to the adapter after each page.
     */
    private List<Integer> digList = new ArrayList<>();


    @Override


    protected ILifeContentContract.ILifeContentPresenter initPresenter() {
        // The module must be set and the view attached before the presenter is used.
        LifeContentPresenter presenter = new LifeContentPresenter();
        presenter.setModule(new LifeContentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void onCommentClick(View v, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", infoAdapter.getItem(position).getId());
        IntentUtils.startActivity(getActivity(), LifeCommentActivity.class, bundle);
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // These keys match the ones newInstance writes. Without this bundle, id stays 0 and no
        // list request is sent.
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("id");
            partyOrgId = savedInstanceState.getString("orgAdId");
            isShow = savedInstanceState.getBoolean("isShow", true);
        }
        if (Constant.getUser() != null) {
            userId = Constant.getUserId();
            isCommon = IntUtil.isOne(Constant.getPerms(), 3);
            isDelete = IntUtil.isOne(Constant.getPerms(), 4);
            // On this path isBranch is true only for role id 37, whereas the login receiver
            // compares party org ids instead.
            if (Constant.getUser().getRole() != null) {
                isBranch = Constant.getUser().getRole().getId()==37;
            }
        }
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("login");
        iFilter.addAction("logout");
        // Registered here and unregistered in onDestroyView; the two calls must stay paired for
        // each view.
        getActivity().registerReceiver(receiver, iFilter);
        // The adapter is built with the flags as they stand now; later changes reach it only
        // through setAdmin in the receiver.
        infoAdapter = new LifeAdapter(getActivity(), isCommon, isDelete, isBranch, id,isShow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(infoAdapter);
        infoAdapter.setDataAndRefresh(mList);
        // A zero change duration makes the notifyItemChanged updates in success apply without a
        // change animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        infoAdapter.setOnButtonClick(this);
        infoAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                initData(true);
            }
        });
        if (id==3){
            loadDataLayout.setEmptyText("暂无支部动态");
        }
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Requests page pageNo + 1, so a refresh asks for page 1. Example: after two pages pageNo is
     * 2, so load-more asks for page 3. Besides the page and user id, tab 2 adds "1", and tab 3
     * adds an empty string and partyOrgId.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        if (id==1){
            mPresenter.loadCircleData(pageNo + 1, userId);
        }else if (id==2){
            mPresenter.loadCircleData(pageNo + 1, userId,"1");

        }else if (id==3){
            mPresenter.loadCircleData(pageNo + 1, userId,"",partyOrgId);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    public void onDiggClick(View v, int index) {


        this.index = index;
        // A logged-in user likes with user id and token; otherwise only the uid from Constant is
        // sent.
        if (Constant.isIsLogin()){
            mPresenter.like( infoAdapter.getItem(index).getId(), Constant.getUserId(),Constant.getToken());
        }else {
            mPresenter.like( infoAdapter.getItem(index).getId(), Constant.getUid());
        }
    }

    @Override
    public void commendClick(View v, int index) {
        this.index=index;

        //获取timeStamp
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Constant.getUser() must be non-null here, so this handler needs a logged-in user. role
        // stays empty when the user has no role.
        String role="";


        //获取role
        if (Constant.getUser().getRole()!=null){
            role=Constant.getUser().getRole().getId()+"";

        }

        //获取信息id
        int  getId = infoAdapter.getItem(index).getId();
        //获取sign
        String token = "SIGN_SECRET_PLACEHOLDER"+getId+timeStamp;
        // sign is ShaUtil.bin2hex over the fixed prefix, the post id and this timeStamp, and the
        // same timeStamp string is sent along with it.
        String encrypt = ShaUtil.bin2hex(token);
        // A post whose commend is 1 gets uncommended; any other value commends it.
        if (infoAdapter.getItem(index).getCommend()==1){
            //取消推荐
            mPresenter.uncommend( getId, Constant.getUserId(),Constant.getToken(),timeStamp,encrypt,role);
        }else {
            mPresenter.commend( getId, Constant.getUserId(),Constant.getToken(),timeStamp,encrypt,role);
        }
    }

    @Override
    public void deleteClick(View v, int index) {
        this.index=index;
        //获取timeStamp
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String role="";

        //获取role
        if (Constant.getUser().getRole()!=null){
            role=Constant.getUser().getRole().getId()+"";

        }

        //获取信息id
        String[] userids = {infoAdapter.getItem(index).getId() + ""};
        //获取sign
        String token = "SIGN_SECRET_PLACEHOLDER"+userId+timeStamp;
        String encrypt = ShaUtil.bin2hex(token);
        // The post id is sent as a one-element string array. The sign here hashes userId with the
        // timestamp, not the post id.
        mPresenter.delete(userids, userId, Constant.getToken(),timeStamp,encrypt,role);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", infoAdapter.getItem(position).getId());
        // The detail screen gets the tab id under the key index.
        bundle.putBoolean("isBranch", isBranch);
        bundle.putInt("index",id);
        IntentUtils.startActivity(getActivity(), LifeDetailActivity.class, bundle);
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        super.setLoadDataLayoutStatus(status);
        if (loadDataLayout != null)
            loadDataLayout.setStatus(status);
    }

    @Override
    public void updateList(int action, HttpResult<List<LifeInfoBean>> result) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // The count rises before the emptiness check, so an empty page also counts.
        pageNo++;
        List<LifeInfoBean> mResult = result.getData();
        // The first page replaces the list and the digg ids. Any other action appends to both.
        if (action == LifeContentPresenter.ACTION_GET_CIRCLE_LIST) {
            mList.clear();
            digList.clear();
        }
        if (mResult != null) {
            mList.addAll(mResult);
        }
        if (result.getDiggIds() != null && result.getDiggIds().size() > 0) {
            digList.addAll(result.getDiggIds());
        }

        // The adapter gets the digg id list after every page, including empty pages.
        infoAdapter.setDigList(digList);
        // An empty or null page stops further load-more and shows "已经没有了".
        if (mResult == null || mResult.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            // A non-empty page turns load-more back on, for example after refreshing a list that
            // had run out.
            mRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        // Both errorList and empty turn off load-more until a later non-empty page turns it back
        // on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void success(int action, HttpResult result) {
        // Acts on index from the last button click. Delete removes the row; like, commend and
        // uncommend notify it with payloads 1, 2 and 3.
        if (action == LifeContentPresenter.ACTION_CIRCLE_DELETE) {
            infoAdapter.remove(index);
            showToast("删除成功");
        } else if (action == LifeContentPresenter.ACTION_CIRCLE_LIKE) {
           infoAdapter.notifyItemChanged(index, 1);
            showToast("点赞成功");
        }  else if (action == LifeContentPresenter.ACTION_CIRCLE_COMMEND) {
           infoAdapter.notifyItemChanged(index, 2);
            showToast("推荐成功");
        }else if (action == LifeContentPresenter.ACTION_CIRCLE_UNCOMMEND) {
            // On tab 2 an uncommended post is removed instead of updated.
            if (id==2){
                infoAdapter.remove(index);
            }else {
                infoAdapter.notifyItemChanged(index, 3);
            }
            showToast("取消推荐");
        }
        // Any success closes the shared popup if it is still open.
        PopupWindow mPopupWindow = PopWindowUtil.getPopupWindow();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // A non-zero point value shows the points popup anchored on loadDataLayout.
        int points = result.getPoint();
        if (points != 0) {
            PopWindowUtil.pointPop(getActivity(), loadDataLayout, points);
        }
    }

    @Override
    public void closeRefreshing() {
        // Finishes whichever of refresh or load-more is running; both states are checked.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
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

    /**
     * Writes no isShow key, and initViewAndData falls back to true when that key is absent.
     */
    public static LifeContentFragment newInstance(int position, String orgAdId) {
        LifeContentFragment fragment = new LifeContentFragment();
        Bundle args = new Bundle();
        args.putInt("id", position);
        args.putString("orgAdId", orgAdId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 获取实例
     *
     * @param id
     * @return
     */
    public static LifeContentFragment newInstance(int id, String orgAdId, boolean isShow) {
        LifeContentFragment f = new LifeContentFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("orgAdId", orgAdId);
        args.putBoolean("isShow", isShow);
        f.setArguments(args);
        return f;
    }

    /**
     * Shows the points popup for a non-zero value. autoRefresh then runs the refresh listener,
     * which reloads from page 1.
     */
    public void setRefresh(int points) {
        if (points != 0) {
            PopWindowUtil.pointPop(getActivity(), loadDataLayout, points);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }

    }



}
