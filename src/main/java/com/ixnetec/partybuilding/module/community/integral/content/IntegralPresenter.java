/*
 * Sends rank-list and menu requests through the module and routes their results to the view.
 * loadRangData and loadMenu choose an action code and pass it, with the caller's params, to the
 * module's requestData. onSuccess later switches on that same code to pick a view method. The
 * response is cast to HttpResult, and a code of 1 is the only success value.
 */
package com.ixnetec.partybuilding.module.community.integral.content;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;
import com.ixnetec.partybuilding.net.HttpResult;

public class IntegralPresenter extends ZnzbFragmentPresenter<IntegralContract.IIntegralView, IntegralContract.IIntegralModule> implements IntegralContract.IIntegralPresenter {

    /**
     * IntegralModule's switch uses these same constants, so changing a value here changes its
     * dispatch too.
     */
    public static final int ACTION_GET_RANG_LIST = 11;
    public static final int ACTION_GET_RANG_LIST_MORE = 12;
    public static final int ACTION_GET_PEO_MENU = 13;

    @Override
    public void onSuccess(int action, Object response) {
        HttpResult httpResult;
        switch (action) {
            case ACTION_GET_RANG_LIST_MORE:
            case ACTION_GET_RANG_LIST:
                httpResult = (HttpResult) response;
                if (httpResult.getCode() == 1) {
                    if (httpResult.getData() != null) {
                        // A first-page result reaches updateRangList only when it contains ranks;
                        // otherwise the view shows its empty state. Later pages go straight to
                        // updateRangListMore, even with no ranks. A successful response whose data
                        // is null matches neither branch, so no view method is called.
                        if (action == ACTION_GET_RANG_LIST) {
                            if (((IntegralInfo) httpResult.getData()).getRank() != null && ((IntegralInfo) httpResult.getData()).getRank().size() > 0) {
                                mView.updateRangList((IntegralInfo) httpResult.getData());
                            } else {
                                mView.empty();
                            }
                        } else {
                            mView.updateRangListMore((IntegralInfo) httpResult.getData());
                        }
                    }
                } else {
                    mView.errorList();
                }
                break;
            case ACTION_GET_PEO_MENU:
                httpResult = (HttpResult) response;
                if (httpResult.getCode() == 1) {
                    if (httpResult.getData() != null) {
                        mView.updateMenu((MenuInfo) httpResult.getData());
                    } else {
                        mView.empty();
                    }
                } else {
                    // Unlike the rank lists, a failed menu request only shows the server message
                    // and sets no error state.
                    showToast(httpResult.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... params) {

    }

    /**
     * 排名接口
     */
    @Override
    public void loadRangData(Object... params) {
        // params[0] must be an Integer page number: page 1 selects ACTION_GET_RANG_LIST, and any
        // other value, e.g. 2, selects the load-more action. The params go on unchanged, so the
        // module reads them too.
        if ((int) params[0] == 1) {
            mModule.requestData(ACTION_GET_RANG_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_RANG_LIST_MORE, this, params);
        }
    }

    /**
     * 菜单接口
     */
    @Override
    public void loadMenu(Object... params) {
        mModule.requestData(ACTION_GET_PEO_MENU, this, params);
    }
}
