/*
 * Shows a paged comment list for one item and lets the user like, delete, recommend or post
 * comments, split into view, presenter and module. Taps and refresh gestures call initData or the
 * presenter's request methods with positional arguments. DetailCommentPresenter turns each reply
 * into a call back here to success, empty, error or updateList. The fields pageNo, index and
 * deleteIndex carry state across that round trip, so each reply is applied to the row that was
 * tapped last. Login state read from Constant picks user or visitor requests, and id == -1 chooses
 * an inline comment box over a join link that opens LifeCommentActivity.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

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
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.community.lifecomment.LifeCommentActivity;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.module.index.comment.bean.CommentAdapter;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

/**
 * 评论
 */
public class DetailCommentFragment extends HeaderViewPagerFragment<IDetailCommentContract.IDetailCommentPresenter>
        implements IDetailCommentContract.IDetailCommentView, CommentAdapter.OnDiggsListener, OnRefreshLoadMoreListener {

    // 请求签名用的盐值
    private static final String SIGNATURE_SALT = "YOUR_SIGNATURE_SALT";

    /**
     * These view fields are package-private because DetailCommentFragment_ViewBinding writes them
     * directly in its constructor and sets them back to null in unbind.
     */
    Button mBtnSub;
    EditText mEditText;
    TextView mTvJoin;
    RecyclerView mRecyclerView;
    private CommentAdapter mAdapter;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;
    /**
     * -1 shows the inline editor and selects the online list endpoints in the module; any other
     * value is sent as the first list parameter, and the join link is shown instead.
     */
    private int id;
    /**
     * The pages received since the last refresh. A refresh resets it to 0 and each page that
     * arrives adds one.
     */
    private int pageNo;
    /**
     * Row of the last like, delete or recommend tap. success() applies like and recommend results
     * to this row, so another tap before the reply arrives changes which row is updated.
     */
    private int index = -1;
    /**
     * Row whose delete request was sent last.
     */
    private int deleteIndex = -1;


    /**
     * Puts id into the argument bundle under the key "id", the same key initViewAndData reads back
     * from a saved state.
     */
    public static DetailCommentFragment newInstance(int id) {
        DetailCommentFragment fragment = new DetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life_detail_content;
    }

    @Override
    protected IDetailCommentContract.IDetailCommentPresenter initPresenter() {
        // The module must be set and the view attached before the presenter is returned, because
        // every request method calls mModule and every reply calls mView.
        DetailCommentPresenter detailCommentPresenter = new DetailCommentPresenter();
        detailCommentPresenter.setModule(new DetailCommentModule());
        detailCommentPresenter.onAttachView(this);
        return detailCommentPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // After the fragment is recreated, id comes back from the saved state under the same key.
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("id");
        }

        // In inline mode the user types and submits here; otherwise the join text opens
        // LifeCommentActivity, and the editor and button stay hidden.
        if (id == -1) {
            mTvJoin.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            mBtnSub.setVisibility(View.VISIBLE);
        } else {
            mTvJoin.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);
            mBtnSub.setVisibility(View.GONE);
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is enabled only while StringUtils.isEmpty reports the text as
                // non-empty, so the button can't send a blank comment.
                if (!StringUtils.isEmpty(s.toString())) {
                    mBtnSub.setEnabled(true);
                } else {
                    mBtnSub.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mAdapter = new CommentAdapter(getActivity());
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        // Shows the loading state until the first reply switches it to success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnDiggsListener(this);
    }

    @Override
    protected void readyStartPresenter() {
        // The first load is treated as a refresh, so it asks for page 1 and the reply replaces the
        // list.
        initData(true);
    }

    /**
     * Arguments go in the order id, pageNo, uid, and the presenter and module read them by
     * position. For example, a load-more after page 2 sends page 3. Since that is not 1, it is
     * tagged as a MORE action and appended.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        // Logged-in users send their user id to the user list endpoints and visitors send
        // Constant.getUid(). The presenter tags the two with different action codes.
        if (Constant.isIsLogin()) {
            mPresenter.getUserComment(id, pageNo + 1, Constant.getUserId());
        } else {
            mPresenter.getComment(id, pageNo + 1, Constant.getUid());
        }
    }

    @Override
    public void success(int action) {
        // After a post, the box is cleared only in inline mode and the keyboard is closed.
        // autoRefresh then reloads from page 1, so the new comment appears.
        if (action == DetailCommentPresenter.ACTION_USER_ADD_COMMENT) {
            if (id == -1)
                mEditText.setText("");
            SoftInputUtil.closeSoftInput(getActivity());
            showToast("评论成功");
            mRefreshLayout.autoRefresh();
        } else if (action == DetailCommentPresenter.ACTION_VISITOR_LIKE_COMMENT || action == DetailCommentPresenter.ACTION_USER_LIKE_COMMENT) {
            showToast("点赞成功");
            // Payload 1 tells the adapter which partial change to bind for the row at index;
            // payloads 2 and 3 below do the same for unrecommend and recommend.
            mAdapter.notifyItemChanged(index, 1);
        } else if (action == DetailCommentPresenter.ACTION_DELETE_COMMENT) {
            showToast("删除成功");
            // Removes the row whose delete was sent last. If a later tap on another row stored a
            // larger index, that row has moved up by one, so index follows it. For example, delete
            // row 2, then like row 5 before the reply arrives: row 5 becomes row 4 and index
            // becomes 4.
            mAdapter.remove(deleteIndex);
            if (index > deleteIndex) {
                index--;
            }
            // Removing the last row switches to the empty state and stops load-more.
            if (mAdapter.getItemCount() == 0) {
                empty();
            }
        } else if (action == DetailCommentPresenter.ACTION_INFORMATION_UNCOMMEND) {
            showToast("取消推荐成功");
            mAdapter.notifyItemChanged(index, 2);
        } else if (action == DetailCommentPresenter.ACTION_INFORMATION_COMMEND) {
            showToast("推荐成功");
            mAdapter.notifyItemChanged(index, 3);
        }

        // This runs for every action, so any popup left open by PopWindowUtil closes once a reply
        // succeeds.
        PopupWindow popupWindow = PopWindowUtil.getPopupWindow();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }


    }

    @Override
    public void empty() {
        // Load-more is turned off so the user can't page past an empty list; pull-to-refresh stays
        // enabled as a way to retry.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void error() {
        // The presenter calls this for a failed list load and also for a failed delete; either one
        // switches the whole layout to the error status.
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void closeRefreshing() {
        // Each state is checked, so only the gesture that is running gets finished. The null check
        // covers calls that arrive after the views are unbound.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void updateList(int action, List<Comment> lists) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Counts every page that arrives, empty ones included, and initData asks for pageNo + 1.
        // For example, a refresh returns page 1 and sets pageNo to 1, so the next load-more asks
        // for page 2.
        pageNo++;
        // First-page actions replace the adapter data, and MORE actions append to it.
        if (action == DetailCommentPresenter.ACTION_GET_COMMENT || action == DetailCommentPresenter.ACTION_GET_USER_COMMENT) {
            mAdapter.setDataAndRefresh(lists);
        } else {
            mAdapter.addDataAndRefresh(lists);
        }

        // An empty or null list only arrives here from a MORE request, because the presenter
        // routes an empty first page to empty(). In that case paging ends and a no-more message is
        // shown.
        if (lists == null || lists.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onDiggsClick(int index) {
        // index is stored before the null check so that success() later updates this row.
        this.index = index;
        if (mAdapter.getItem(index) == null)
            return;
        // A logged-in like sends the user id and token; a visitor like sends only
        // Constant.getUid().
        if (Constant.isIsLogin()) {
            mPresenter.userLike(mAdapter.getItem(index).getId(), Constant.getUserId(), Constant.getToken());
        } else {
            mPresenter.visitorLike(mAdapter.getItem(index).getId(), Constant.getUid());
        }
    }

    @Override
    public void onImageClick(Comment comment) {
        // A comment without a user opens nothing; otherwise the author's id opens RecordActivity.
        if (comment.getUser() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", comment.getUser().getId());
        IntentUtils.startActivity(getActivity(), RecordActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(int index) {
        this.index = index;
        // Both fields take the row. deleteIndex marks the row to remove, while index is what a
        // later like or recommend tap may overwrite.
        this.deleteIndex = index;
        if (mAdapter.getItem(index) == null)
            return;
        // deleteComment takes an array of ids, here with a single element.
        String[] commentId = new String[]{String.valueOf(mAdapter.getItem(index).getId())};

        String uid = Constant.getUserId();
        String timesstamp = String.valueOf(System.currentTimeMillis());
        // The signature is built from the salt, user id and timestamp, concatenated in that order
        // and passed through ShaUtil.bin2hex. The same timestamp string is sent with the request.
        String signatrue = ShaUtil.bin2hex(SIGNATURE_SALT + uid + timesstamp);
        mPresenter.deleteComment(commentId, uid, Constant.getToken(), timesstamp, signatrue);
    }

    @Override
    public void onMoreClick(int index) {
        this.index = index;
        // roleId stays an empty string when the user has no role.
        String roleId = "";

        User.Role role = Constant.getUser().getRole();
        if (role != null) {
            roleId = "" + Constant.getUser().getRole().getId();
        }
        int commentId = mAdapter.getItem(index).getId();
        String timesstamp = String.valueOf(System.currentTimeMillis());
        // Here the signature uses the comment id, not the user id that delete and add use.
        String signatrue = ShaUtil.bin2hex(SIGNATURE_SALT + commentId + timesstamp);
        // Status 2 sends uncommend and any other status sends commend; success() then updates the
        // row with payload 2 or 3.
        if (mAdapter.getItem(index).getStatus() == 2) {
            mPresenter.uncommend(commentId, Constant.getUserId(), Constant.getToken(), timesstamp, signatrue, roleId);
        } else {
            mPresenter.commend(commentId, Constant.getUserId(), Constant.getToken(), timesstamp, signatrue, roleId);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps pageNo, so it requests the page after the last one received.
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh resets pageNo, so it requests page 1 and the reply replaces the list.
        initData(true);
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_life_detail_join:
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                // Request code 1004 is also used for the login screen. onActivityResult refreshes
                // for either one on RESULT_OK.
                IntentUtils.startActivityForResult(getActivity(), LifeCommentActivity.class, bundle, 1004);
                break;
            case R.id.comment_submit:
                // A visitor is sent to the login screen instead of posting. A successful login
                // then refreshes the list through onActivityResult, and the typed text is not
                // posted.
                if (!Constant.isIsLogin()) {
                    IntentUtils.startActivityForResult(getActivity(), LoginActivity.class, null, 1004);
                    return;
                }
                String content = mEditText.getText().toString();
                String uid = Constant.getUser().getId();
                String token = Constant.getToken();
                String timesstamp = String.valueOf(System.currentTimeMillis());
                String signatrue = ShaUtil.bin2hex(SIGNATURE_SALT + uid + timesstamp);
                // The order uid, token, timestamp, signature, content must match how
                // DetailCommentModule.addComment reads params by position.
                mPresenter.addComment(uid, token, timesstamp, signatrue, content);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for request 1004 with RESULT_OK, so a cancelled screen leaves the list as
        // it was.
        if (requestCode == 1004 && resultCode == getActivity().RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }
}
