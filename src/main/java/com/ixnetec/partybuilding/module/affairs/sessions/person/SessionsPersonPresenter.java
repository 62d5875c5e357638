/*
 * Chooses a refresh or load-more action from the requested page, passes the request to the module,
 * and turns the HTTP result into one of the view's three list callbacks.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.sessions.person.bean.SessionsPersonBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 * Description :P层
 */

public class SessionsPersonPresenter extends ZnzbActivityPresenter<SessionsPersonContract.ISessionsPersonView, SessionsPersonContract.ISessionsPersonModule> implements SessionsPersonContract.ISessionsPersonPresenter {
    /**
     * The action goes out with the request and comes back in onSuccess, where the activity uses
     * ACTION_GET_LIST to decide whether to clear its list.
     */
    public static final int ACTION_GET_LIST = 11;
    public static final int ACTION_GET_MORE_LIST = 12;

    @Override
    public void loadData(Object... params) {
        int pageNo = (int) params[1];
        if (pageNo == 1) {
            mModule.requestData(ACTION_GET_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, params);
        }
    }

    @Override
    public void onSuccess(int action, Object o) {
        HttpResult<List<SessionsPersonBean>> result = (HttpResult) o;
        // Any code other than 1 shows the error screen, whatever the data holds.
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                mView.updateList(action, result.getData());
            } else {
                // An empty load-more page still goes to updateList so the activity can stop
                // paging, while an empty first page shows the empty screen.
                if (action == ACTION_GET_MORE_LIST) {//没有更多数据
                    mView.updateList(action, result.getData());
                } else {//返回数据空
                    mView.emptyList();
                }
            }

        } else {
            mView.errorList();
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... objects) {

    }
}
