/*
 * Shows one member's self-evaluation in a democratic review and lets others post a graded comment
 * on it, with the comment list below a header. initViewAndData reads the review id, the member and
 * an optional SelfBean from the intent. It then either asks the presenter for the SelfBean through
 * getDemocratic or passes it straight to updateSelf, which fills the header and requests the
 * comment list. List results come back through updateList, emptyList or errorList, and after a
 * post onSuccess clears the input and starts a refresh. When the member is the current user, the
 * comment form is hidden.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfListBean;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.view.CircleImageView;
import com.ixnetec.partybuilding.view.HeaderViewPager;

import java.util.List;

public class SelfCommentActivity extends HeaderViewPagerActivity<SelfCommentContract.ISelfCommentPresenter>
        implements SelfCommentContract.ISelfCommentView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.self_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.self_image)
    ImageView mIvShow;
    @BindView(R.id.self_name)
    TextView mTvName;
    @BindView(R.id.self_hascomment)
    TextView mTvHas;
    @BindView(R.id.self_hascomment_hu)
    TextView mTvHasHu;
    @BindView(R.id.self_content)
    TextView mTvContent;
    @BindView(R.id.submit)
    TextView mTvSubmit;
    @BindView(R.id.edit_submit)
    EditText mEdit;
    @BindView(R.id.submit_layout)
    LinearLayout mLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.headerViewPager)
    HeaderViewPager headerViewPager;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.upload_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.upload_one)
    RadioButton mRadioOne;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.layout_grade)
    LinearLayout mLayoutGrade;

    private SelfAdapter mAdapter;
    /**
     * The member whose evaluation is shown. updateSelf reads its avatar and name directly, so it
     * must be present whenever a SelfBean is displayed.
     */
    private User user;
    /**
     * The review id from the intent, or 0 when no extras came. It is sent with every request and
     * also goes into the post signature.
     */
    private int id;
    /**
     * The self-evaluation being viewed. It stays null until the intent or getDemocratic supplies
     * it; submit refuses to post while it is null, and initData reads its id.
     */
    private SelfBean bean;
    /**
     * Id of the member being viewed, or empty when no user came in. It is passed as the last
     * argument of getDemocratic.
     */
    private String userId = "";
    private boolean isMe = false;//判断是否自己

    /**
     * Grade sent with a comment, a digit string from "0" to "4" set by the radio group; it starts
     * at "0" with the first button checked.
     */
    private String grade = "";


    @Override
    protected SelfCommentContract.ISelfCommentPresenter initPresenter() {
        SelfCommentContract.ISelfCommentPresenter selfCommentPresenter = new SelfCommentPresenter();
        selfCommentPresenter.setModule(new SelfCommentModule());
        selfCommentPresenter.onAttachView(this);
        return selfCommentPresenter;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            user = (User) bundle.getSerializable("user");
            bean = (SelfBean) bundle.getSerializable("bean");
        }
        // The title starts as mutual evaluation and is replaced by self evaluation below when the
        // member is the current user.
        setToolBar(mToolBar, "互评", true);
        // Giving the toolbar focus keeps the input box from taking the initial focus when the page
        // opens.
        mToolBar.setFocusable(true);
        mToolBar.setFocusableInTouchMode(true);
        mToolBar.requestFocus();
        mRadioOne.setChecked(true);
        grade = "0";

        if (user != null) {
            userId = user.getId();
            // The member's id must be non-null for this equals call. A match turns the page into a
            // self view that hides the comment form and the mutual-status label.
            if (userId.equals(Constant.getUserId())) {
                setToolBar(mToolBar, "自评", true);
                isMe = true;
                mLayout.setVisibility(View.GONE);
                mTvHasHu.setVisibility(View.GONE);
            }
        }

        // Without a passed SelfBean, the header waits for getDemocratic. With one, updateSelf runs
        // at once and requests the list.
        if (bean == null) {
            mPresenter.getDemocratic(id, Constant.getUserId(), Constant.getToken(), userId);
        } else {
            updateSelf(bean);
        }
        // The header pager scrolls the view that getScrollableView returns, here the comment
        // RecyclerView.
        headerViewPager.setCurrentScrollableContainer(this);
        mAdapter = new SelfAdapter(isMe);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both pull gestures start disabled, and onSuccess turns refresh on only after a comment
        // is posted.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Retry refetches the self-evaluation rather than just the list.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mPresenter.getDemocratic(id, Constant.getUserId(), Constant.getToken(), userId);
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the five buttons in order to grades 0 to 4; for example, checking
                // upload_three sends "2".
                switch (checkedId) {
                    case R.id.upload_one:
                        grade = "0";
                        break;
                    case R.id.upload_two:
                        grade = "1";
                        break;
                    case R.id.upload_three:
                        grade = "2";
                        break;
                    case R.id.upload_four:
                        grade = "3";
                        break;
                    case R.id.upload_five:
                        grade = "4";
                        break;
                }
            }
        });

    }

    private void submit() {
        // The keyboard closes before validation, so it closes even when the post is refused.
        SoftInputUtil.closeSoftInput(this);
        // Comments are refused until the member has written a self-evaluation text.
        if (bean == null || StringUtils.isEmpty(bean.getText())) {
            showToast("请耐心等待用户发表自评！");
            return;
        }
        String content = mEdit.getText().toString();

        if (StringUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        String token = Constant.getToken();
        // One timestamp string is both sent and signed, so the two must come from this single
        // value. For example, with id 7 and timestamp "123", the secret is followed by "7123"
        // before hashing.
        long value = System.currentTimeMillis();
        String timestamp = String.valueOf(value);
        // request signature: hex digest of secret + id + timestamp
        String encryption = "APP_SECRET_PLACEHOLDER" + id + timestamp;
        String sign = ShaUtil.bin2hex(encryption);
        // These go positionally as varargs: id, user id, token, timestamp, sign, text, the
        // self-evaluation id as a string, and grade.
        mPresenter.postComment(id, Constant.getUserId(), token, timestamp, sign, content, bean.getId() + "",grade);
    }

    private void initData(boolean isReffresh) {
        // A refresh also refetches the self-evaluation, and handling that result in updateSelf
        // asks for the list again.
        mPresenter.getList(id, Constant.getUserId(), Constant.getToken(), bean.getId());
        if (isReffresh) {
            mPresenter.getDemocratic(id, Constant.getUserId(), Constant.getToken(), userId);
        }
    }

    @Override
    public void updateList(int type, List<SelfListBean> list) {
        // Any list result marks the load layout successful, replacing a shown empty or error
        // state.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void closeRefreshing() {
        // Each finish call runs only in its matching state, and the null check covers a callback
        // that arrives while the field is null, as after unbind.
        if (mRefreshLayout != null && mRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void updateSelf(SelfBean bean) {
        // The bean is stored first so that submit and initData see it. user must be non-null here
        // because its avatar and name are read directly.
        this.bean = bean;
        mRefreshLayout.setEnableRefresh(false);

        ImageLoader.getInstance().loadImage(mIvAvatar, user.getAvatar());
        mTvName.setText(user.getRealName());
        if (StringUtils.isEmpty(this.bean.getText())) {
            mTvHas.setText("未自评");
        } else {
            mTvHas.setText("已自评");
        }
        // Status 0 shows not yet mutually evaluated, and any other value shows evaluated.
        if (this.bean.getMutualEvaluationStatus() == 0) {
            mTvHasHu.setText("未互评");
        } else {
            mTvHasHu.setText("已互评");
        }
        mTvContent.setText(this.bean.getText());
        // Only the first picture is shown; with none, the image view is hidden.
        if(this.bean.getPics()!=null&&this.bean.getPics().size()>0){
            ImageLoader.getInstance().loadImage(mIvShow, this.bean.getPics().get(0));
        }else{
            mIvShow.setVisibility(View.GONE);
        }

        // The grade row is hidden whenever a self-evaluation is shown.
        mLayoutGrade.setVisibility(View.GONE);
        initData(false);

    }

    @Override
    public void onSuccess() {
        // Refresh is enabled only long enough for autoRefresh, which calls onRefresh. The
        // updateSelf that follows the reload disables it again.
        mRefreshLayout.setEnableRefresh(true);
        mEdit.setText("");
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_comment;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(true);
    }
}
