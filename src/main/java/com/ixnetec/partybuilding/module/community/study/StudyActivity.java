/*
 * Shows a topic's study cards in a sliding panel and lets a logged-in user mark the visible card
 * as remembered or not remembered. On start it asks the presenter for the cards, adding the user
 * id when logged in, and updateData appends them to mList and fills in the total, remembered and
 * not-remembered counts. A button press sends a signed remember or unremember request; success
 * adjusts the counts locally and then feeds fake touch events to the panel to move on to the next
 * card. showIndex, hideIndex and canPress are kept in step by the panel's switch listener. Leaving
 * through the back dialog reports progress for the topic once a button has been pressed.
 */
package com.ixnetec.partybuilding.module.community.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.stone.card.library.CardSlidePanel;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.study.IStudyContract.IStudyPresenter;
import com.ixnetec.partybuilding.module.community.study.IStudyContract.IStudyView;
import com.ixnetec.partybuilding.module.community.study.bean.StudyAdapter;
import com.ixnetec.partybuilding.module.community.study.bean.StudyInfo;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题学习
 */
public class StudyActivity extends ZnzbActivity<IStudyPresenter> implements IStudyView {
    // 接口签名用的密钥
    private static final String key = "YOUR_SIGN_KEY";
    CardSlidePanel slidePanel;
    RelativeLayout mToolBar;
    TextView btnUnRem;
    TextView btnRem;
    TextView mTvTotalPage;
    TextView mTvRem;
    TextView mTvUnRem;
    LinearLayout mLayoutTotal;
    LinearLayout mLayoutBottom;
    LinearLayout mLayoutNone;  //没内容了
    /**
     * Topic id from the intent extras, sent with every load, card and progress request; without
     * extras it stays 0.
     */
    private int id;
    private String title = "";
    private StudyAdapter mAdapter;
    private List<StudyInfo> mList = new ArrayList<>();  //专题list
    private int showIndex = -1;  //当前显示的卡片
    private int hideIndex = -1;  //当前隐藏的卡片
    private boolean hasRead = false;   //是否读过内容
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    private boolean canPress = true;    //防止快速点击
    /**
     * Set from updateData, then adjusted locally in success so the shown numbers change without a
     * reload.
     */
    private int totalCount, remCount, unRemCount;
    private boolean isMore = false;   //第一页返回数据是否有30个
    /**
     * Set in onViewClicked just before the request so success knows which counter to raise;
     * canPress keeps one request in flight at a time.
     */
    private boolean isAdd = false;   //判断是否add

    @Override
    protected IStudyPresenter initPresenter() {
        StudyPresenter presenter = new StudyPresenter();
        presenter.setModule(new StudyModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_study;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            title = bundle.getString("title");
        }
        setToolBar(mToolBar, title, true);
        initView();
    }

