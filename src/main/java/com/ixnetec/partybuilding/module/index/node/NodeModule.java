/*
 * Loads a column's detail. loadData casts the first parameter to an Integer id and subscribes to
 * the getNodeDetail API call, reporting to the listener under the given action. An empty params
 * array or a non-Integer first value throws.
 */
package com.ixnetec.partybuilding.module.index.node;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class NodeModule extends ZnzbActivityModule implements NodeContract.INodeModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        int id = (Integer) params[0];
        subscribe(HttpUtils.getInstance().getApiService().getNodeDetail(id), action, listener, "获取栏目详情");
    }
}
