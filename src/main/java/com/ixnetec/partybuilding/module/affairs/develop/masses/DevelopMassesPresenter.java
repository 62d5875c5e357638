/*
 * Requests the member list through the module and turns the HttpResult that comes back into one of
 * the three view callbacks. getList passes request code 1, with this presenter as listener, to
 * mModule.requestData. onSuccess then checks the result code and the list size to choose
 * updateList, emptyList or errorList.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.develop.masses.bean.DevelopMassesBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class DevelopMassesPresenter extends ZnzbActivityPresenter<DevelopMassesContract.IDevelopMassesView, DevelopMassesContract.IDevelopMassesModule> implements DevelopMassesContract.IDevelopMassesPresenter {

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        HttpResult httpResult = (HttpResult) response;
        if (httpResult.getCode() == 1) {//请求成功
            // A code of 1 with a non-empty list goes to updateList, and a code of 1 with null or
            // empty data goes to emptyList; the data is cast to a List without a type check.
            if (null != httpResult.getData() && ((List) httpResult.getData()).size() > 0) {
                mView.updateList(requestCode, (List<DevelopMassesBean>) httpResult.getData());
            } else {
                mView.emptyList();
            }
        } else {//请求失败
            mView.errorList();
        }
    }


    @Override
    public void onError(int requestCode, Throwable e) {
        // Thrown errors go to the base presenter only; errorList is reached only from a result
        // code other than 1.
        super.onError(requestCode, e);
    }

    @Override
    public void onCompleted(int requestCode) {
        super.onCompleted(requestCode);
    }

    @Override
    public void getList(Object... args) {
        // The same varargs are passed on unchanged, and request code 1 tags the call; onSuccess
        // hands its requestCode on to updateList.
        mModule.requestData(1, DevelopMassesPresenter.this, args);
    }



}
