/*
 * Requests column detail through the module with action 1 and hands the result to the view. Code 1
 * delivers the NodeInfo to updateInfo; any other code shows the server message through showError.
 */
package com.ixnetec.partybuilding.module.index.node;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.index.bean.NodeInfo;
import com.ixnetec.partybuilding.net.HttpResult;

public class NodePresenter extends ZnzbActivityPresenter<NodeContract.INodeView, NodeContract.INodeModule>
        implements NodeContract.INodePresenter {

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        // Unchecked cast that expects the detail call to yield HttpResult<NodeInfo>.
        HttpResult<NodeInfo> result1 = (HttpResult<NodeInfo>) result;
        if (result1.getCode() == 1) {
            mView.updateInfo(result1.getData());
        } else {
            mView.showError(result1.getMsg());
        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getNodeDetail(Object... params) {
        // Passes the caller's varargs on unchanged, so the id must come first for NodeModule.
        mModule.requestData(1, this, params);
    }
}
