/*
 * Handles model requests by action: ACTION_LOGIN_NAME runs the login API call, and other actions
 * are ignored.
 */
package com.ixnetec.partybuilding.module.laucher;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LauncherModule extends ZnzbActivityModule implements ILauncherContract.ILauncherModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... args) {
        switch (action){
            case LauncherPresenter.ACTION_LOGIN_NAME:
                login(action,listener,args);
                break;
        }
    }

    private void login(int action,OnDataChangerListener listener,Object... args){
        // args must hold four strings in order: name, encrypted password, timestamp and sign. The
        // trailing 1 is sent as the API's fifth argument.
        subscribe(HttpUtils.getInstance().getApiService().login((String) args[0],(String) args[1],(String) args[2],(String) args[3],1),action,listener,"账号密码登录");
    }
}
