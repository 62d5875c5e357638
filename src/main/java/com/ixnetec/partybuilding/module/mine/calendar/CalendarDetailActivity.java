/*
 * A detail screen opened from the calendar. It lists integral-guide entries through the
 * IntegralGuide presenter and module, not the calendar ones. The request is sent straight from
 * initViewAndData with no params, and updateList puts the returned list into the adapter. The
 * incoming "id" extra is only logged. The right button opens RecordActivity with the id from
 * Constant.getUserId().
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.integral.IIntegralGuideContract;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideAdapter;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideBean;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideModule;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuidePresenter;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.Calendar;
import java.util.List;

public class CalendarDetailActivity extends ZnzbActivity<IIntegralGuideContract.IIntegralGuidePresenter> implements
        IIntegralGuideContract.IIntegralGuideView, BaseRecyclerAdapter.OnItemClickListener {

    private IntegralGuideAdapter mAdapter;
    private List<SignEntity> data;
    private Calendar calendar;

    @Override
    protected IIntegralGuideContract.IIntegralGuidePresenter initPresenter() {
        IntegralGuidePresenter integralGuidePresenter = new IntegralGuidePresenter();
        integralGuidePresenter.setModule(new IntegralGuideModule());
        integralGuidePresenter.onAttachView(this);
        return integralGuidePresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calendar_detail;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Log.e("TAG", "calendar_id_detail:" + extras.getString("id"));
        }
        mAdapter = new IntegralGuideAdapter();
        // The RecyclerView is looked up here because the binding class wires only the two clicks.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The request starts here, since readyStartPresenter is empty.
        mPresenter.getRecord();

    }


    @Override
    public void updateList(HttpResult<List<IntegralGuideBean>> listHttpResult) {
        // The data goes straight into the adapter, with no empty or error state handled on this
        // screen.
        mAdapter.setDataAndRefresh(listHttpResult.getData());

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                onBackPressed();
                break;
            case R.id.right_layout:
                Bundle bundle = new Bundle();
                // This sends the id from Constant.getUserId(), not the id this screen received in
                // its extras.
                bundle.putString("id", Constant.getUserId());
                IntentUtils.startActivity(this, RecordActivity.class,bundle);
                break;
                default:
                    break;
        }
    }
}
