/*
 * Shows the news list of one study sub-category as a single column of full-width rows. The
 * sub-category id and title come from the launching intent. After the base activity calls
 * readyStartPresenter, the presenter fetches that id's records and answers through
 * updateSubItemList, which fills the list with NewsAdapter2 rows. A tap opens the information
 * detail screen for the tapped item.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SubItemActivity extends ZnzbActivity<SubItemContract.SubItemPresenter> implements SubItemContract.SubItemView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView_special)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_two_title)
    TextView tv_two_title;

    @BindView(R.id.left_layout)
    RelativeLayout left_layout;


    private List<NewsBean.DataBean> list;
    private NewsAdapter2 adapter;
    private String title;
    private String id;

    @Override
    protected SubItemContract.SubItemPresenter initPresenter() {
        // Module and view are attached before the presenter is handed back, so its later fetch can
        // report to this activity.
        SubItemContract.SubItemPresenter mPresenter = new SubItemPresenter();
        mPresenter.setModule(new SubItemModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        // Extras must be present; without them this is null and reading "id" throws.
        Bundle extras = getIntent().getExtras();
// 获取标签的名字
        id = extras.getString("id");
        title = extras.getString("title");
        Log.e("TAG", "TwoActivity:" + id + "\t" + title);
        tv_two_title.setText(title);

        //------- 返回按钮-------
        left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void readyStartPresenter() {
        // The second argument is always "1"; results arrive through updateSubItemList.
        mPresenter.getRecord(id, "1");
    }


    @Override
    public void updateSubItemList(NewsBean newsBean) {
        Log.e("TAG", "TwoActivity_newsShow:" + newsBean);
        list = new ArrayList<>();
        list.addAll(newsBean.getData());
        adapter = new NewsAdapter2();
        // A vertical linear layout gives one full-width row per item, which suits NewsAdapter2's
        // screen-wide thumbnail.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_10dp).build());
        // Items are in the adapter before it is attached, so the first layout pass draws them all.
        adapter.setDataAndRefresh(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(SubItemActivity.this);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Log.e("TAG", "homefragment_SpecialActivity:onRecyclerViewItemClick" + position);
        Bundle bundle = new Bundle();
        // The item's int id goes under "id". The adapter is looked up at tap time, so it is the
        // one built by the latest reply.
        bundle.putInt("id", adapter.getItem(position).getId());
        IntentUtils.startActivity(SubItemActivity.this, InformationDetailActivity.class, bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_two_net;
    }
}
