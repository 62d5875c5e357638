/*
 * Fetches one page of a user's records for a test and hands the result to the listener under the
 * given action code. The params must be an Integer id, an Integer page and a String user id in
 * that order, or the casts fail.
 */
package com.ixnetec.partybuilding.module.community.test.record;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class TestRecordModule extends ZnzbActivityModule implements TestRecordContract.ITestRecordModule {

    @Override
    public void loadData(int action, OnDataChangerListener l, Object... params) {
        int id = (Integer) params[0];
        int page = (Integer) params[1];
        String userId = (String) params[2];
        subscribe(HttpUtils.getInstance().getApiService().getExamRecordList(id, page, userId), action, l, "测试记录列表");
    }
}
