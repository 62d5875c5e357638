/*
 * Builds the party-day list request from positional arguments and subscribes to it under the
 * caller's action. Only the two list actions are handled; any other action is ignored and nothing
 * is called back.
 */
package com.ixnetec.partybuilding.module.affairs.partyday;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PartyDayModule extends ZnzbActivityModule implements PartyDayContract.IPartyDayModule{
    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... objects) {
        if (action == PartyDayPresenter.ACTION_GET_LIST || action == PartyDayPresenter.ACTION_GET_MORE_LIST) {
            getList(action, onDataChangerListener, objects);
        }
    }

    private void getList(int action, OnDataChangerListener onDataChangerListener, Object[] objects) {
        Map<String, String> map = new HashMap<>();
        // Expected indexes: 0 is the page number as an Integer, 1 the user id, 2 the token and 3
        // the organisation id. The casts throw if the caller passes other types.
        map.put("userId", (String)objects[1]);
        map.put("token", (String)objects[2]);

        // An empty organisation id is left out of the query map instead of being sent.
        if (!StringUtils.isEmpty((String)objects[3]))
            map.put("partyOrgId", (String)objects[3]);

        subscribe(HttpUtils.getInstance().getApiService().getPartyDayList((int)objects[0], map), action, onDataChangerListener, "主题党日列表");
    }
}
