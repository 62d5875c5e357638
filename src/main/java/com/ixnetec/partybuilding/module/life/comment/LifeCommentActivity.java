/*
 * Shows the comments of one life-circle post, named by the "id" extra, and lets the user page
 * through, post, delete, like, commend and uncommend them. Every action goes through the
 * presenter. Answers come back as updateList for pages, success for finished actions, and empty,
 * errorList or setLoadDataLayoutStatus otherwise. Fields carry state from request to callback:
 * pageNo chooses the next page, index and deleteIndex name the adapter row a result applies to,
 * and isAdd marks a pending post.
 */
package com.ixnetec.partybuilding.module.life.comment;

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
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

public class LifeCommentActivity extends ZnzbActivity<ILifeCommentContract.ILifeCommentPresenter> implements ILifeCommentContract.ILifeCommentView, OnRefreshLoadMoreListener, CommentAdapter.OnDiggsListener {

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    RelativeLayout mToolBar;
    LoadDataLayout loadDataLayout;
    EditText mEditText;
    Button mButton;
    /**
     * Count of pages delivered since the last refresh; every list request asks for page pageNo +
     * 1.
     */
    private int pageNo;
    private CommentAdapter mAdapter;
    private int id;
    /**
     * True from submit until the post succeeds or a status change arrives. While it is set,
     * setLoadDataLayoutStatus shows a toast instead of swapping the list for a status screen.
     */
    private boolean isAdd = false;


    @Override
    protected ILifeCommentContract.ILifeCommentPresenter initPresenter() {
        LifeCommentPresenter mPresenter = new LifeCommentPresenter();
        mPresenter.setModule(new LifeCommentModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "评论", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, and id also stays 0 when there is no bundle.
            id = bundle.getInt("id");
        }

        mEditText.setCompoundDrawables(null, null, null, null);
        mEditText.setHint("请输入");
        mButton.setText("发送");
        mAdapter = new CommentAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        mAdapter.setOnDiggsListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is enabled only while the box holds text according to
                // StringUtils.isEmpty.
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        initData(true);
    }

