/*
 * Turns presenter actions into network calls. loadData dispatches on the action code, and the
 * detail action fetches organisation statistics through the shared API service; subscribe then
 * reports the results to the given listener.
 */
package com.ixnetec.partybuilding.module.affairs.online;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class OnlineExamModule extends ZnzbActivityModule implements OnlineExamContract.IOnlineExamModule{

    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerCallBack, Object... args) {
        // Any action other than ACTION_GET_DETAIL falls through, and nothing is requested.
        switch (action){
            case OnlineExamPresenter.ACTION_GET_DETAIL:
                getDetail(action,onDataChangerCallBack,args[0]);
                break;
        }
    }

    private void getDetail(int action, OnDataChangerListener onDataChangerCallBack, Object id) {
        // id must be an Integer, or the cast throws ClassCastException; a call with no arguments
        // already throws at args[0] above.
        subscribe(HttpUtils.getInstance().getApiService().getOrgDetail((Integer) id),action,onDataChangerCallBack,"党组织统计数据详情");
    }

}
