/*
 * Drives the statistics screen: loadData shows a progress dialog and asks the module for data
 * under request type 1. onSuccess then receives the HttpResult. When its code is 1, it hands the
 * data to the view as a StatisticsBean; otherwise it shows the server message as a toast.
 */
package com.ixnetec.partybuilding.module.life.branchpage.statistics;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class StatisticsPresenter extends ZnzbFragmentPresenter<StatisticsContract.INumberView, StatisticsContract.INumberModule> implements StatisticsContract.INumberPresenter {


    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int type, Object object) {
        HttpResult httpResult = (HttpResult) object;
        if (httpResult.getCode() == 1) {
            StatisticsBean bean = (StatisticsBean) httpResult.getData();
            mView.update(bean);
        } else {
            showToast(httpResult.getMsg());
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);

    }

    @Override
    public void onCompleted(int type) {
        super.onCompleted(type);
    }


    @Override
    public void loadData(Object... objs) {
        showProgressDialog("");
        mModule.requestData(1, this, objs);
    }
}
