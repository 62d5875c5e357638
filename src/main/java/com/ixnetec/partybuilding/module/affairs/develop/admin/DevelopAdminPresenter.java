/*
 * Sends each request to the module tagged with one of three action codes. When a result comes
 * back, it casts the result to the HTTP result type for that code and forwards it to the activity.
 * A response code of 1 counts as success. For the member and step lists, an empty or missing list
 * goes to emptyList and any other code goes to errorList. For a step's contents, only success is
 * forwarded, and the data is not checked.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.develop.admin.bean.DevelopAdminBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class DevelopAdminPresenter extends ZnzbActivityPresenter<DevelopAdminContract.IDevelopAdminView, DevelopAdminContract
        .IDevelopAdminModule> implements DevelopAdminContract.IDevelopAdminPresenter {
    /**
     * DevelopAdminModule.loadData switches on these constants, and onSuccess uses them to choose
     * the result cast, so they must stay distinct.
     */
    public final static int ACTION_GET_LIST = 13;
    public final static int ACTION_GET_STEP_LIST = 14;
    public final static int ACTION_GET_STEPCONTAIN_LIST = 15;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        switch (action) {
            case ACTION_GET_LIST:
                // The cast is unchecked and holds only if the module's request for this code
                // yields member beans.
                HttpResult<List<DevelopAdminBean>> da = (HttpResult<List<DevelopAdminBean>>) result;
                if (da.getCode() == 1) {
                    if (da.getData() != null && da.getData().size() > 0) {
                        mView.updateList(action, da.getData());
                    } else {
                        mView.emptyList();
                    }
                } else {
                    mView.errorList();

                }
                break;
            case ACTION_GET_STEP_LIST:
                HttpResult<List<DevelopPartyBean>> hr = (HttpResult<List<DevelopPartyBean>>) result;
                if (hr.getCode() == 1) {
                    if (hr.getData() != null && hr.getData().size() > 0) {
                        mView.updateStep(hr.getData());
                    } else {
                        mView.emptyList();
                    }
                } else {
                    mView.errorList();

                }
                break;
            case ACTION_GET_STEPCONTAIN_LIST:
                // There is no empty check here because updateContain itself ignores null or empty
                // data.
                HttpResult<List<DevelopPartyBean>> list = (HttpResult<List<DevelopPartyBean>>) result;
                if (list.getCode() == 1) {
                    mView.updateContain(list.getData());
                }
                break;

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
    public void getList(Object... params) {
        mModule.requestData(ACTION_GET_LIST, this, params);
    }

    @Override
    public void getStepList(Object... params) {
        mModule.requestData(ACTION_GET_STEP_LIST, this, params);
    }

    @Override
    public void getStepContain(Object... params) {
        mModule.requestData(ACTION_GET_STEPCONTAIN_LIST, this, params);
    }

}
