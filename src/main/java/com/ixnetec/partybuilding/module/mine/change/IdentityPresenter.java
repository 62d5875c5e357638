/*
 * Handles the role-switch result. postStatus shows a progress dialog and asks the module to run
 * action 1, and onSuccess reads the reply as an HttpResult.
 */
package com.ixnetec.partybuilding.module.mine.change;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.net.HttpResult;

public class IdentityPresenter extends ZnzbActivityPresenter<IdentityContract.IdentityView, IdentityContract.IdentityModule> implements IdentityContract.IdentityPresenter {
    @Override
    public void onSuccess(int action, Object o) {
        HttpResult result = (HttpResult) o;
        // Code 1 means the switch succeeded, and the data is cast to User.Role for the view. Any
        // other code shows the server's message as a toast.
        if(result.getCode() == 1){
            mView.updateStatus((User.Role) result.getData());
        }else {
            showToast(result.getMsg());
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
    public void postStatus(Object... params) {
        showProgressDialog("");
        // The action number 1 is only passed along: IdentityModule ignores it and onSuccess does
        // not branch on it.
        mModule.requestData(1, this, params);
    }


}
