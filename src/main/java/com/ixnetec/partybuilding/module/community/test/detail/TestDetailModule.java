/*
 * Fetches one test's detail by subscribing to getExamDetail, with request[0] cast to Integer as
 * the test id and request[1] cast to String as the user id; wrong types throw ClassCastException.
 */
package com.ixnetec.partybuilding.module.community.test.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class TestDetailModule extends ZnzbActivityModule implements TestDetailContract.ITestDetailModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... request) {
        subscribe(HttpUtils.getInstance().getApiService()
                .getExamDetail((Integer) request[0]
                        , (String) request[1]), action, listener,"在线测试详情");
    }
}
