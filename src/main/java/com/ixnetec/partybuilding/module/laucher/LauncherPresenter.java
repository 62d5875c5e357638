/*
 * Forwards login requests to the module and turns their results into view calls.
 */
package com.ixnetec.partybuilding.module.laucher;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;

public class LauncherPresenter extends ZnzbActivityPresenter<ILauncherContract.ILauncherView,ILauncherContract.ILauncherModule> implements ILauncherContract.ILauncherPresenter {
    public static final int ACTION_LOGIN_NAME = 1;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        UserResult userResult = (UserResult) o;
        // Only code 1 counts as success; any other code ends in the view's error(), the same as a
        // failed request.
        if(userResult.getCode()!=1){
            mView.error();
        }else{
            mView.updateInfo(userResult);
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
        mView.error();
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void login(Object... args) {
        // Passes itself as the listener, so the module's result reaches onSuccess or onError with
        // ACTION_LOGIN_NAME.
        mModule.requestData(ACTION_LOGIN_NAME,this,args);
    }
}
