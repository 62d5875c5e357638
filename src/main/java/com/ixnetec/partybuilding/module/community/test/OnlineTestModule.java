/*
 * Sends the exam-list request with a page number and user id and subscribes to it, so the result
 * reaches the listener tagged with the given action.
 */
package com.ixnetec.partybuilding.module.community.test;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * 在线测试
 */
public class OnlineTestModule extends ZnzbActivityModule implements OnlineTestContract.IOnlineTestModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // objects[0] must be an Integer and objects[1] a String, or the casts throw; fewer than
        // two arguments throws an index exception.
        subscribe(
                HttpUtils.getInstance().getApiService().getExamList((Integer) objects[0], (String) objects[1]),
                action, listener, "在线测试"
        );
    }
}
