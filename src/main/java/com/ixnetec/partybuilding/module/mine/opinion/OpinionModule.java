/*
 * Sends feedback: the fixed device code plus six caller strings go to the opinion API call, and
 * subscribe reports the reply to the listener under the given action.
 */
package com.ixnetec.partybuilding.module.mine.opinion;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class OpinionModule extends ZnzbActivityModule implements IOpinionContract.IOpinionModule {

    //设备类型：1为安卓
    private static final int DEVICE_OS = 1;

    /**
     * 意见反馈：params依次为设备信息、应用版本、反馈内容、用户id、时间戳、签名
     */
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // DEVICE_OS fills the first argument, so params[0] becomes the second argument; all six
        // params must be Strings or the cast throws a ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService().opinion(DEVICE_OS, (String) params[0], (String) params[1],
                (String) params[2], (String) params[3], (String) params[4], (String) params[5]), action, listener, "意见反馈");
    }
}
