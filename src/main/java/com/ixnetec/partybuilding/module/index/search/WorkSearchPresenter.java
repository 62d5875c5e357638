/*
 * Requests the keyword search through the module and sorts the reply for the view. Code 1 with
 * items goes to updateList, code 1 with no items goes to emptyList, and any other code goes to
 * errorList.
 */
package com.ixnetec.partybuilding.module.index.search;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class WorkSearchPresenter extends ZnzbActivityPresenter<WorkSearchContract.IWorkSearchView, WorkSearchContract.IWorkSearchModule>
        implements WorkSearchContract.IWorkSearchPresenter {

    /**
     * getList sends every search with this action, and updateList treats it as a full replacement
     * of the rows.
     */
    public static final int ACTION_GET_LIST = 0x00d;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        // Unchecked cast that expects the search call to yield HttpResult<List<Info>>.
        HttpResult<List<Info>> result1 = (HttpResult<List<Info>>) result;
        // Code 1 with null or empty data shows the view's empty state.
        if (result1.getCode() == 1) {
            if (result1.getData() == null || result1.getData().size() <= 0) {
                mView.emptyList();
                return;
            }
            mView.updateList(action, result1.getData());
        } else {
            mView.errorList();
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
    public void getList(Object... params) {

        // Passes the varargs on unchanged; WorkSearchModule expects the keyword first.
        mModule.requestData(ACTION_GET_LIST, this, params);
    }
}
