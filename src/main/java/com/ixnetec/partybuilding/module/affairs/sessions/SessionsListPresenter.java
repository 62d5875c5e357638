/*
 * Chooses the action code for each session-list request from the page number, and turns the
 * server's reply into one of three view calls. loadData sends page 1 as a first load and any other
 * page as load more. onSuccess then uses that same code to tell an empty first page (emptyList)
 * from an empty later page (updateList with the empty data). Result codes other than 1 go to
 * errorList.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class SessionsListPresenter extends ZnzbFragmentPresenter<SessionsListContract.ISessionsListView,
        SessionsListContract.ISessionsListModule> implements SessionsListContract.ISessionsListPresenter {

    public static final int ACTION_GET_LIST = 11;
    public static final int ACTION_GET_MORE_LIST = 12;

    @Override
    public void onSuccess(int action, Object object) {
        HttpResult httpResult = (HttpResult) object;
        if (httpResult.getCode() == 1) {
            // A non-empty list goes to updateList whichever action fetched it.
            if (httpResult.getData() != null && ((List) httpResult.getData()).size() > 0) {
                mView.updateList(action, (List<SessionsBean>) httpResult.getData());
            } else {
                // An empty later page is still passed on so the view can count it and turn off
                // load more.
                if (action == ACTION_GET_MORE_LIST) {
                    mView.updateList(action, (List<SessionsBean>) httpResult.getData());
                } else {
                    mView.emptyList();
                }
            }
        } else {
            // Any result code other than 1 goes to errorList, whether the request was a first load
            // or load more.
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

    @Override
    public void loadData(Object... params) {
        // Example: page 1 uses ACTION_GET_LIST so the view replaces its items; page 3 uses
        // ACTION_GET_MORE_LIST so they are added to the list.
        if ((int)params[0] == 1){
            mModule.requestData(ACTION_GET_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, params);
        }
    }
}
