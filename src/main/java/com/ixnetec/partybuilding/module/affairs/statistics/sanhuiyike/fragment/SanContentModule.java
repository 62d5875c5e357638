/*
 * Turns the presenter's three request kinds into network calls. loadData switches on the action
 * code. Each helper reads the positional arguments, builds the request and passes it to subscribe
 * with the same code and listener. The argument order is fixed by the fragment's call sites.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SanContentModule extends ZnzbFragmentModule implements SanContentContract.ISanContentModule {

    @Override
    protected void loadData(int actions, OnDataChangerListener changerListener, Object[] objects) {
        // Unknown action codes send no request.
        switch (actions){
            case SanContentPresenter.ACTION_GET_MENU:
                getMenu(actions,changerListener,objects);
                break;
            case SanContentPresenter.ACTION_GET_ORG:
                getData(actions,changerListener,objects);
                break;
            case SanContentPresenter.ACTION_GET_BRANCH:
                getBranch(actions,changerListener,objects);
                break;
        }

    }

    private void getMenu(int actions, OnDataChangerListener changerListener, Object[] objects) {
        // objects[0] is the organization id and objects[1] the type, as loadMenu is called in the
        // fragment.
        subscribe(HttpUtils.getInstance().getApiService().getMenu((String) objects[0],(String) objects[1]),
                actions, changerListener, "党建考核’数据筛选菜单");
    }

    private void getData(int actions, OnDataChangerListener changerListener, Object[] objects) {
        Map<String,String> map = new HashMap<>();
        // Positions 1 to 4 become eType, year, sType and range. Position 0 is passed separately as
        // the organization id.
        map.put("eType", (String) objects[1]);
        map.put("year", (String) objects[2]);
        map.put("sType", (String) objects[3]);
        map.put("range", (String) objects[4]);
        subscribe(HttpUtils.getInstance().getApiService().getStatisList((String) objects[0],map),
                actions, changerListener, "‘下属党组织’统计数据");
    }

    private void getBranch(int actions, OnDataChangerListener changerListener, Object[] objects) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) objects[0]);
        map.put("token", (String) objects[1]);
        map.put("roleId", (String) objects[2]);
        map.put("time", (String) objects[3]);
        map.put("sign", (String) objects[4]);
        // reqContacts is always "1". The other fields are the fragment's credentials, time and
        // sign.
        map.put("reqContacts", "1");
        subscribe(HttpUtils.getInstance().getApiService().getPowerBranchList(map),
                actions, changerListener, "党组织架构");
    }
}
