/*
 * Shows one post in full, loaded by the id in the intent, and lets the user like it, open its
 * comments, and recommend, unrecommend or delete it from a popup. initViewAndData reads the role
 * flags and extras and wires the clicks, and readyStartPresenter asks the presenter for the post.
 * The presenter answers through updateDetail, which fills the views and stores the bean that the
 * later click handlers read. It also answers through success, which handles each action by message
 * code and usually reloads the post, and through error, which switches the load layout to its
 * error state. Coming back with RESULT_OK from the comment screen also reloads.
 */
package com.ixnetec.partybuilding.module.life.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.community.imgvideo.ImageVideoActivity;
import com.ixnetec.partybuilding.module.life.comment.LifeCommentActivity;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.NineGridShowLayout;
import com.ixnetec.partybuilding.view.ShowMoreTextView;

import butterknife.BindView;

public class LifeDetailActivity extends ZnzbActivity<ILifeDetailContract.ILifeDetailPresenter> implements ILifeDetailContract.ILifeDetailView {
    @BindView(R.id.iv_toolbar_more)
    ImageView mIvMore;
    @BindView(R.id.item_avater)
    ImageView mIvAvater;
    @BindView(R.id.item_tuijian)
    ImageView mIvTuijian;
    @BindView(R.id.item_iv_like)
    ImageView mIvLike;
    @BindView(R.id.item_like)
    TextView mTvLike;
    @BindView(R.id.item_comment)
    TextView mTvComment;
    @BindView(R.id.item_read)
    TextView mTvRead;
    @BindView(R.id.item_time)
    TextView mTvTime;
    @BindView(R.id.item_name)
    TextView mTvName;
    @BindView(R.id.item_content)
    ShowMoreTextView content;
    @BindView(R.id.layout_nine_grid)
    NineGridShowLayout mNineLayout;
    @BindView(R.id.layout_like)
    LinearLayout mLayoutLike;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolBar;
    @BindView(R.id.loadLayout)
    LoadDataLayout loadLayout;

    /**
     * Set only in updateDetail, and read by the comment, like, recommend and delete handlers.
     */
    private LifeInfoBean data;
    boolean isCommon = false;
    boolean isDelete = false;
    boolean isBranch = false;
    /**
     * id stays 0 when the intent has none, and then readyStartPresenter requests nothing. index
     * comes from the intent and feeds both the more-button rule and the popup. comments holds the
     * count from the last load.
     */
    private int id, comments, index;
    /**
     * Comes from the server's haveDigg on each load and is set after a successful like. While it
     * is true, tapping like only shows a toast and sends no request.
     */
    private boolean hasDig;

