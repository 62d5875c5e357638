/*
 * Fetches the nodes of one column. loadData casts the first argument to the column id, subscribes
 * to getColumnNode and reports to the given listener under the given request type.
 */
package com.ixnetec.partybuilding.module.index.column;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ColumnModule extends ZnzbActivityModule implements ColumnContract.IColumnModule {


    @Override
    public void loadData(int requestType, OnDataChangerListener listener, Object... objects) {
        subscribe(HttpUtils.getInstance().getApiService().getColumnNode(((String) objects[0])), requestType, listener, "法制栏目");
    }
}
