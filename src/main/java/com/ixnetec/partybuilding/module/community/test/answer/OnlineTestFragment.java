/*
 * Shows one test question with its options and either records the user's picks or, when an answer
 * detail is given, displays the saved answer and the analysis text. newInstance packs the question
 * and the optional AnswerResultBean as arguments. initViewAndData reads them back from
 * savedInstanceState and builds the AnswerAdapter. The adapter calls onClick, which updates each
 * option's select flag by question type. getData reads those flags and returns the picked option
 * ids as one comma-separated string for the hosting activity.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestQuestion;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestQuestionOpt;

import java.util.ArrayList;
import java.util.List;

public class OnlineTestFragment extends ZnzbFragment<ZnzbFragmentPresenter> implements AnswerAdapter.OnClickListener{

    TextView mTvType;
    TextView mTvStem;
    TextView mTvAnanlysis;
    RecyclerView mRecyclerView;

    private AnswerAdapter mAdapter;
    private List<TestQuestionOpt> mList;
    private int type;
    private String typeStr;
    /**
     * Row of the last tapped option. It is -1 until the first tap, so there is no earlier pick to
     * clear.
     */
    private int posIndex = -1;
    /**
     * Saved answer ids for review mode. It stays null while answering, which keeps the adapter in
     * tappable mode.
     */
    private List<String> resultList;
    private TestQuestion bean;
    private AnswerResultBean resultBean;

    public OnlineTestFragment() {
    }

    public static OnlineTestFragment newInstance(TestQuestion bean,AnswerResultBean resultBean) {
        OnlineTestFragment fragment = new OnlineTestFragment();
        Bundle args = new Bundle();
        // resultBean may be null for answering mode. These keys must match the ones read in
        // initViewAndData.
        args.putSerializable("detail",resultBean);
        args.putSerializable("question",bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_test_online;
    }

    @Override
    protected ZnzbFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent data, Bundle savedInstanceState) {
        // Setup happens only when this bundle is non-null. It is read with the same question and
        // detail keys that newInstance writes.
        if (savedInstanceState != null) {
             bean = (TestQuestion) savedInstanceState.getSerializable("question");
             resultBean= (AnswerResultBean) savedInstanceState.getSerializable("detail");
            type = bean.getType();
            if (resultBean != null) {
                mTvAnanlysis.setVisibility(View.VISIBLE);
                mTvAnanlysis.setText("答题解析：" +bean.getAnalysis());
                resultList = new ArrayList<>();
                // The saved answer uses the comma-separated id format that getData produces: 12
                // gives [12] and 12,15 gives [12, 15]. An empty answer leaves the list empty, so
                // no option is marked.
                String answer = resultBean.getAnswer();
                if (!StringUtils.isEmpty(answer)) {
                 if (!answer.contains(",")) {
                     resultList.add(answer);
                 } else {
                     String[] split = answer.split(",");
                     for (int i = 0; i < split.length ; i++) {
                         resultList.add(split[i]);
                     }
                 }
                }
            }
            // Type codes: 0 single choice, 1 multiple choice, 2 true/false, 3 open question. Only
            // 0, 1 and 2 react to taps.
            if (type == 0) {
                typeStr = "单选题";
            } else if (type == 1) {
                typeStr = "多选题";
            } else if (type == 2) {
                typeStr = "判断题";
            } else if (type == 3) {
                typeStr = "问答题";
            }
            mTvType.setText(typeStr);
            mTvStem.setText(bean.getStem());
            mAdapter = new AnswerAdapter();
            mList = bean.getQuestionOpt();
            mAdapter.setDataAndRefresh(mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            // The adapter reads resultList when it binds each row, so a null list here gives
            // tappable rows.
            mAdapter.setAnswer(resultList);
            mAdapter.setOnClickListener(this);
        }
        mTvType.setFocusable(true);
        mTvType.setFocusableInTouchMode(true);
    }

    @Override
    public void onClick(int position) {
        // position is the row index from AnswerAdapter, so it also indexes mList.
        TestQuestionOpt opt = mAdapter.getItem(position);
        // Single choice and true/false clear the earlier pick before selecting the new one, so only
        // one option is marked. Multiple choice toggles the tapped option.
        if (type == 0 || type == 2) {
            if (posIndex != -1) {
                mAdapter.getItem(posIndex).setSelect(false);
            }
            opt.setSelect(true);
        } else if (type == 1) {
            opt.setSelect(!opt.isSelect());
        }
        // Recorded for every type, but only single choice and true/false read it back. Open
        // questions (type 3) change no flag before the refresh.
        posIndex = position;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the answer from the select flags in option order. With ids 7, 8, 9 and the first and
     * last picked, it returns 7,9; with none picked, it returns an empty string. A comma goes
     * before every id except the first.
     */
    public String getData () {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mList.size() ; i++) {
            if (mList.get(i).isSelect()) {
                if (StringUtils.isEmpty(sb)) {
                    sb.append("" + mList.get(i).getId());
                } else {
                    sb.append(",");
                    sb.append("" + mList.get(i).getId());
                }
            }
        }
        return sb.toString();
    }
}