    @Override
    protected ILifeDetailContract.ILifeDetailPresenter initPresenter() {
        LifeDetailPresenter presenter = new LifeDetailPresenter();
        presenter.setModule(new LifeDetailModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_life_main_detail;
    }


    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "详情", true);
        // The two role flags come from the stored permissions. isBranch and index come from the
        // intent and default to false and 0.
        isCommon = IntUtil.isOne(Constant.getPerms(), 3);
        isDelete = IntUtil.isOne(Constant.getPerms(), 4);
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            isBranch = intent.getBooleanExtra("isBranch", false);
            index = intent.getIntExtra("index", 0);
        }
        // In a branch with index 3, either permission shows the button. In a branch with any other
        // index, only isCommon does. Outside a branch, either permission does. For example,
        // isBranch true, index 1 and only isDelete gives a hidden button.
        if (isBranch) {
            if (index == 3) {
                if (isDelete || isCommon) {
                    mIvMore.setVisibility(View.VISIBLE);
                } else {
                    mIvMore.setVisibility(View.GONE);
                }
            } else {
                if (isCommon) {
                    mIvMore.setVisibility(View.VISIBLE);
                } else {
                    mIvMore.setVisibility(View.GONE);
                }
            }
        } else {
            if (isDelete || isCommon) {
                mIvMore.setVisibility(View.VISIBLE);
            } else {
                mIvMore.setVisibility(View.GONE);
            }
        }
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the list rows: the first tap opens the popup and selects the
                // button, and the second tap only deselects it.
                if (!mIvMore.isSelected()) {
                    showMore(v);
                    mIvMore.setSelected(true);
                } else {
                    mIvMore.setSelected(false);
                }
            }
        });

        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getId());
                // 10004 is the request code that onActivityResult checks before reloading the
                // post.
                IntentUtils.startActivityForResult(LifeDetailActivity.this, LifeCommentActivity.class, bundle, 10004);
            }
        });
        mLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasDig) {
                    showToast("已经点赞了");
                } else {
                    // A logged-in user likes with user id and token. Otherwise only the id from
                    // Constant.getUid() goes with the post id.
                    if (Constant.isIsLogin()) {
                        mPresenter.like(data.getId(), Constant.getUserId(), Constant.getToken());
                    } else {
                        mPresenter.like(data.getId(), Constant.getUid());
                    }
                }
            }
        });
        // Stays in the loading state until updateDetail or error changes it. A reload tap repeats
        // the request.
        loadLayout.setStatus(LoadDataLayout.LOADING);
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int errorType) {
                readyStartPresenter();
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // With no id, no request is sent and the layout keeps showing loading.
        if (id != 0)
            mPresenter.getDetail(id, Constant.getUserId());
    }

    private void showMore(View view) {
        PopWindowUtil.showLeftPopWindow(
                view,
                this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The org id is sent as text, and it is empty when the user has no role.
                        String partyOrgId = "";
                        if (Constant.getUser().getRole() != null) {
                            partyOrgId = Constant.getUser().getRole().getId() + "";
                        }
                        int id = data.getId();
                        // ts is the current time in milliseconds. code is a fixed prefix plus the
                        // post id plus ts, passed through ShaUtil.bin2hex, and ts and code are
                        // sent as a pair.
                        String ts = String.valueOf(System.currentTimeMillis());
                        String code = "SIGN_SALT_PLACEHOLDER" + id + ts;
                        code = ShaUtil.bin2hex(code);
                        //推荐或取消推荐
                        if (data.getCommend() == 1) {
                            mPresenter.uncommend(id, Constant.getUserId(), Constant.getToken(), ts, code, partyOrgId);
                        } else {
                            mPresenter.commend(id, Constant.getUserId(), Constant.getToken(), ts, code, partyOrgId);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete();
                    }
                },
                isCommon,
                isDelete,
                data.getCommend() == 1, isBranch, index
        );
    }

    @Override
    public void success(int msgCode, HttpResult result) {
        // Delete closes the screen. Like, recommend and unrecommend update the icon or badge at
        // once and then reload the post to refresh counts and state.
        if (msgCode == LifeDetailPresenter.ACTION_CIRCLE_DELETE) {
            showToast("删除成功");
            finish();
        } else if (msgCode == LifeDetailPresenter.ACTION_CIRCLE_LIKE) {
            showToast("点赞成功");
            // The reload calls updateDetail, which sets hasDig again from the server's haveDigg.
            readyStartPresenter();
            hasDig = true;
            if (hasDig) {
                mIvLike.setImageResource(R.drawable.haszan);
            } else {
                mIvLike.setImageResource(R.drawable.zan);
            }
        } else if (msgCode == LifeDetailPresenter.ACTION_CIRCLE_COMMEND) {
            showToast("推荐成功");
            mIvTuijian.setVisibility(View.VISIBLE);
            readyStartPresenter();
        } else if (msgCode == LifeDetailPresenter.ACTION_CIRCLE_UNCOMMEND) {
            showToast("取消推荐");
            mIvTuijian.setVisibility(View.GONE);
            readyStartPresenter();
        }
        // Whichever action succeeded, any popup that is still showing is closed.
        PopupWindow pop = PopWindowUtil.getPopupWindow();
        if (pop != null) {
            if (pop.isShowing()) {
                pop.dismiss();
            }
        }
        //积分Toast
        int point = result.getPoint();
        // A non-zero point value from the server shows a points popup anchored to the toolbar.
        if (point != 0) {
            PopWindowUtil.pointPop(this, mToolBar, point);
        }
    }

    @Override
    public void updateDetail(LifeInfoBean data) {
        loadLayout.setStatus(LoadDataLayout.SUCCESS);
        mPresenter.addRead(id, Constant.getUserId(), Constant.getToken());
        this.data = data;
        // The avatar and name are set only when the post has a user. The coloured span covers the
        // four spaces and the org name, as in the list rows.
        if (this.data.getUser() != null) {
            ImageLoader.getInstance().loadImage(mIvAvater, this.data.getUser().getAvatar());
            String partyOrgName = "";
            if (this.data.getUser().getPartyOrg() !=null){
                partyOrgName = this.data.getUser().getPartyOrg().getFullName();
            }
            SpannableStringBuilder style = new SpannableStringBuilder(this.data.getUser().getRealName()+ "    "+ partyOrgName);
            //设置指定位置text的文字颜色（起始位置，结束位置，模式）
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#647884")), this.data.getUser().getRealName().length(), this.data.getUser().getRealName().length()+  partyOrgName.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvName.setText(style);
        }
        if (this.data.getCommend() == 1) {
            mIvTuijian.setVisibility(View.VISIBLE);
        } else {
            mIvTuijian.setVisibility(View.GONE);
        }
        hasDig = this.data.getHaveDigg() == 1;
        if (hasDig) {
            mIvLike.setImageResource(R.drawable.haszan);
        } else {
            mIvLike.setImageResource(R.drawable.zan);
        }
        mTvTime.setText(TimeUtils.lifeTime(this.data.getPublishDate()));
        mTvLike.setText(this.data.getDiggs() + "");
        comments = this.data.getComments();
        mTvComment.setText(comments + "");
        String content = "";
        // Unlike the list row, the detail shows the title and the description on separate lines
        // when a title exists.
        if (!StringUtils.isEmpty(this.data.getTitle())) {
            content = this.data.getTitle() + "\n" + this.data.getDescr();
        } else {
            content = this.data.getDescr();
        }
        this.content.setContent(content, true);
        mNineLayout.setIsShowAll(true);
        mNineLayout.setVideoData(this.data.getVideo());
        mNineLayout.setUrlList(this.data.getPics());
        mNineLayout.setListener(new NineGridShowLayout.Listener() {
            @Override
            public void onClick(ImageView[] image_views, String[] image_urls, int index) {
                // An empty video string opens the image viewer at the tapped picture. Otherwise a
                // video screen opens with the video URL, the tapped index and fixed extras.
                if (LifeDetailActivity.this.data.getVideo().equals("")) {
                    ImageShowActivity.startImageActivity(LifeDetailActivity.this, image_views, image_urls, index);
                    return;
                }
                Intent intent = new Intent(LifeDetailActivity.this, ImageVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("descr", "");
                bundle.putInt("liveStreaming", 1);
                bundle.putInt("mediaCodec", 0);
                bundle.putInt("position", index);
                bundle.putString("title", "");
                bundle.putString("videoUrl", LifeDetailActivity.this.data.getVideo());
                intent.putExtras(bundle);
                LifeDetailActivity.this.startActivity(intent);

            }
        });
        // The same rule as the list: the larger of views and comments is shown as the read count.
        if (this.data.getViews() <= this.data.getComments()) {
            mTvRead.setText(this.data.getComments() + "");
        } else {
            mTvRead.setText(this.data.getViews() + "");
        }

    }

    @Override
    public void error() {
        loadLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        super.setLoadDataLayoutStatus(status);
        if (loadLayout != null) {
            loadLayout.setStatus(status);
        }
    }

    /**
     * Sends a one-element id array. Unlike recommend, the code here is built from the prefix plus
     * the user id plus ts.
     */
    private void delete() {
        String partyOrgId = "";
        if (Constant.getUser().getRole() != null) {
            partyOrgId = Constant.getUser().getRole().getId() + "";
        }
        String[] ids = new String[1];
        ids[0] = data.getId() + "";
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String ts = String.valueOf(System.currentTimeMillis());
        String code = "SIGN_SALT_PLACEHOLDER" + userId + ts;
        code = ShaUtil.bin2hex(code);
        mPresenter.delete(ids, userId, token, ts, code, partyOrgId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the comment screen's request code, and only when it finished with
        // RESULT_OK, so the comment count refreshes.
        if (requestCode == 10004 && resultCode == Activity.RESULT_OK) {
            readyStartPresenter();
        }
    }
}
