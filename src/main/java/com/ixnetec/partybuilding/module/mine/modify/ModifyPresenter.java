/*
 * Presenter for password reset: modify shows a progress dialog and asks the module to run
 * ACTION_MODIFY. onSuccess reads the HttpResult code, calling the view's success for 1 and showing
 * the server message otherwise.
 */
package com.ixnetec.partybuilding.module.mine.modify;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class ModifyPresenter extends ZnzbActivityPresenter<IModifyContract.IModifyView,IModifyContract.IModifyModule> implements IModifyContract.IModifyPresenter {
    /**
     * Shared with ModifyModule.loadData, which switches on it.
     */
    public static final int ACTION_MODIFY = 1;
    @Override
    public void onSuccess(int action, Object o) {
         HttpResult result = (HttpResult) o;
        // Code 1 is the only value treated as success; any other code shows the server's message
        // as an error.
        switch (result.getCode()) {
            case 1:
                mView.success();
                break;
            default:showError(result.getMsg());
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
    public void modify(Object... objects) {
        showProgressDialog("");
        // Passes itself as the listener so the reply comes back through onSuccess or onError.
        mModule.requestData(ACTION_MODIFY,this,objects);
    }

    @Override
    public void onStart(Object... objects) {

    }

}
