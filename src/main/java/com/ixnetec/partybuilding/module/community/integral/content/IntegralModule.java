/*
 * Turns rank-list and menu requests into API calls. loadData dispatches on the action codes
 * declared in IntegralPresenter, and each helper hands the resulting call, the action and the
 * listener to subscribe. Both rank actions share one builder, so a first page and a later page
 * differ only in the page number the caller puts in args.
 */
package com.ixnetec.partybuilding.module.community.integral.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralModule extends ZnzbFragmentModule implements IntegralContract.IIntegralModule {
    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object[] args) {
        switch (action) {
            case IntegralPresenter.ACTION_GET_RANG_LIST:
            case IntegralPresenter.ACTION_GET_RANG_LIST_MORE:
                getRangList(action, onDataChangerListener, args);
                break;
            case IntegralPresenter.ACTION_GET_PEO_MENU:
                getOrgMenu(action, onDataChangerListener, args);
                break;
            default:
                break;
        }
    }

    /**
     * args[0] must be an Integer page number. A length of 2 adds dateRange from args[1], a length
     * of 3 also adds userId from args[2], and any other length sends an empty map; e.g. {2, range}
     * requests page 2 with only dateRange.
     */
    private void getRangList(int action, OnDataChangerListener onDataChangerListener, Object[] args) {
        Map<String, String> map = new HashMap<>();
        if (args.length == 2) {
            map.put("dateRange", (String) args[1]);
        } else if (args.length == 3) {
            map.put("dateRange", (String) args[1]);
            map.put("userId", (String) args[2]);
        }
        subscribe(HttpUtils.getInstance().getApiService().getRangList((int) args[0], map), action, onDataChangerListener, "积分排名");
    }

    private void getOrgMenu(int action, OnDataChangerListener onDataChangerListener, Object[] args) {
        // Nothing is read from args, so every menu request is the same call.
        subscribe(HttpUtils.getInstance().getApiService().getPeoMenu(), action, onDataChangerListener, "个人排行榜菜单");

    }
}
