/*
 * Runs a timed online test. It reads a TestDetailBean from the intent, starts a countdown and
 * shows one OnlineTestFragment per question, cached by index in map and tracked by count. The
 * navigation buttons and the answer-sheet dialog all go through addFragment. Handing in, from the
 * confirm dialog or after the timer runs out, calls submit. submit collects every cached
 * fragment's getData into a JSON array and passes it with the elapsed time to the presenter. When
 * a result arrives, updateResult opens the result screen with the score data and the count of
 * answered questions.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestDetailBean;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestQuestion;
import com.ixnetec.partybuilding.module.community.test.dialog.AnswerDialog;
import com.ixnetec.partybuilding.module.community.test.dialog.TestDialog;
import com.ixnetec.partybuilding.module.community.test.result.TestResultActivity;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestAnswerActivity extends ZnzbActivity<TestAnswerContract.ITestAnswerPresenter> implements TestAnswerContract.ITestAnswerView {

    RelativeLayout mToolBar;
    TextView mTvNumber;
    TextView mTvLimit;
    TextView mTvTitle;
    TextView mTvNext;


    private FragmentManager manager;
    private FragmentTransaction transaction;

    /**
     * Index of the question on screen. addFragment writes it and the navigation buttons step it.
     */
    private int count = 0;

    private Map<Integer, OnlineTestFragment> map = new HashMap<>();
    private TestDetailBean info;
    /**
     * Limit in minutes. A 0 from the test detail becomes 500 before the timer is built.
     */
    private int limitTime = 0;
    private CountDownTimer timer;
    /**
     * Seconds left on the countdown, updated on each tick. It stays 0 until the first tick.
     */
    private int postTime;
    /**
     * Count of answered questions, set by submit and forwarded to the result screen.
     */
    private int number = 0;
    List<TestQuestion> questionList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_answer;
    }

    @Override
    protected TestAnswerContract.ITestAnswerPresenter initPresenter() {
        TestAnswerPresenter presenter = new TestAnswerPresenter();
        presenter.setModule(new TestAnswerModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "正在测试", true);
        // The toolbar's left button asks for confirmation before leaving, as the back key does.
        findViewById(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipShow();
            }
        });

        if (intent != null) {
             info = (TestDetailBean) intent.getSerializableExtra("detail");
             questionList = info.getQuestion();
             limitTime = info.getLimitDuration();
            mTvLimit.setText(limitTime + "分");
            mTvTitle.setText(info.getTitle());
        }
        // A test without a limit hides the label and runs on a 500-minute countdown, so the timer
        // and the duration sum still have a bound.
        if (limitTime == 0) {
            mTvLimit.setVisibility(View.GONE);
            limitTime = 500;
        }

        // Minutes become milliseconds with one tick per second: a 30-minute limit gives 30 * 60 *
        // 1000 = 1,800,000 ms.
        timer = new CountDownTimer((limitTime * 60) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left: 1,234,567 ms gives 1234. submit uses this to work out the
                // time taken.
                postTime = (int) (millisUntilFinished / 1000);
                mTvLimit.setText(TimeUtils.formatTime(postTime));
            }

            @Override
            public void onFinish() {
                mTvLimit.setText("00秒");
                // When time runs out, the dialog's confirm button submits.
                timeOutShow();
            }
        };
        timerStart();

        manager = getSupportFragmentManager();
        addFragment(count);
    }

    public void addFragment(int position) {
        count = position;
        OnlineTestFragment fragment = null;
        // The counter updates before the empty-list check, so it changes even when no fragment is
        // shown.
        mTvNumber.setText((position + 1) + "/" + info.getQuestion().size());
        if (map.containsKey(position)) {
            fragment = map.get(position);
        } else {
            // Without questions, nothing is added. Cached positions skip this check because they
            // exist only if a question did.
            if (questionList ==null || questionList.size() ==0) {
                return;
            }
             fragment = OnlineTestFragment.newInstance(questionList.get(position),null);
             map.put(position, fragment);
        }
        // The fragment cached in map is also what submit and the answer sheet later read answers
        // from. commitAllowingStateLoss still commits after the state is saved.
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps onFinish from firing and opening a dialog after the
        // screen is gone.
        timerCancel();
        super.onDestroy();
    }

    private void timerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void timerStart() {
        if (timer != null) {
            timer.start();
        }
    }

    private void timeOutShow() {
        final TestDialog dialog = new TestDialog(this);
        dialog.setContent("测试时间到，欢迎再次测试！");
        dialog.setSure("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submit();
            }
        });
        dialog.setVisibility();
        dialog.show();
    }

    private void resultShow() {
        // One entry per question in order. A question never opened has no cached fragment and
        // counts as an empty answer.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < info.getQuestion().size(); i++) {
            list.add(map.get(i) != null ? map.get(i).getData() : "");
        }
        final AnswerDialog dialog = new AnswerDialog(this, list);
        dialog.setOnClickListener(new AnswerDialog.OnDialogClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping an entry in the answer sheet jumps straight to that question index.
                addFragment(position);
            }
        });
        dialog.show();
    }

    private void tipShow() {
        final TestDialog dialog = new TestDialog(this);
        dialog.setContent("未完成测试，确定放弃吗？");
        dialog.setSure("继续答题", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancel("放弃测试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Giving up finishes the screen without submitting; onDestroy then stops the timer.
               finish();
            }
        });
        dialog.show();
    }

    private void submitShow() {
        final TestDialog dialog = new TestDialog(this);
        dialog.setContent("确定要交卷吗？");
        dialog.setSure("继续答题", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancel("交卷", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The timer is cancelled first so it cannot later open the time-out dialog and
                // submit a second time.
                timerCancel();
                submit();
            }
        });
        dialog.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number:
                resultShow();
                break;
            case R.id.tv_post:
                // tv_post steps back; at the first question it does nothing.
                if (count == 0) {
                    return;
                } else {
                    --count;
                    addFragment(count);
                }
                break;
            case R.id.tv_next:
                // With 10 questions the last index is 9, so next stops there with a toast.
                if (count >= info.getQuestion().size() - 1) {
                    showToast("没有题目了");
                } else {
                    ++count;
                    addFragment(count);
                }
                break;
            case R.id.tv_submit:
                submitShow();
                break;
        }
    }

    private void submit() {
        try {
            JSONArray jsonArray = new JSONArray();
             number = 0;
            // Each question gets an entry such as questionId 5 with answer 12,15. Unopened or
            // unanswered questions send an empty answer and are not counted in number.
            for (int i = 0; i < info.getQuestion().size(); i++) {
                JSONObject object = new JSONObject();
                String str = "";
                if (map.get(i) != null) {
                    str = map.get(i).getData();
                }
                if (!StringUtils.isEmpty(str)) {
                    number++;
                }
                object.put("questionId", info.getQuestion().get(i).getId());
                object.put("answer", str);
                jsonArray.put(object);
            }
            String token = Constant.getToken();
            String mobile = Constant.getUserId();
            int id = info.getId();
            long time = System.currentTimeMillis();
            // sign combines a fixed key, the user id and the same millisecond time sent with the
            // request, so it differs with every submission.
            String sign = ShaUtil.bin2hex("YOUR_SIGN_KEY" + mobile + time);
            // Time used in seconds: with a 30-minute limit and 600 seconds left, 1800 - 600 =
            // 1200.
            int duration = (limitTime * 60) - postTime;
            String question = jsonArray.toString();
            mPresenter.postResult(token, time, sign, id, mobile, duration, question);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Back goes through the same quit confirmation as the toolbar button instead of closing.
     */
    @Override
    public void onBackPressed() {
        tipShow();
    }


    /**
     * number is the count from the latest submit; the other values come from the result object.
     */
    @Override
    public void updateResult(HttpResult<TestResultBean> result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result.getData());
        bundle.putInt("point", result.getPoint());
        bundle.putInt("times", result.getTimes());
        bundle.putInt("number", number);
        IntentUtils.startActivity(this, TestResultActivity.class, bundle, true, true);
    }

}
