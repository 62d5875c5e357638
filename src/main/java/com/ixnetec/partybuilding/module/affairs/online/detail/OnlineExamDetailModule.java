/*
 * Fetches one organisation's statistics from the shared API service, using objects[0] as the id,
 * and hands the call to the base subscribe with the caller's action and listener.
 */
package com.ixnetec.partybuilding.module.affairs.online.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class OnlineExamDetailModule extends ZnzbActivityModule implements OnlineExamDetailContract.IOnlineExamDetailModule{

    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... objects) {

        // objects[0] must be an Integer: unboxing throws ClassCastException for another type and
        // NullPointerException for null.
        subscribe(HttpUtils.getInstance().getApiService().getOrgDetail((int)objects[0]), action, onDataChangerListener, "党组织统计数据详情");
    }
}
