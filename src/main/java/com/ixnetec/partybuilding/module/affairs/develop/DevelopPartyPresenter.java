/*
 * Sends the activity's requests to the module under one of three action codes and routes each
 * successful reply back to the matching view callback. A reply counts as successful only when its
 * code is 1. For the step list, a null or empty payload goes to emptyList and any other code goes
 * to errorList. Status and contents replies with other codes produce no callback.
 */
package com.ixnetec.partybuilding.module.affairs.develop;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopStateBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class DevelopPartyPresenter extends ZnzbActivityPresenter<DevelopPartyContract.IDevelopPartyView,DevelopPartyContract.IDevelopPartyModule> implements DevelopPartyContract.IDevelopPartyPresenter{

    /**
     * These values are also the cases of the module's switch, so both must change together.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_STATUS = 14;
    public static final int ACTION_GET_CONTAIN = 15;


    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        switch (action){
            case ACTION_GET_LIST:
                HttpResult<List<DevelopPartyBean>> listHttpResult = (HttpResult<List<DevelopPartyBean>>) result;
                if(listHttpResult.getCode() == 1){
                    if(listHttpResult.getData()!= null && listHttpResult.getData().size() > 0){
                        // action is passed through unchanged; updateList stores the data and then
                        // requests the status.
                        mView.updateList(action,listHttpResult.getData());
                    } else {
                        mView.emptyList();
                    }
                }else {
                    mView.errorList();
                }
                break;
            case ACTION_GET_STATUS:
                HttpResult<DevelopStateBean> listHttpResult1 = (HttpResult<DevelopStateBean>) result;
                if(listHttpResult1.getCode() == 1) {
                    DevelopStateBean data = listHttpResult1.getData();
                    // The payload goes through unchecked, and updateStatus reads it at once, so a
                    // null payload would fail there.
                    mView.updateStatus(data);
                }
                break;
            case ACTION_GET_CONTAIN:
                HttpResult<List<DevelopPartyBean>> listHttpResult2 = (HttpResult<List<DevelopPartyBean>>) result;
                if(listHttpResult2.getCode() == 1) {
                    // The payload may be null or empty; updateContain then opens the image screen
                    // with isNotNeed set.
                    mView.updateContain(listHttpResult2.getData());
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
        mModule.requestData(ACTION_GET_LIST,this,params);
    }

    @Override
    public void getStatus(Object... params) {
        mModule.requestData(ACTION_GET_STATUS,this,params);
    }

    @Override
    public void getContain(Object... params) {
        // The progress dialog opens before the request is sent; the contents reply then drives
        // navigation in the view.
        showProgressDialog("");
        mModule.requestData(ACTION_GET_CONTAIN,this,params);
    }
}
