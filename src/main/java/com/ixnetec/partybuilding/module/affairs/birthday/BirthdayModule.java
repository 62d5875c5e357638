/*
 * Turns presenter actions into network calls. loadData dispatches on the action code: getList
 * requests the people list for a user ID, and send posts a blessing with a form map. Each hands
 * its call to the base class's subscribe together with the listener and a label.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class BirthdayModule extends ZnzbActivityModule implements BirthdayContract.IBirthdayModule {


    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... var) {
        // Any action other than the two presenter codes is ignored.
        switch (action){
            case BirthdayPresenter.ACTION_GET_LIST:
                getList(action, listener, var);
                break;
            case BirthdayPresenter.ACTION_GET_SEND:
                send(action, listener, var);
                break;
        }
    }

    private void getList(int action, OnDataChangerListener listener, Object... var) {
        String userId = (String) var[0];
        subscribe(HttpUtils.getInstance().getApiService().getPeopleList(userId), action, listener, "生日列表");
    }

    private void send(int action, OnDataChangerListener listener, Object... var) {
        Map<String, String> map = new HashMap<>();
        // Index 0 holds the fid, which is unboxed in the call below; indexes 1 to 5 must be
        // Strings in the order userId, token, time, sign, text, or the casts throw
        // ClassCastException.
        map.put("userId", (String)var[1]);
        map.put("token", (String)var[2]);
        map.put("time", (String)var[3]);
        map.put("sign", (String)var[4]);
        map.put("text", (String)var[5]);
        subscribe(HttpUtils.getInstance().getApiService().SendBlessing((Integer) var[0], map), action, listener, "生日祝福");
    }
}
