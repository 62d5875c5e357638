/*
 * Handles login between LoginActivity and LoginModule. Both login methods show a progress dialog
 * and pass the caller's arguments to the module under their own action code. onSuccess takes every
 * result as a UserResult: a code of 1 is handed to the view, and anything else shows the server's
 * message as a toast.
 */
package com.ixnetec.partybuilding.module.mine.login;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.login.ILoginContract.ILoginModule;
import com.ixnetec.partybuilding.module.mine.login.ILoginContract.ILoginPresenter;
import com.ixnetec.partybuilding.module.mine.login.ILoginContract.ILoginView;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;

/**
 * Login业务实现
 *
 */
public class LoginPresenter extends ZnzbActivityPresenter<ILoginView, ILoginModule> implements ILoginPresenter {

    /**
     * These codes are the values LoginModule.loadData switches on to choose which API to call.
     */
    public static final int ACTION_LOGIN_NAME = 1;//账号密码登录
    public static final int ACTION_LOGIN_THIRD = 2;//第三方登录

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        // Both actions return a UserResult, so one cast serves both, whichever action completed.
        UserResult userResult = (UserResult) data;
        // Only code 1 counts as success. For example, a code of 0 with message m shows m and
        // leaves the user on the login screen.
        if (userResult.getCode() != 1){
            showToast(userResult.getMsg());
        } else {
            mView.updateInfo(userResult);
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
    public void login(Object... objects) {
        // The dialog is shown before the request so it covers the whole call, including password
        // logins, whose button handler shows no dialog of its own.
        showProgressDialog("");
        mModule.requestData(ACTION_LOGIN_NAME, this, objects);
    }

    @Override
    public void loginThird(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_LOGIN_THIRD, this, objects);
    }

}
