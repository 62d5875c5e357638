/*
 * Shows one column's detail. The id from the intent goes through NodePresenter and NodeModule.
 * When the result arrives, the toolbar takes the column name, and the frame holds either a tabbed
 * NodeFragment of the children or a ContentFragment for the id itself. initPresenter wires module
 * and view before readyStartPresenter sends the request.
 */
package com.ixnetec.partybuilding.module.index.node;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.community.content.ContentFragment;
import com.ixnetec.partybuilding.module.index.bean.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public class NodeActivity extends ZnzbActivity<NodeContract.INodePresenter> implements NodeContract.INodeView {


    RelativeLayout mToolBar;
    /**
     * Column id from the "id" extra; it stays 0 when the intent carries no extras.
     */
    private int id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_node;
    }

    @Override
    protected NodeContract.INodePresenter initPresenter() {
        NodePresenter nodePresenter = new NodePresenter();
        NodeModule nodeModule = new NodeModule();
        nodePresenter.setModule(nodeModule);
        nodePresenter.onAttachView(this);
        return nodePresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {

        Bundle extras = intent.getExtras();
        if (extras != null) {
            id = extras.getInt("id");
        }
    }

    @Override
    protected void readyStartPresenter() {
        mPresenter.getNodeDetail(id);
    }

    @Override
    public void updateInfo(NodeInfo data) {
        super.setToolBar(mToolBar, data.getName(), true);
        List<NodeInfo.Children> children = data.getChildren();
        // A non-empty child list gets one tab per child. A null or empty list falls back to this
        // column's own content, with the same 4 that NodeFragment passes for each child.
        if (children != null && children.size() > 0) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // The children are copied into an ArrayList because newInstance stores them with
            // putParcelableArrayList.
            beginTransaction.replace(R.id.frame_layout, NodeFragment.newInstance(new ArrayList<>(children)));
            beginTransaction.commit();
        } else {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.frame_layout, ContentFragment.newInstance(id, 4));
            beginTransaction.commit();
        }
    }
}
