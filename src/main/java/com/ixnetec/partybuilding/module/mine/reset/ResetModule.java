/*
 * Changes the password by passing five caller strings, in order, to the changePwd API call; the
 * base subscribe delivers the reply to the listener under the action.
 */
package com.ixnetec.partybuilding.module.mine.reset;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ResetModule extends ZnzbActivityModule implements IResetContract.IResetModule {

    /**
     * 修改密码：params依次为用户名、旧密码、新密码（RSA加密后URL编码）、时间戳、签名
     */
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // The params are cast, not converted, so the encrypted and URL-encoded passwords must
        // already be prepared as Strings; anything else throws a ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService().changePwd((String) params[0], (String) params[1],
                (String) params[2], (String) params[3], (String) params[4]), action, listener, "修改密码");
    }
}
