/*
 * Sits between the organisation picker screen and its module. loadData forwards its params to the
 * module under ACTION_BRANCH_GET_DATA, with this presenter as the listener. onSuccess then reads
 * the HttpResult and chooses which view callback to run.
 */
package com.ixnetec.partybuilding.module.mine.branch;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 * 组织选择 Presenter
 */
public class BranchPresenter extends ZnzbActivityPresenter<IBranchContract.IBranchView, IBranchContract.IBranchModule> implements IBranchContract.IBranchPresenter {

    /**
     * This action code is what BranchModule.loadData matches before it issues the request.
     */
    public static final int ACTION_BRANCH_GET_DATA = 0x01;


    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        // The action is not checked, so any successful callback is treated as the branch list.
        HttpResult httpResult = (HttpResult) result;
        // Code 1 with a non-empty list calls updateList, while null or size 0 calls empty. Any
        // other code calls error. For example, code 1 with [] leads to empty(), and code 0 leads
        // to error().
        if (httpResult.getCode() == 1) {
            // The data is cast to a raw List, so a non-List payload would throw
            // ClassCastException.
            if(httpResult.getData() != null && ((List) httpResult.getData()).size() > 0) {
                mView.updateList((List) httpResult.getData());
            } else {
                mView.empty();
            }
        } else {
            mView.error();
        }
    }

    @Override
    public void loadData(Object... params) {
        mModule.requestData(ACTION_BRANCH_GET_DATA, this, params);
    }

    @Override
    public void onError(int action, Throwable e) {
        // view.error() is reached only from onSuccess for a non-1 code; this override adds nothing
        // to the base handling.
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }
}
