/*
 * Maps module responses to view callbacks for three actions: first list page, later list pages and
 * a single model fetch. getList chooses the first-page or more action from the page number, while
 * getMiddleList always uses the model action. onSuccess branches on the action code it is given to
 * decide which view method receives the data.
 */
package com.ixnetec.partybuilding.module.affairs.middle;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class MiddleStudyPresenter extends ZnzbActivityPresenter<MiddleStudyContract.IMiddleStudyView, MiddleStudyContract.IMiddleStudyModule> implements MiddleStudyContract.IMiddleStudyPresenter {
    /**
     * The module sends only ACTION_GET_MIDDLE to the model request; the two list codes matter only
     * here, to tell a first page from a later one.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_MORE_LIST = 14;
    public static final int ACTION_GET_MIDDLE = 15;

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int getType, Object data) {
        if (getType != ACTION_GET_MIDDLE) {
            HttpResult httpResult = (HttpResult) data;
            if (httpResult.getCode() == 1) {

                // A non-empty list goes to updateList. A null or empty list still goes to
                // updateList on a more request, so the view ends paging; on a first page it
                // becomes emptyList.
                if (httpResult.getData() != null && ((List<SessionsBean>) httpResult.getData()).size() > 0) {
                    mView.updateList(getType, (List<SessionsBean>) httpResult.getData());
                } else if (getType == ACTION_GET_MORE_LIST) {
                    mView.updateList(getType, (List<SessionsBean>) httpResult.getData());
                } else {
                    mView.emptyList();
                }
            } else {
                mView.errorList();
            }
        } else {
            // The model result is passed on without checking the code; updateModel accepts null
            // data.
            HttpResult httpResult1 = (HttpResult) data;
            mView.updateModel((SessionsDetailBean) httpResult1.getData());
        }
    }

    @Override
    public void onError(int getType, Throwable e) {
        super.onError(getType, e);

    }

    @Override
    public void onCompleted(int getType) {
        super.onCompleted(getType);

    }

    @Override
    public void getList(Object... objects) {
        // Page 1 selects ACTION_GET_LIST, and any other page, e.g. 2, selects
        // ACTION_GET_MORE_LIST.
        if (((Integer) objects[0]) == 1) {
            mModule.requestData(ACTION_GET_LIST, this, objects);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
        }
    }

    @Override
    public void getMiddleList(Object... objects) {
        mModule.requestData(ACTION_GET_MIDDLE, this, objects);
    }

}
