/*
 * Fetches version data for the settings screen. getVersion shows a progress dialog and asks the
 * module with action 1; onSuccess forwards the data of a code-1 result to the view, or shows the
 * server's message otherwise.
 */
package com.ixnetec.partybuilding.module.mine.setting;

import com.google.gson.JsonObject;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class SettingPresenter extends ZnzbActivityPresenter<ISettingContract.ISettingView, ISettingContract.ISettingModule> implements ISettingContract.ISettingPresenter {
    public static final int ACTION_GET_VERSION = 1;

    @Override
    public void onSuccess(int action, Object obj) {
        // The action is not checked, since the module issues only the version request.
        HttpResult<JsonObject> t = (HttpResult<JsonObject>) obj;
        if (t.getCode() == 1) {
            mView.updateVersion(t.getData());
        } else {
            showToast(t.getMsg());
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void getVersion(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_VERSION, this, params);
    }
}
