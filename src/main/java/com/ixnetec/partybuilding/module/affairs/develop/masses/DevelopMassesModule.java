/*
 * Fetches the member list through the API service. loadData forwards the request code and listener
 * to subscribe, so the result reaches whoever asked for it.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class DevelopMassesModule extends ZnzbActivityModule implements DevelopMassesContract.IDevelopMassesModule {
    @Override
    public void loadData(int requestCode, OnDataChangerListener listener, Object... args) {
        //获取群众
        getList(requestCode, listener, args);
    }

    /**
     * args[0] and args[1] are cast to String, so callers must pass the role id and the user id as
     * Strings in that order.
     */
    private void getList(int requestCode, OnDataChangerListener listener, Object[] args) {
        subscribe(HttpUtils.getInstance().getApiService().getMassesList(
                (String) args[0],
                (String) args[1]), requestCode, listener, "群众成员");
    }

}
