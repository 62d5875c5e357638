/*
 * Turns each presenter action code into one network call and hands the result to the given
 * listener through the inherited subscribe. Each private method picks one API request and its text
 * label. Codes other than the three known actions start no request.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class DevelopAdminModule extends ZnzbActivityModule implements DevelopAdminContract.IDevelopAdminModule {
    @Override
    public void loadData(int what, OnDataChangerListener onDataChangerListener, Object... params) {
        switch (what) {
            case DevelopAdminPresenter
                    .ACTION_GET_LIST:
                getList(what, onDataChangerListener, params);
                break;
            case DevelopAdminPresenter.ACTION_GET_STEP_LIST:
                getStepList(what, onDataChangerListener);
                break;
            case DevelopAdminPresenter.ACTION_GET_STEPCONTAIN_LIST:
                getContainList(what, onDataChangerListener, params);
                break;
        }
    }

    private void getContainList(int what, OnDataChangerListener onDataChangerListener, Object... params) {
        // The step id must arrive boxed as an Integer in the first parameter, or the cast throws.
        subscribe(HttpUtils.getInstance().getApiService().getStepContainList((Integer) params[0]), what, onDataChangerListener, "步骤包含列表");

    }

    private void getStepList(int what, OnDataChangerListener onDataChangerListener) {
        // Takes no parameters, so any that are passed to loadData are ignored.
        subscribe(HttpUtils.getInstance().getApiService().getStep(), what, onDataChangerListener, "步骤列表");
    }

    private void getList(int what, OnDataChangerListener onDataChangerListener, Object[] params) {
        // Expects the role id and then the user id, both as String.
        subscribe(HttpUtils.getInstance().getApiService().getMemberList((String) params[0], (String) params[1]), what, onDataChangerListener, "入党成员");
    }
}