    /**
     * On confirm, progress is reported only if a card button was pressed at least once and the user
     * is logged in. The screen closes either way.
     */
    private void showMaterDialog() {
        new MaterialDialog.Builder(this).title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content("确定退出学习吗？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (hasRead && Constant.isIsLogin()) {
                            String userId = Constant.getUserId();
                            String token = Constant.getToken();
                            long timeStamp = System.currentTimeMillis();
                            String time = String.valueOf(timeStamp);
                            // Signature input is key, user id and the millisecond timestamp joined
                            // as plain strings; the same time string is also passed to updateCard.
                            String keyStr = key + userId + time;
                            String mySign = ShaUtil.bin2hex(keyStr);
                            // Positional: StudyModule.updateCard reads id as Integer, then user
                            // id, token, time and sign as Strings.
                            mPresenter.updateCard(id, userId, token, time, mySign);
                        }
                        StudyActivity.this.finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * Negative closes the screen; positive requests the cards again, with the user id only when
     * logged in.
     */
    private void showReLoadMaterDialog() {
        new MaterialDialog.Builder(this).title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content("确定重新学习吗？")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        StudyActivity.this.finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (Constant.isIsLogin()) {
                            mPresenter.getStudyData(id, Constant.getUserId());
                        } else
                            mPresenter.getStudyData(id);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Only a screen with cards asks for confirmation; an empty one closes at once and reports
        // nothing.
        if (mList != null && mList.size() > 0) {
            showMaterDialog();
        } else
            this.finish();
    }

    private void initView() {
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {

            @Override
            public void onShow(int index) {
                showIndex = index;
                // Releases the lock set in onViewClicked once the panel shows the next card.
                canPress = true;
                Log.d("Card", "正在显示-" + index + ">>>" + mList.size());
            }

            @Override
            public void onCardVanish(int index, int type) {
                hideIndex = index;
                // When the last card (index size - 1) is swiped away, the nothing-left layout
                // appears; onViewClicked uses the same test to ignore further presses.
                if (hideIndex == mList.size() - 1) {
                    mLayoutNone.setVisibility(View.VISIBLE);
                }
                Log.d("Card", "正在消失-" + index + " 消失type=" + type);
            }
        };
        slidePanel.setCardSwitchListener(cardSwitchListener);
        // The adapter is built on mList itself, the same list updateData later appends to.
        mAdapter = new StudyAdapter(mList);
        slidePanel.setAdapter(mAdapter);
        mLayoutNone.setVisibility(View.GONE);
    }

    // 记住 和 没记住 点击事件
    public void onViewClicked(View view) {
        if (!canPress)
            return;
        // Set before the checks below, so even a press that sends nothing lets the exit dialog
        // report progress when logged in.
        hasRead = true;
        // Once the last card has vanished there is nothing left to mark, so presses stop here.
        if (hideIndex == mList.size() - 1) {
            return;
        }
        // Logged-out users are sent to the login screen and no request is made.
        if (!Constant.isIsLogin()) {
            IntentUtils.startActivity(this, LoginActivity.class, null);
            return;
        }
        if (mList == null || mList.size() == 0)
            return;
        // Blocks further presses until onShow fires for the next card.
        canPress = false;
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        long timeStamp = System.currentTimeMillis();
        String time = String.valueOf(timeStamp);
        // The signature here is built from the key, the visible card's id and the timestamp,
        // whereas the exit report uses the user id.
        String keyStr = key + mList.get(showIndex).getId() + time;
        String mySign = ShaUtil.bin2hex(keyStr);
        StudyInfo info = mList.get(showIndex);
        // Both requests take six positional arguments: card id, user id, token, time, sign and the
        // topic id as a String, matching the casts in StudyModule.
        switch (view.getId()) {
            case R.id.card_unremember:   //没记住 更新总数
                isAdd = false;
                mPresenter.unremember(info.getId(), userId, token, time, mySign, "" + id);
                break;
            case R.id.card_remember: //记住 更新总数
                isAdd = true;
                mPresenter.remember(info.getId(), userId, token, time, mySign, "" + id);
                break;
        }
    }

    @Override
    protected void readyStartPresenter() {
        // Buttons and totals stay hidden until updateData arrives, so nothing can be pressed
        // before cards exist.
        mLayoutBottom.setVisibility(View.GONE);
        mLayoutTotal.setVisibility(View.GONE);
        showProgressDialog("");
        if (Constant.isIsLogin())
            mPresenter.getStudyData(id, Constant.getUserId());
        else
            mPresenter.getStudyData(id);
    }

    @Override
    public void updateData(int action, HttpResult<List<StudyInfo>> result) {
        mLayoutBottom.setVisibility(View.VISIBLE);
        mLayoutTotal.setVisibility(View.VISIBLE);
        if (result.getData() != null && result.getData().size() == 30)
            isMore = true;
        // Cards are appended to mList; a null data list leaves it unchanged, while the counts
        // below are still applied.
        if (result.getData() != null)
            mList.addAll(result.getData());
        mAdapter.setList(mList);
        totalCount = result.getTotalCount();
        remCount = result.getRemCount();
        unRemCount = result.getUnremCount();
        mTvTotalPage.setText("" + totalCount);
        mTvRem.setText("" + remCount);
        mTvUnRem.setText("" + unRemCount);
    }

    @Override
    public void success(HttpResult result) {
        // A press moves one card between the counters without letting their sum pass totalCount.
        // With total 10, remembered 4 and not remembered 6, remember makes 5; the sum is 11 =
        // total + 1, so not remembered drops to 5. With 3 and 2, remembered becomes 4, the sum is
        // 6, and not remembered stays as it is.
        if (isAdd) {   //记住
            if (remCount < totalCount)
                remCount++;
            if (unRemCount + remCount == totalCount + 1)
                unRemCount--;
        } else {  //没记住
            if (unRemCount < totalCount)
                unRemCount++;
            if (unRemCount + remCount == totalCount + 1)
                remCount--;
        }
        // A non-zero point value from the response is shown as a popup anchored on the toolbar.
        int point = result.getPoint();   //积分提示
        if (point != 0) {
            PopWindowUtil.pointPop(this, mToolBar, point);
        }
        mTvRem.setText("" + remCount);
        mTvUnRem.setText("" + unRemCount);
        // On the last card there is no next card to swipe to, so only a toast is shown.
        if (showIndex == mList.size() - 1) {
            showToast("没有了");
            return;
        }
        //模拟向右滑动的触摸事件，切换到下一张卡片
        int w = AppUtil.getScreenW();
        long downTime = SystemClock.uptimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, w / 2, w / 2, 0);
        slidePanel.dispatchTouchEvent(downEvent);
        MotionEvent moveEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, w / 2, w / 2, 0);
        slidePanel.dispatchTouchEvent(moveEvent);
        moveEvent = MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_MOVE, w / 2 + 20, w / 2, 0);
        slidePanel.dispatchTouchEvent(moveEvent);
        moveEvent = MotionEvent.obtain(downTime, downTime + 30, MotionEvent.ACTION_MOVE, w / 2 + 40, w / 2, 0);
        slidePanel.dispatchTouchEvent(moveEvent);
        moveEvent = MotionEvent.obtain(downTime, downTime + 40, MotionEvent.ACTION_MOVE, w / 2 + 60, w / 2, 0);
        slidePanel.dispatchTouchEvent(moveEvent);
        MotionEvent upEvent = MotionEvent.obtain(downTime, downTime + 40, MotionEvent.ACTION_UP, w / 2 + 60, w / 2, 0);
        slidePanel.dispatchTouchEvent(upEvent);
    }
}
