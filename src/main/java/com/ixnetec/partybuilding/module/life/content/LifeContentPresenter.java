/*
 * Sits between the circle list view and its module. View calls go out as action codes through
 * mModule.requestData, and results come back to onSuccess with the same code. A response whose
 * code is 1 reaches the view, and any other code shows its message as a toast.
 */
package com.ixnetec.partybuilding.module.life.content;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class LifeContentPresenter extends ZnzbFragmentPresenter<ILifeContentContract.ILifeContentView, ILifeContentContract.ILifeContentModule> implements ILifeContentContract.ILifeContentPresenter {

    /**
     * These codes are shared with LifeContentModule's switch, and each must stay distinct so
     * results route to the right branch.
     */
    public static final int ACTION_GET_CIRCLE_LIST = 11;
    public static final int ACTION_GET_CIRCLE_LIST_MORE = 12;
    public static final int ACTION_CIRCLE_LIKE = 13;
    public static final int ACTION_CIRCLE_COMMEND = 14;
    public static final int ACTION_CIRCLE_DELETE = 15;
    public static final int ACTION_CIRCLE_UNCOMMEND = 16;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        switch (action) {
            case ACTION_GET_CIRCLE_LIST:
            case ACTION_GET_CIRCLE_LIST_MORE:
                HttpResult result = (HttpResult) data;
                if (result.getCode() == 1) {
                    // data is cast to List here, so list responses must carry a list or null. A
                    // null or empty first page shows the empty state, while an empty later page
                    // still goes to updateList with its empty result.
                    if (result.getData() != null && ((List) result.getData()).size() > 0) {
                        mView.updateList(action, result);
                    } else {
                        if (action == ACTION_GET_CIRCLE_LIST_MORE) {
                            mView.updateList(action, result);
                        } else {
                            mView.empty();
                        }
                    }
                } else {
                    showToast(result.getMsg());
                    mView.errorList();
                }

                break;
            case ACTION_CIRCLE_LIKE:
            case ACTION_CIRCLE_COMMEND:
            case ACTION_CIRCLE_DELETE:
            case ACTION_CIRCLE_UNCOMMEND:
                result = (HttpResult) data;
                if (result.getCode() == 1) {
                    mView.success(action, result);
                } else {
                    showToast(result.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable data) {
        super.onError(action, data);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void loadCircleData(Object... params) {
        // Page 1 is a fresh load and any other page is a load-more, so page 3 gives
        // ACTION_GET_CIRCLE_LIST_MORE. The whole params array goes on to the module unchanged.
        int page = (int) params[0];
        if (page == 1) {
            mModule.requestData(ACTION_GET_CIRCLE_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_CIRCLE_LIST_MORE, this, params);
        }
    }

    @Override
    public void like(Object... params) {
        // Like, commend, uncommend and delete each show a progress dialog before sending.
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_LIKE, this, params);
    }

    @Override
    public void commend(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_COMMEND, this, params);
    }

    @Override
    public void uncommend(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_UNCOMMEND, this, params);
    }

    @Override
    public void delete(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_DELETE, this, params);
    }
}
