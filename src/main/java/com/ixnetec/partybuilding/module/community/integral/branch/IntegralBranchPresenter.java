/*
 * Sits between the branch ranking fragment and IntegralBranchModule. The load methods pick an
 * action code from params[0] and pass all params to the model, and onSuccess uses that same code
 * to cast the response and choose a view callback. The codes 12 to 17 must stay in step with the
 * switch in IntegralBranchModule. Ranking responses with code 1 and data go to updateRangList or
 * updateRangListMore, an empty first page goes to empty, and any other code goes to errorList;
 * menu responses go to updateIva or updateJoin, and a failed code shows the server message.
 */
package com.ixnetec.partybuilding.module.community.integral.branch;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.branch.bean.IntegralBranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;

public class IntegralBranchPresenter extends ZnzbFragmentPresenter<IntegralBranchContract.IIntegralBranchView,
        IntegralBranchContract.IIntegralBranchModule> implements IntegralBranchContract.IIntegralBranchPresenter {

    /**
     * 获取积分列表
     */
    public static final int ACTION_GET_RANG_LIST = 12; //获取积分列表
    /**
     * The load-more codes send the same request as their first-page codes and differ only in which
     * view method receives the result.
     */
    public static final int ACTION_GET_RANG_LIST_MORE = 13; //获取积分列表加载更多
    public static final int ACTION_GET_RANGINV_LIST = 14; //获取积分列表
    public static final int ACTION_GET_RANGINV_LIST_MORE = 15; //获取积分列表加载更多
    public static final int ACTION_GET_ORG_MENU_IVA = 16; //获取平均分菜单
    public static final int ACTION_GET_ORG_MENU_JOIN = 17; //获取参与度菜单

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        switch (action) {
            case ACTION_GET_RANG_LIST:
            case ACTION_GET_RANG_LIST_MORE:
            case ACTION_GET_RANGINV_LIST:
            case ACTION_GET_RANGINV_LIST_MORE:
                // The unchecked cast relies on the module sending these four actions only to
                // ranking endpoints.
                HttpResult<IntegralBranchInfo> result = (HttpResult<IntegralBranchInfo>) object;
                // A code of 1 counts as success; anything else is treated as a failed list.
                if (result.getCode() == 1) {
                    // With code 1 but no data, no view method is called for rankings, so the view
                    // keeps its current state.
                    if (result.getData() != null) {
                        // Later pages are passed on even when their rank list is empty, so the
                        // view has to handle an empty extra page.
                        if (action == ACTION_GET_RANG_LIST_MORE ||
                                action == ACTION_GET_RANGINV_LIST_MORE) { //加载更多
                            mView.updateRangListMore(result.getData());
                        } else {
                            // On a first page, a null or empty rank list shows the empty state
                            // instead of a list.
                            if (result.getData().getRank() != null && result.getData().getRank().size() > 0) {
                                mView.updateRangList(result.getData());
                            } else {
                                mView.empty();
                            }
                        }
                    }
                } else {
                    mView.errorList();
                }
                break;
            case ACTION_GET_ORG_MENU_IVA:
            case ACTION_GET_ORG_MENU_JOIN:
                // The menu responses are cast separately because both menu actions return MenuInfo
                // rather than IntegralBranchInfo.
                HttpResult<MenuInfo> result2 = (HttpResult<MenuInfo>) object;
                if (result2.getCode() == 1) {
                    if (result2.getData() != null) {
                        if (action == ACTION_GET_ORG_MENU_IVA) {
                            mView.updateIva(result2.getData());
                        } else {
                            mView.updateJoin(result2.getData());
                        }
                    } else {
                        // For menus, a success code with no data falls back to the empty state.
                        mView.empty();
                    }
                } else {
                    // A failed menu request only shows the server's message and does not touch the
                    // list.
                    showToast(result2.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        // Errors and completion go to the base presenter, so no view method in this class handles
        // a failed request.
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void loadRangData(Object... params) {
        // Page 1 selects the fresh-list action and any other page selects load-more: for example,
        // loadRangData(1, d) gives ACTION_GET_RANG_LIST, and loadRangData(3, d, o) gives
        // ACTION_GET_RANG_LIST_MORE. params[0] must be a non-null Integer, or the cast fails.
        if ((int) params[0] == 1) {
            mModule.requestData(ACTION_GET_RANG_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_RANG_LIST_MORE, this, params);
        }
    }

    @Override
    public void loadRangInvData(Object... params) {
        // Uses the same page rule as loadRangData, applied to the participation ranking.
        if ((int) params[0] == 1) {
            mModule.requestData(ACTION_GET_RANGINV_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_RANGINV_LIST_MORE, this, params);
        }
    }

    @Override
    public void loadMenu(Object... params) {
        // A value of 0 asks for the average-score menu and any other value asks for the
        // participation menu; the same value is sent to the server as the menu type.
        if ((int) params[0] == 0) {
            mModule.requestData(ACTION_GET_ORG_MENU_IVA, this, params);
        } else {
            mModule.requestData(ACTION_GET_ORG_MENU_JOIN, this, params);
        }
    }

}
