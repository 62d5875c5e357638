/*
 * Turns the presenter's action codes into network requests. Each request is passed, with its
 * action code, listener and a label, to the inherited subscribe method. Unknown codes are ignored.
 */
package com.ixnetec.partybuilding.module.affairs.develop;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class DevelopPartyModule extends ZnzbActivityModule implements DevelopPartyContract.IDevelopPartyModule {

    @Override
    public void loadData(int action, OnDataChangerListener subscribe, Object... params) {
        switch (action){
            case DevelopPartyPresenter.ACTION_GET_LIST:
                // The step list request takes no parameters, so anything passed in params is
                // dropped.
                getList(action,subscribe);
                break;
            case DevelopPartyPresenter.ACTION_GET_STATUS:
                getStatus(action,subscribe,params);
                break;
            case DevelopPartyPresenter.ACTION_GET_CONTAIN:
                getContainList(action,subscribe,params);
                break;
            default:
                break;
        }
    }

    private void getContainList(int action, OnDataChangerListener subscribe, Object[] params) {
        // params[0] must be an Integer step id; a missing or differently typed value throws.
        subscribe(HttpUtils.getInstance().getApiService().getStepContainList((Integer)params[0]),action,subscribe,"步骤包含列表");
    }

    private void getList(int action, OnDataChangerListener subscribe) {
        subscribe(HttpUtils.getInstance().getApiService().getStep(),action,subscribe,"步骤列表");
    }

    private void getStatus(int action, OnDataChangerListener subscribe, Object[] params) {
        // params[0] must be the user id as a String; the activity passes mJoinUserId here.
        subscribe(HttpUtils.getInstance().getApiService().getStatus((String)params[0]),action,subscribe,"当前步骤状态");
    }
}
