/*
 * Turns presenter actions into network calls: loadData switches on the action code, and for the
 * status action picks the guest or the logged-in endpoint by whether any params were given. Each
 * call goes to the base subscribe with its action and listener, so results come back to the
 * presenter tagged by action.
 */
package com.ixnetec.partybuilding.module.community.online;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class OnlineModule extends ZnzbActivityModule implements IOnlineContract.IOnlineModule {


    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {

        // Any other action code makes no request and gets no callback.
        switch (action) {
            case OnlinePresenter.ACTION_ADD_LIVE:
                addLive(action, listener, params);
                break;
            case OnlinePresenter.ACTION_GET_STATUS:
                // An empty array means a guest; any other length takes the four-argument logged-in
                // path.
                if (params.length == 0) {
                    getOnline(action, listener, params);
                } else {
                    getUserOnline(action, listener, params);
                }

                break;
        }
    }


    private void getOnline(int action, OnDataChangerListener listener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService().getOnline(), action, listener, "网上党校");
    }

    /**
     * Expects four Strings in order: user id, token, timestamp and computed value; a shorter array
     * throws ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException.
     */
    private void getUserOnline(int action, OnDataChangerListener listener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService().getUserOnline(
                (String) params[0],
                (String) params[1],
                (String) params[2],
                (String) params[3]), action, listener, "网上党校（登录）");


    }


    /**
     * params[0] must be a boxed Integer (OnlineActivity passes 2), followed by five Strings.
     */
    private void addLive(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService().userLiveDetail(
                (Integer) params[0],
                (String) params[1],
                (String) params[2],
                (String) params[3],
                (String) params[4],
                (String) params[5]), action, listener, "发起直播");
    }

}
