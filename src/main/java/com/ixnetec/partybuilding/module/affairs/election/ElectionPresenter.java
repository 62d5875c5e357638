/*
 * Sends list requests from the view to the module, choosing a replace or append action from the
 * page number, and maps each server response back to one view callback.
 */
package com.ixnetec.partybuilding.module.affairs.election;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 * 包名： com.ixnetec.partybuilding.module.affairs.election
 */

public class ElectionPresenter extends ZnzbActivityPresenter<ElectionContract.IElectionView, ElectionContract.IElectionModule> implements ElectionContract.IElectionPresenter {
    /**
     * These action codes travel through the module and come back to onSuccess, so the view can
     * tell a first page from a later one.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_MORE_LIST = 14;
    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void getList(Object... objects) {
        // Page 1 replaces the list and any other page number appends to it. objects[0] must be an
        // Integer.
        if ((int) objects[0] == 1) {
            mModule.requestData(ACTION_GET_LIST, this, objects);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
        }
    }

    @Override
    public void onSuccess(int action, Object result) {
        HttpResult httpResult = (HttpResult) result;
        // A code of 1 means success. A non-empty list goes to updateList. A null or empty list
        // also goes to updateList for later pages, so the view can stop paging, but goes to
        // emptyList for page 1. Any other code goes to errorList.
        if (httpResult.getCode() == 1) {
            if (httpResult.getData() != null && ((List) httpResult.getData()).size() > 0) {
                mView.updateList(action, (List) httpResult.getData());
            } else {
                if (action == ACTION_GET_MORE_LIST) {
                    mView.updateList(action, (List) httpResult.getData());
                } else {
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
}
