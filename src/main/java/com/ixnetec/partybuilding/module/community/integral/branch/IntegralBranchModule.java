/*
 * Turns the presenter's action codes into network calls for the branch ranking screen. loadData
 * sends the first-page and load-more actions of each ranking to the same request builder, and both
 * menu actions to getOrgMenu. The action code goes through subscribe with the request, so the
 * presenter's onSuccess can tell the responses apart. Action codes outside the six listed do
 * nothing, and params[0] must be an Integer: a page number for the rankings, a menu type for the
 * menu.
 */
package com.ixnetec.partybuilding.module.community.integral.branch;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralBranchModule extends ZnzbFragmentModule implements IntegralBranchContract.IIntegralBranchModule {
    @Override
    public void loadData(int action, OnDataChangerListener observer, Object[] params) {
        switch (action) {
            //获取平均分排行、积分排名
            case IntegralBranchPresenter.ACTION_GET_RANG_LIST:
            case IntegralBranchPresenter.ACTION_GET_RANG_LIST_MORE:
                getRangList(action, observer, params);
                break;

            //获取参与度排行、积分排名
            case IntegralBranchPresenter.ACTION_GET_RANGINV_LIST:
            case IntegralBranchPresenter.ACTION_GET_RANGINV_LIST_MORE:
                getRangInvList(action, observer, params);
                break;

            case IntegralBranchPresenter.ACTION_GET_ORG_MENU_IVA:
            case IntegralBranchPresenter.ACTION_GET_ORG_MENU_JOIN:
                getOrgMenu(action, observer, params);
                break;
        }
    }

    //获取平均分排行、积分排名
    private void getRangList(int action, OnDataChangerListener observer, Object[] params) {
        // The query map depends on params length: with {page, d} it holds dateRange=d, and with
        // {page, d, o} it holds dateRange=d and orgId=o. A length of 1, or of 4 or more, leaves
        // the map empty.
        Map<String, String> map = new HashMap<>();
        if (params.length == 2) {
            map.put("dateRange", (String) params[1]);
        } else if (params.length == 3) {
            map.put("dateRange", (String) params[1]);
            map.put("orgId", (String) params[2]);
        }

        // The page number goes as a separate argument and the filters go in the map; the last
        // string is a label for this request.
        subscribe(HttpUtils.getInstance().getApiService().getRangAveList((Integer) params[0], map), action, observer,
                "积分排名-支部平均分");
    }

    //获取参与度排行、积分排名
    private void getRangInvList(int action, OnDataChangerListener observer, Object[] params) {
        // Built the same way as in getRangList; only the endpoint and the label differ.
        Map<String, String> map = new HashMap<>();
        if (params.length == 2) {
            map.put("dateRange", (String) params[1]);
        } else if (params.length == 3) {
            map.put("dateRange", (String) params[1]);
            map.put("orgId", (String) params[2]);
        }

        subscribe(HttpUtils.getInstance().getApiService().getRangInvList((Integer) params[0], map), action, observer,
                "积分排名-支部参与度");
    }

    //支部排行菜单
    private void getOrgMenu(int action, OnDataChangerListener observer, Object[] params) {
        // Only params[0] is sent as the menu type, and any further params are ignored.
        subscribe(HttpUtils.getInstance().getApiService().getOrgMenu((Integer) params[0]), action, observer,
                "排行榜菜单");
    }
}
