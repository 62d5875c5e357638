/*
 * Shows the comment list for one item, whose id comes from the launching intent's "id" extra, and
 * lets the user post, like, delete and recommend comments. Pull-to-refresh, load-more and the
 * load-state layout's reload all call initData, which picks the logged-in or visitor request. The
 * presenter answers through updateList, empty, errorList, setLoadDataLayoutStatus and
 * closeRefreshing. Row actions record the row position in index, and in deleteIndex for deletes,
 * before sending; successLike later applies the reply to that position. Signed requests send the
 * time in milliseconds and ShaUtil.bin2hex of SIGN_KEY joined with an id and that time.
 */
package com.ixnetec.partybuilding.module.index.comment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.module.index.comment.bean.CommentAdapter;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

public class CommentActivity extends ZnzbActivity<ICommentContract.ICommentPresenter> implements ICommentContract.ICommentView, OnRefreshLoadMoreListener, CommentAdapter.OnDiggsListener {
    private static final int READ_PHONE_CODE = 100;
    // key prefixed to the signed request data
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * Set once a comment has been submitted. After that, setLoadDataLayoutStatus shows a toast
     * instead of changing the page state.
     */
    private boolean isAdd = false;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private CommentAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.comment_edit_text)
    EditText mEditText;
    @BindView(R.id.comment_submit)
    Button mButton;
    /**
     * Number of pages received since the last refresh. Requests ask for pageNo + 1.
     */
    private int pageNo;
    private final int LOGIN_CODE = 101;
    /**
     * Position of the last row acted on. successLike applies like and recommend results to this
     * row, so another click before the reply arrives changes which row is updated.
     */
    private int index = -1;
    /**
     * Position of the row whose delete request was sent last.
     */
    private int deleteIndex = -1;
    /**
     * Id of the item whose comments are shown. It stays 0 when the intent has no extras or no "id"
     * entry.
     */
    private int id;

    @Override
    protected ICommentContract.ICommentPresenter initPresenter() {
        CommentPresenter presenter = new CommentPresenter();
        presenter.setModule(new CommentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment;
    }


    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "心得", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        mAdapter = new CommentAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // Starts in the loading state. The first request is sent from readyStartPresenter, not
        // here.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                // A reload starts over from page 1.
                initData(true);
            }
        });

        mAdapter.setOnDiggsListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is enabled only while the text is non-empty by
                // StringUtils.isEmpty, and this is checked again on every edit.
                if (!StringUtils.isEmpty(s.toString())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    /**
     * A refresh restarts at page 1. Load-more asks for the page after the last one received;
     * pageNo moves only when a page arrives.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            //如果是下拉刷新
            pageNo = 0;
        }
        // Logged-in users fetch with their user id, visitors with Constant.getUid(). Both ask for
        // page pageNo + 1: after a refresh pageNo is 0, so page 1 is requested; after two pages
        // have arrived, a load-more asks for page 3.
        if (Constant.isIsLogin()) {
            //用户登录
            mPresenter.getUserComment(id, pageNo + 1, Constant.getUserId());
        } else {
            //用户未登录
            mPresenter.getComment(id, pageNo + 1, Constant.getUid());
        }
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // Once a comment has been submitted, a failure becomes a toast, so the list already shown
        // is not replaced by an error page.
        if (isAdd) {
            showToast("网络错误");
        } else {
            if (loadDataLayout != null) {
                loadDataLayout.setStatus(status);
            }
        }
    }

    @Override
    public void successComment(HttpResult httpResult) {
        showToast("评论成功");
        SoftInputUtil.closeSoftInput(this);
        // A non-zero point value from the reply is shown in a popup anchored to loadDataLayout.
        int point = httpResult.getPoint();
        if (point != 0) {
            PopWindowUtil.pointPop(this, loadDataLayout, point);
        }
        mEditText.setText("");
        // autoRefresh starts a refresh that reaches onRefresh, which reloads page 1 so the new
        // comment is listed.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void successLike(int type) {

        // The delete reply removes the row at deleteIndex. If the last acted-on row sat below it,
        // index moves up one so it still points at the same row: deleteIndex 2 and index 5 leave
        // index at 4.
        if (type == CommentPresenter.ACTION_DELETE_COMMENT) {
            //删除成功
            showToast("删除成功");
            mAdapter.remove(deleteIndex);
            if (index > deleteIndex) {
                index--;
            }
        } else if (type == CommentPresenter.ACTION_USER_LIKE_COMMENT || type == CommentPresenter.ACTION_VISITOR_LIKE_COMMENT) {
            //点赞成功
            showToast("点赞成功");
            // The payload (1 for like, 2 for unrecommend, 3 for recommend) is handed to
            // notifyItemChanged for the row at index.
            mAdapter.notifyItemChanged(index, 1);
        } else if (type == CommentPresenter.ACTION_INFORMATION_UNCOMMEND) {
            //取消推荐成功
            showToast("取消推荐成功");
            mAdapter.notifyItemChanged(index, 2);
        } else if (type == CommentPresenter.ACTION_INFORMATION_COMMEND) {
            //推荐成功
            showToast("推荐成功");
            mAdapter.notifyItemChanged(index, 3);
        }
        // Deleting the last row switches the page to the empty state.
        if (mAdapter.getItemCount() == 0) {
            empty();
        }
        PopupWindow popupWindow = PopWindowUtil.getPopupWindow();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        SoftInputUtil.closeSoftInput(this);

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
    public void closeRefreshing() {
        // Only the phase that is running is finished. The null checks cover calls that arrive
        // after unbind has cleared the fields.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void updateList(int type, List<Comment> responseData) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo counts every page delivered, empty ones included, so the next load-more asks for
        // the page after this one.
        pageNo++;
        // The first-page codes replace the list; the load-more codes append to it.
        if (type == CommentPresenter.ACTION_GET_COMMENT || type == CommentPresenter.ACTION_GET_USER_COMMENT) {
            //刷新成功
            mAdapter.setDataAndRefresh(responseData);
        } else {
            //上拉加载成功
            mAdapter.addDataAndRefresh(responseData);
        }
        // An empty or null page ends paging: load-more is disabled and the "已经没有了" message is
        // shown through showError.
        if (responseData == null || responseData.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");

        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData(true);
    }

    @OnClick(R.id.comment_submit)
    public void onViewClicked(View view) {
        // Visitors are sent to log in first. A successful login comes back through
        // onActivityResult, which reloads the list.
        if (!Constant.isIsLogin()) {
            IntentUtils.startActivityForResult(this, LoginActivity.class, null, LOGIN_CODE);
            return;
        }
        String content = mEditText.getText().toString();
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String timeString = String.valueOf(System.currentTimeMillis());
        // The signature covers SIGN_KEY, the item id and the timestamp in that order, and the same
        // timeString is sent with it.
        String sign = ShaUtil.bin2hex(SIGN_KEY + id + timeString);
        // From here on, failures reported through setLoadDataLayoutStatus become toasts.
        isAdd = true;

        mPresenter.editComment(id, userId + "", token, timeString, sign, content);
    }

    @Override
    public void onDiggsClick(int position) {
        // index is set before the null check, so even an ignored click changes the row that a
        // later reply is applied to.
        this.index = position;
        if (mAdapter.getItem(index) == null) {
            return;
        }
        // Logged-in likes send the user id and token; visitor likes send only Constant.getUid().
        if (Constant.isIsLogin()) {
            mPresenter.userLike(mAdapter.getItem(index).getId(), Constant.getUserId(), Constant.getToken());
        } else {
            mPresenter.visitorLike(mAdapter.getItem(index).getId(), Constant.getUid());
        }
    }


    @Override
    public void onImageClick(Comment comment) {
        if (comment.getUser() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", comment.getUser().getId());
        IntentUtils.startActivity(this, RecordActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(int position) {
        this.index = position;
        // deleteIndex is kept apart from index. A like or recommend click made before the delete
        // reply moves index but does not change which row is removed.
        this.deleteIndex = position;
        if (mAdapter.getItem(index) == null) {
            return;
        }
        String[] ids = new String[]{String.valueOf(mAdapter.getItem(index).getId())};
        String userId = Constant.getUserId();
        String timeString = String.valueOf(System.currentTimeMillis());
        // Unlike the other signatures, this one covers SIGN_KEY, the user id and the time, not the
        // comment id.
        String sign = ShaUtil.bin2hex(SIGN_KEY + userId + timeString);

        mPresenter.delete(ids, userId, Constant.getToken(), timeString, sign);
    }

    @Override
    public void onMoreClick(int position) {
        this.index = position;
        String roleId = "";
        // A user without a role sends an empty roleId.
        User.Role role = Constant.getUser().getRole();
        if (role != null) roleId = Constant.getUser().getRole().getId() + "";
        // This local id is the comment's id and hides the field holding the item id. It is the id
        // the signature below covers.
        int id = mAdapter.getItem(index).getId();
        String timeString = String.valueOf(System.currentTimeMillis());
        String sign = ShaUtil.bin2hex(SIGN_KEY + id + timeString);
        // Status 2 marks a recommended comment, so the click toggles it: recommended rows are
        // unrecommended and all others are recommended.
        if (mAdapter.getItem(index).getStatus() == 2) {
            //取消推荐
            mPresenter.uncommend(id, Constant.getUserId(), Constant.getToken(), timeString, sign, roleId);
        } else {
            //推荐
            mPresenter.commend(id, Constant.getUserId(), Constant.getToken(), timeString, sign, roleId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen reloads, now as a logged-in user from
        // page 1.
        if (requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            initData(true);
        }
    }



}
