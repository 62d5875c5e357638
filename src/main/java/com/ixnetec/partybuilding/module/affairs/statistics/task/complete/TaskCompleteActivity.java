/*
 * Shows, for one task, how far each organisation has completed it, in a pull-to-refresh list
 * loaded page by page. initViewAndData reads the task id, dates and title from the intent extras
 * and wires up the adapter and refresh layout. readyStartPresenter then asks the presenter for
 * page 1, and the presenter answers through updateList, emptyList or errorList. The tip button
 * asks the presenter to send a notice. The urge button opens a dialog, and the number from that
 * dialog is dialled once the call permission is granted.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.complete;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.dialog.UrgeDialog;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskCompleteAdapter;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskCompleteBean;
import com.ixnetec.partybuilding.module.life.branchpage.dialog.UpLoadDialog;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

public class TaskCompleteActivity extends ZnzbActivity<TaskCompleteContract.ITaskCompletePresenter>
        implements TaskCompleteContract.ITaskCompleteView, TaskCompleteAdapter.OnButtonClick, OnRefreshLoadMoreListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_assessDate)
    TextView mTvAssess;
    @BindView(R.id.tv_end_date)
    TextView mTvEnd;

    /**
     * Task id taken from the intent extras; while it is empty, initData sends no request.
     */
    private String id = "";
    /**
     * Number of pages received so far; initData requests page + 1.
     */
    private int page;
    private TaskCompleteAdapter mAdapter;
    /**
     * Number chosen in the urge dialog, kept so requestPermissionSucceed can dial it once the
     * permission result arrives.
     */
    private String phone = "";

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "任务完成情况", true);

        Bundle bundle = intent.getExtras();
        // Without extras, id stays empty, no list request is made, and the date and title views
        // keep their layout text.
        if (bundle != null) {
            id = bundle.getString("id");
            mTvAssess.setText("考核时间：" +
                    TimeUtils.YearMon(bundle.getLong("assess", 0L)));
            mTvEnd.setText("截止时间：" +
                    TimeUtils.YearMon(bundle.getLong("end", 0L)));

            mTvTitle.setText(bundle.getString("title"));

        }

        mAdapter = new TaskCompleteAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnButtonClick(this);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // The loading state stays until the first response switches it to success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {

            @Override
            public void onReload(View v, int status) {
                // A retry from the error or empty view starts again at page 1.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });

    }

    @Override
    protected TaskCompleteContract.ITaskCompletePresenter initPresenter() {
        TaskCompletePresenter iTaskCompletePresenter = new TaskCompletePresenter();
        iTaskCompletePresenter.setModule(new TaskCompleteModule());
        // Attaching this activity as the view lets the presenter reach updateList and the other
        // view callbacks.
        iTaskCompletePresenter.onAttachView(this);
        return iTaskCompletePresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_complete;
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    /**
     * true restarts at page 1 and false asks for the page after the last one received; page moves
     * only when a page arrives. The presenter treats page 1 as
     * ACTION_GET_LIST, which replaces the list, and any other page as ACTION_GET_MORE_LIST, which
     * appends.
     */
    private void initData(boolean b) {
        if (b) {
            page = 0;
        }
        if (StringUtils.isEmpty(id)) {
            return;
        }

        mPresenter.getList(page + 1, Constant.getUserId(), id);
    }

    @Override
    public void updateList(int action, List<TaskCompleteBean> taskCompleteBeans) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // The page is counted here rather than when the request is sent, so a failed request
        // leaves it unchanged and load more asks for the same page again. Example: after pages 1
        // and 2 arrive, page is 2 and the next load more requests 3.
        page++;

        if (action == TaskCompletePresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(taskCompleteBeans);

        } else {
            mAdapter.addDataAndRefresh(taskCompleteBeans);
        }

        // An empty page only reaches here from load more, because the presenter sends an empty
        // first page to emptyList instead. It ends the loading animation and turns load more off
        // until a later non-empty page turns it back on.
        if (taskCompleteBeans == null || taskCompleteBeans.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        // The empty and error states turn load more off, but a pull refresh or a reload can still
        // request page 1.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void tokenError() {
        super.tokenError();
        if (loadDataLayout != null) {
            // Switches to the error view, from which a reload requests page 1 again.
            loadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    public void closeRefreshing() {
        // Finishes whichever animation is running, refresh or load more; the state is read again
        // for the second check.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void success() {
        UpLoadDialog dialog = new UpLoadDialog(this);
        dialog.start();
        dialog.show();
    }

    /**
     * Sends the notice for this row's id as a String, which matches the String cast in
     * TaskCompleteModule.sendTip.
     */
    @Override
    public void onTipClick(TaskCompleteBean data) {
        // 通知提交资料
        mPresenter.sendTip(Constant.getUserId(), data.getId() + "");

    }

    @Override
    public void onCuiClick(TaskCompleteBean data) {
        // The urge dialog needs the row's first user and a role on the logged-in user; if either
        // is missing, a no-permission toast is shown and no dialog opens.
        if (data.getUser() == null || data.getUser().size() <= 0
                || data.getUser().get(0) == null || Constant.getUser().getRole() == null) {
            showToast("无权限操作");
            return;
        }

        // The first user is cast to User to read the mobile number and real name shown in the
        // dialog.
        String moblie = ((User) data.getUser().get(0)).getMobile();
        String user = ((User) data.getUser().get(0)).getRealName();
        String org = "";
        if (data.getPartyOrg() != null) {
            org = data.getPartyOrg().getFullName();
        }
        UrgeDialog dialog = new UrgeDialog(this);
        dialog.setText(org, user, moblie);
        dialog.setOnClickListener(new UrgeDialog.OnDialogClickListener() {
            @Override
            public void onClick(String mobile) {
                phone = mobile;
                // Dialling waits for the call permission; requestPermissionSucceed reads phone
                // once the permission is granted.
                requestPermissions(100, R.array.call_phone_runtime_permissions);
            }
        });
        dialog.show();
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
    protected void requestPermissionSucceed(int action, List<String> grantedPermissions) {
        super.requestPermissionSucceed(action, grantedPermissions);
        // If no number was stored, nothing is dialled.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialler with the number filled in and leaves placing the call to
        // the user.
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