    /**
     * 加载评论列表：已登录用户传用户id，游客传uid
     *
     * @param isRefresh true 从第一页重新加载，false 加载已收到的最后一页的下一页
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            // Resetting to 0 makes the request ask for page 1. updateList raises pageNo for each
            // delivered page, so after pages 1 and 2 a load-more asks for page 3.
            pageNo = 0;
        }
        // Both calls pass the post id, the page number and an identity string, in the order the
        // module casts them.
        if (Constant.isIsLogin()) {
            mPresenter.getUserLifeComment(id, pageNo + 1, Constant.getUserId());
        } else {
            mPresenter.getLifeComment(id, pageNo + 1, Constant.getUid());
        }
    }


    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        // Load-more is turned off so an empty or failed list cannot trigger a next-page request.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void closeRefreshing() {
        // The null checks cover calls after the views are unbound, and each branch ends only the
        // animation that is actually running.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新列表
     *
     * @param data
     */
    @Override
    public void updateList(int type, List<Comment> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo rises for every delivered page, empty ones included. The two first-load types
        // replace the adapter contents; any other type, such as the load-more variants, appends to
        // them.
        pageNo++;
        if (type == LifeCommentPresenter.ACTION_GET_COMMENT || type == LifeCommentPresenter.ACTION_GET_USER_COMMENT) {
            mAdapter.setDataAndRefresh(data);
        } else {
            mAdapter.addDataAndRefresh(data);
        }
        // An empty page ends paging: the load-more animation stops, load-more is disabled and
        // showError informs the user.
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void success(int type, HttpResult result) {
        switch (type) {
            case LifeCommentPresenter.ACTION_DELETE_COMMENT:
                showToast("删除成功");
                // Removes the row saved in deleteIndex. If index points past that row because a
                // like or commend was started on a later row in the meantime, index moves down
                // one. That keeps the later notifyItemChanged on the same comment: deleting row 2
                // while index is 5 leaves index at 4.
                mAdapter.remove(deleteIndex);
                if (index > deleteIndex) {
                    index--;
                }
                if (mAdapter.getItemCount() == 0) {
                    empty();
                }
                break;
            case LifeCommentPresenter.ACTION_USER_LIKE_COMMENT:
            case LifeCommentPresenter.ACTION_VISITOR_LIKE_COMMENT:
                showToast("点赞成功");
                // Each action passes its own payload value, so CommentAdapter can redraw just the
                // affected part of the row at index.
                mAdapter.notifyItemChanged(index, 1);
                break;
            case LifeCommentPresenter.ACTION_INFORMATION_UNCOMMEND:
                showToast("取消推荐成功");
                mAdapter.notifyItemChanged(index, 2);
                PopupWindow p = PopWindowUtil.getPopupWindow();
                if (p != null && p.isShowing()) {
                    p.dismiss();
                }
                break;
            case LifeCommentPresenter.ACTION_INFORMATION_COMMEND:
                showToast("推荐成功");
                mAdapter.notifyItemChanged(index, 3);
                PopupWindow pw = PopWindowUtil.getPopupWindow();
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
                break;
            // Every type not listed above, including adding a comment, counts as a posted comment.
            // The keyboard closes, and a points popup shows when the result's point is nonzero.
            // The box is then cleared, autoRefresh reloads page 1 through onRefresh, and RESULT_OK
            // is set for the caller.
            default:
                showToast("评论成功");
                isAdd = false;
                SoftInputUtil.closeSoftInput(this);
                if (result.getPoint() != 0) {
                    PopWindowUtil.pointPop(this, mToolBar, result.getPoint());
                }
                mEditText.setText("");
                mRefreshLayout.autoRefresh();
                setResult(RESULT_OK);
                break;
        }
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // A status change during a pending post becomes a toast and ends the pending state,
        // leaving the current list as it was.
        if (isAdd) {
            showToast("网络错误");
            isAdd = false;
        } else {
            if (loadDataLayout != null) {
                loadDataLayout.setStatus(status);
            }
        }
    }


    private void submit() {

        // Visitors go to login first. onActivityResult reloads page 1 when login returns
        // RESULT_OK, and the typed text stays in the box for another send.
        if (!Constant.isIsLogin()) {
            IntentUtils.startActivityForResult(this, LoginActivity.class, null, LOGIN_CODE);
            return;
        }
        String content = mEditText.getText().toString();
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String nonce = String.valueOf(System.currentTimeMillis());
        // The nonce is the current time in milliseconds, and the signature is ShaUtil.bin2hex over
        // a fixed prefix, the post id and the nonce. Arguments follow the order addComment casts
        // them in: the int post id, then user id, token, nonce, signature and content.
        String SHASign = ShaUtil.bin2hex("YOUR_SIGN_SALT" + id + nonce);
        isAdd = true;
        mPresenter.editLifeComment(id, "" + userId, token, nonce, SHASign, content);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            initData(true);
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
     * Request code that onActivityResult matches to recognise the return from the login screen.
     */
    private final int LOGIN_CODE = 10001;

    @Override
    public void onDeleteClick(int index) {
        // deleteIndex is kept apart from index, so a like or commend click made before the delete
        // answer arrives cannot change which row success removes.
        this.index = index;
        this.deleteIndex = index;
        if (mAdapter.getItem(index) == null) {
            return;
        }
        String[] ids = new String[]{String.valueOf(mAdapter.getItem(index).getId())};
        // This signature is computed over the user id and the nonce. The arguments follow
        // deleteComment's casts: the id array, then user id, token, nonce and signature.
        String mUserId = Constant.getUserId(), mToken = Constant.getToken(), mNonce = String.valueOf(System.currentTimeMillis()), mSHASign = ShaUtil.bin2hex("YOUR_SIGN_SALT" + mUserId + mNonce);
        mPresenter.delete(ids, mUserId, mToken, mNonce, mSHASign);
    }

    /**
     * Row of the latest row action, which success refreshes; it is -1 until a row is clicked.
     */
    private int index = -1;
    private int deleteIndex = -1;

    @Override
    public void onDiggsClick(int index) {
        this.index = index;
        if (mAdapter.getItem(index) == null) {
            return;
        }
        // Logged-in likes send the comment id, user id and token; visitor likes send the comment
        // id and uid.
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
    public void onMoreClick(int index) {
        this.index = index;
        String roleId = "";
        if (Constant.getUser().getRole() != null)
            roleId = Constant.getUser().getRole().getId() + "";
        int id = mAdapter.getItem(index).getId();
        String nonce = String.valueOf(System.currentTimeMillis());
        String SHASign = ShaUtil.bin2hex("YOUR_SIGN_SALT" + id + nonce);
        // Status 2 leads to an uncommend request, and any other status to a commend request. Both
        // send comment id, user id, token, nonce, signature and role id; the role id stays an
        // empty string when the user has no role.
        if (mAdapter.getItem(index).getStatus() == 2) {
            mPresenter.uncommend(id, Constant.getUserId(), Constant.getToken(), nonce, SHASign, roleId);
        } else {
            mPresenter.commend(id, Constant.getUserId(), Constant.getToken(), nonce, SHASign, roleId);
        }
    }
}
