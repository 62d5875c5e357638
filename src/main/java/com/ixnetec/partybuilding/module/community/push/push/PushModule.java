/*
 * Sends the start-live request through the shared API service and passes it to subscribe with the
 * caller's action and listener, tagged with a label.
 */
package com.ixnetec.partybuilding.module.community.push.push;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class PushModule extends ZnzbActivityModule implements IPushContract.IPushModule {

    /**
     * 参数顺序：type, title, userId, token, time, sign
     */
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // Casts by position: fewer than six params throws ArrayIndexOutOfBoundsException, a wrong
        // type throws ClassCastException, and a null first value throws NullPointerException when
        // unboxed.
        subscribe(HttpUtils.getInstance().getApiService().userLiveDetail((int) params[0], (String) params[1],
                (String) params[2], (String) params[3], (String) params[4], (String) params[5]), action, listener, "发起直播");
    }
}
