/*
 * Shows a paged list of selected comments with pull-to-refresh and load-more, and handles actions
 * on each row: like, delete, recommend or un-recommend, and opening the linked content or the
 * author's record. Every request goes through the presenter, and the results come back through
 * updateList, emptyList, errorList and successLike. Row actions first store the clicked position
 * in index, and a delete also stores it in deleteIndex. successLike reads those positions back
 * when the server confirms, so they must still point at the same rows when the reply arrives.
 */
package com.ixnetec.partybuilding.module.index.commend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.community.online.OnlineActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.module.index.comment.bean.CommentAdapter;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

public class CommendActivity extends ZnzbActivity<CommendContract.ICommendPresenter> implements CommendContract.ICommendView,
        BaseItemRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener, CommentAdapter.OnDiggsListener {

  RefreshLayout mRefreshLayout;

  RecyclerView mRecyclerView;

  RelativeLayout mToolBar;

  /**
   * Number of pages received so far. The next request asks for pageNo + 1, and a refresh resets it
   * to 0.
   */
  private int pageNo;

  private CommentAdapter mAdapter;

  LoadDataLayout loadDataLayout;

  //  点击item，item下标值
  private int index = -1;
  //  删除的item下标值
  private int deleteIndex = -1;

  @Override
  protected CommendContract.ICommendPresenter initPresenter() {
    CommendPresenter mPresenter = new CommendPresenter();
    mPresenter.setModule(new CommendModule());
    mPresenter.onAttachView(this);
    return mPresenter;
  }

  @Override
  protected void initViewAndData(Intent savedInstanceState) {
    setToolBar(mToolBar, "心得精选", true);

    // The CommentAdapter is created before the click and like listeners are set on it, since both
    // setters are called on this instance.
    mAdapter = new CommentAdapter(this, true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
            .color(Color.parseColor("#F5F6F6"))
            .sizeResId(R.dimen.dimen_recycleView_divider_10dp)
            .build());
    mRecyclerView.setAdapter(mAdapter);

    mRefreshLayout.setEnableLoadMore(true);
    mRefreshLayout.setEnableRefresh(true);

    mAdapter.setOnItemClickListener(this);

    mAdapter.setOnDiggsListener(this);
    loadDataLayout.setStatus(LoadDataLayout.LOADING);
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    // The reload action on the error or empty view repeats the first-page load and shows the
    // loading state again.
    loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
      @Override
      public void onReload(View view, int reloadType) {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        initData(true);
      }
    });
  }

  /**
   * A refresh restarts at page 1, and a load-more asks for the page after the last one received;
   * pageNo moves only when a page arrives.
   */
  private void initData(boolean isRefresh) {
    if (isRefresh) {
      pageNo = 0;
    }
    mPresenter.getList(pageNo + 1, Constant.getUserId());
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_recycler;
  }

  @Override
  protected void readyStartPresenter() {
    initData(true);
  }

  /**
   * Runs the base token handling first, then shows the error state. The null check covers a call
   * that arrives after the views are unbound.
   */
  @Override
  public void tokenError() {
    super.tokenError();
    if (loadDataLayout != null) {
      loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }
  }

    /**
     * Every reply moves pageNo forward, even an empty one. ACTION_GET_LIST replaces the rows and
     * any other type appends them. For example, a refresh sets pageNo to 0, requests page 1, and
     * the reply brings pageNo to 1, so the next load-more requests page 2. An empty page turns
     * load-more off until a later reply has rows.
     */
    @Override
    public void updateList(int type, List<Comment> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        if (type == CommendPresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(list);
        } else {
            mAdapter.addDataAndRefresh(list);
        }
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            //已经没有更多数据了
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

  /**
   * Shows the empty state and stops load-more, so scrolling does not ask for more pages.
   */
  @Override
  public void emptyList() {
    loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    mRefreshLayout.setEnableLoadMore(false);
  }

  /**
   * A failed load looks the same as an empty one: the empty state is shown and load-more is turned
   * off.
   */
  @Override
  public void errorList() {
    loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    mRefreshLayout.setEnableLoadMore(false);
  }

  /**
   * The types are the module's request codes: 10 delete, 6 and 7 like, 15 recommend, 16
   * un-recommend. A delete acts on the row stored in deleteIndex, the others on the row stored in
   * index. The payloads 1 and 3 let the adapter rebind only part of the row.
   */
  @Override
  public void successLike(int type) {
    if (type == CommendPresenter.ACTION_DELETE_COMMENT) {
      showToast("删除成功");
      mAdapter.remove(deleteIndex);
      // When another row was clicked after this delete was sent and sits below the removed row,
      // its stored position moves up by one. That way a later like or recommend result still
      // updates the right row.
      if (index > deleteIndex) {
        index--;
      }
    } else if (type == CommendPresenter.ACTION_USER_LIKE_COMMENT || type == CommendPresenter.ACTION_VISITOR_LIKE_COMMENT) {
      showToast("点赞成功");
      mAdapter.notifyItemChanged(index, 1);
    } else if (type == CommendPresenter.ACTION_INFORMATION_UNCOMMEND) {
      showToast("取消推荐成功");
      mAdapter.remove(index);
    } else if (type == CommendPresenter.ACTION_INFORMATION_COMMEND) {
      showToast("推荐成功");
      mAdapter.notifyItemChanged(index, 3);
    }

    // If that action removed the last row, the screen switches to the empty state. The shared
    // popup and the soft keyboard are then closed.
    if (mAdapter.getItemCount() == 0) {
      emptyList();
    }
    PopupWindow popupWindow = PopWindowUtil.getPopupWindow();
    if (popupWindow != null) {
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
    }
    SoftInputUtil.closeSoftInput(this);
  }

  /**
   * Ends whichever animation is running, so the same method serves both refresh and load-more
   * completions.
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

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    initData(false);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    initData(true);
  }

  /**
   * Rows whose linked item was deleted only show a toast. Otherwise the type picks the screen:
   * Info, Event and Circle receive the linked id as "id", PartySchool opens without arguments, and
   * an empty or unknown type does nothing.
   */
  @Override
  public void onRecyclerViewItemClick(View itemView, int position) {
    Comment comment = mAdapter.getItem(position);
    if (comment.getAnchorDeleted() == 1) {
      showToast("该文章已被删除");
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putInt("id", comment.getFid());
    if (!StringUtils.isEmpty(comment.getType())) {
      if (comment.getType().equals("Info")) {
        IntentUtils.startActivity(this, InformationDetailActivity.class, bundle);
      } else if (comment.getType().equals("Event")) {
        IntentUtils.startActivity(this, LifeDetailActivity.class, bundle);
      } else if (comment.getType().equals("PartySchool")) {
        IntentUtils.startActivity(this, OnlineActivity.class, null);
      } else if (comment.getType().equals("Circle")) {
        IntentUtils.startActivity(this, com.ixnetec.partybuilding.module.life.detail.LifeDetailActivity.class, bundle);
      }
    }
  }

  /**
   * The position is stored before the null check, so successLike can update that row. Logged-in
   * users like with their user id and token; visitors like with a uid.
   */
  @Override
  public void onDiggsClick(int position) {
    index = position;
    if (mAdapter.getItem(position) == null) {
      return;
    }
    if (Constant.isIsLogin()) {
      mPresenter.userLike(mAdapter.getItem(position).getId(), Constant.getUserId(), Constant.getToken());
    } else {
      mPresenter.visitorLike(mAdapter.getItem(position).getId(), Constant.getUid());
    }
  }

  /**
   * Opens the author's record only when the comment has a user with an id.
   */
  @Override
  public void onImageClick(Comment comment) {
    Bundle bundle = new Bundle();
    if (comment.getUser() == null || comment.getUser().getId() == null) {
      return;
    }
    bundle.putString("id", comment.getUser().getId());
    IntentUtils.startActivity(this, RecordActivity.class, bundle);
  }

  /**
   * The request is signed with a hex digest of a fixed prefix, the user id and the current time in
   * milliseconds. The same timestamp is sent, which lets the two be checked against each other.
   * The comment id is sent as a one-element String array.
   */
  @Override
  public void onDeleteClick(int position) {
    index = position;
    deleteIndex = position;
    if (mAdapter.getItem(position) == null) {
      return;
    }
    String[] ids = new String[1];
    ids[0] = String.valueOf(mAdapter.getItem(position).getId());
    String userId = Constant.getUserId();
    String timeStamp = String.valueOf(System.currentTimeMillis());
    String sign = ShaUtil.bin2hex("YOUR_SIGN_SALT" + userId + timeStamp);
    mPresenter.delete(ids, userId, Constant.getToken(), timeStamp, sign);
  }

  /**
   * A status of 2 sends un-recommend and any other status sends recommend. Here the sign covers
   * the comment id instead of the user id. communityId is the role id, or an empty string when the
   * user has no role.
   */
  @Override
  public void onMoreClick(int position) {
    index = position;
    String communityId = "";
    if (Constant.getUser().getRole() != null) {
      communityId = String.valueOf(Constant.getUser().getRole().getId());
    }
    int id = mAdapter.getItem(position).getId();
    String timeStamp = String.valueOf(System.currentTimeMillis());
    String sign = ShaUtil.bin2hex("YOUR_SIGN_SALT" + id + timeStamp);
    if (mAdapter.getItem(position).getStatus() == 2) {
      mPresenter.uncommend(id, Constant.getUserId(), Constant.getToken(), timeStamp, sign, communityId);
    } else {
      mPresenter.commend(id, Constant.getUserId(), Constant.getToken(), timeStamp, sign, communityId);
    }
  }
}
