/*
 * Runs the keyword search. loadData casts the first parameter to the search String and subscribes
 * to getInfoListWithSeek, reporting to the listener under the given action. A non-String first
 * value throws ClassCastException, while null passes the cast.
 */
package com.ixnetec.partybuilding.module.index.search;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class WorkSearchModule extends ZnzbActivityModule implements WorkSearchContract.IWorkSearchModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        String search = (String) params[0];
        subscribe(HttpUtils.getInstance().getApiService().getInfoListWithSeek(search), action, listener, "资讯搜索列表");
    }
}
