/*
 * Turns login action codes into network requests. loadData picks the password or third-party API
 * by action code and passes it the four String arguments from the presenter. The base class's
 * subscribe delivers the results to the listener, labeled with a description for each call.
 */
package com.ixnetec.partybuilding.module.mine.login;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.module.mine.login.ILoginContract.ILoginModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LoginModule extends ZnzbActivityModule implements ILoginModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // Action codes other than the two login ones fall through and send nothing.
        switch (action) {
            case LoginPresenter.ACTION_LOGIN_NAME:
                login(action, listener, objects);
                break;
            case LoginPresenter.ACTION_LOGIN_THIRD:
                loginThird(action, listener, objects);
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void login(int action, OnDataChangerListener dataChangerListener, Object... objects) {
        // objects must hold at least four Strings: name, encrypted password, timestamp and
        // signature. Fewer arguments, or another type, throw here. A fixed 0 is passed as the last
        // API argument.
        subscribe(HttpUtils.getInstance().getApiService().login((String) objects[0],
                (String) objects[1], (String) objects[2], (String) objects[3], 0),
                action, dataChangerListener, "账号密码登录");
    }

    /**
     * 第三方登录
     */
    private void loginThird(int action, OnDataChangerListener dataChangerListener, Object... objects) {
        // The order here is openid, platform code ("qq" or "wx"), timestamp and signature,
        // matching what LoginActivity passes to loginThird.
        subscribe(HttpUtils.getInstance().getApiService().oauth((String) objects[0],
                (String) objects[1], (String) objects[2], (String) objects[3]),
                action, dataChangerListener, "第三方登录");
    }
}
