/*
 * Marks notices as read by passing the caller's arguments straight to the postRead API call and
 * handing the reply to the listener through the base subscribe.
 */
package com.ixnetec.partybuilding.module.mine.notify.read;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class NotifyReadModule extends ZnzbActivityModule implements INotifyReadContract.INotifyReadModule {

    /**
     * 消息已读：params依次为消息id数组、用户id、token、时间戳、签名
     */
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // Each param is cast to the type postRead expects, so a wrong type or fewer than five
        // params throws before any request is made.
        subscribe(HttpUtils.getInstance().getApiService().postRead((int[]) params[0], (String) params[1],
                (String) params[2], (String) params[3], (String) params[4]), action, listener, "消息已读");
    }
}
