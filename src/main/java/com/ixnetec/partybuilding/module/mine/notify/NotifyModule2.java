/*
 * Builds the same getNotifyList call for the fragment side; it casts params[0] to an int page and
 * params[1] to a String user id.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class NotifyModule2 extends ZnzbFragmentModule implements INotifyContract2.INotifyModule {
    @Override
    public void loadData(int action, OnDataChangerListener callback, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService().getNotifyList(((int) params[0]), ((String) params[1])), action, callback, "消息通知");
    }

}
