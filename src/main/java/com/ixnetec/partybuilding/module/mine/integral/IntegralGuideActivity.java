/*
 * Shows the points guide: one list row per scoring action with points earned against the daily
 * cap, plus a total and a today's sum. On start it asks the presenter for the rule list, and
 * updateList fills the list and both counters from the reply. Tapping an unfinished action closes
 * the screen with RESULT_OK and an "index" extra chosen by the action description, which tells the
 * caller where to go. The right header opens the record screen for the current user.
 */
package com.ixnetec.partybuilding.module.mine.integral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class IntegralGuideActivity extends ZnzbActivity<IIntegralGuideContract.IIntegralGuidePresenter> implements IIntegralGuideContract.IIntegralGuideView, BaseRecyclerAdapter.OnItemClickListener {

    FrameLayout mLeftLayout;
    FrameLayout mRightLayout;
    RecyclerView mRecyclerView;
    TextView mTvTotal;
    TextView mTvToday;
    private IntegralGuideAdapter mAdapter;

    @Override
    protected IIntegralGuideContract.IIntegralGuidePresenter initPresenter() {
        IntegralGuidePresenter presenter = new IntegralGuidePresenter();
        IIntegralGuideContract.IIntegralGuideModule module = new IntegralGuideModule();
        presenter.setModule(module);
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integarl_guide;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        mPresenter.getRecord();
        mAdapter = new IntegralGuideAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.parseColor("#F5F6F6"))
                        .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                        .marginResId(R.dimen.dimen_recycleView_divider_10dp, R.dimen.dimen_recycleView_divider_10dp)
                        .build()
        );
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void readyStartPresenter() {

    }

    /**
     * Click target for both header layouts; the binding class routes their clicks here by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                onBackPressed();
                break;
            case R.id.right_layout:
                Bundle bundle = new Bundle();
                // RecordActivity receives the current user's id under the key "id".
                bundle.putString("id", Constant.getUserId());
                IntentUtils.startActivity(this, RecordActivity.class, bundle);
                break;
        }
    }

    @Override
    public void updateList(HttpResult<List<IntegralGuideBean>> integralGuideBeanHttpResult) {
        mTvTotal.setText(integralGuideBeanHttpResult.getTotalPoint() + "");
        List<IntegralGuideBean> data = integralGuideBeanHttpResult.getData();
        if (data != null && data.size() > 0) {
            mAdapter.setDataAndRefresh(integralGuideBeanHttpResult.getData());
            int point = 0;
            for (int i = 0; i < data.size(); i++) {
                point += data.get(i).getGotPoint();
            }
            mTvToday.setText(point + "");
        }
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        IntegralGuideBean itemData = mAdapter.getItem(position);
        if (itemData.getActionDesc().equals("登录成功")) return;
        if (itemData.getPointValue() * itemData.getCycleMaxTimes() <= itemData.getGotPoint()) return;
        Intent intent = new Intent();
        // Descriptions not matched below still finish with RESULT_OK, but with no "index" extra.
        if (itemData.getActionDesc().equals("阅读资讯")
                || itemData.getActionDesc().equals("收藏资讯")
                || itemData.getActionDesc().equals("资讯评论")) intent.putExtra("index", 0);
        if (itemData.getActionDesc().equals("学习卡片")) intent.putExtra("index", 2);
        if (itemData.getActionDesc().equals("发布动态(个人)") || itemData.getActionDesc().equals("动态评论"))
            intent.putExtra("index", 3);
        if (itemData.getActionDesc().equals("学习强国")) intent.putExtra("index", 1);
        setResult(RESULT_OK, intent);
        finish();
    }
}
