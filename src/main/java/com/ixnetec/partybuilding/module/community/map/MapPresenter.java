/*
 * Starts the map request and passes its outcome to the view. loadData shows a progress dialog and
 * asks the module for data under ACTION_GET_LIFE_DETAIL whatever arguments it gets. onSuccess
 * reads the HttpResult and sends the list to updateList when the code is 1 and data is present, or
 * shows the message for any other code.
 */
package com.ixnetec.partybuilding.module.community.map;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.map.bean.MapInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class MapPresenter extends ZnzbActivityPresenter<IMapContract.IMapView, IMapContract.IMapModule> implements IMapContract.IMapPresenter {

    public static final int ACTION_GET_LIFE_DETAIL = 1;
    public static final int ACTION_GET_LIFE_USER_DETAIL = 2;
    public static final int ACTION_JOIN_LIFE = 3;

    @Override
    public void onSuccess(int actionId, Object t) {

        HttpResult httpResult = (HttpResult) t;
        // A code of 1 with null data does nothing, so the view is left unchanged.
        if (httpResult.getCode() == 1) {
            if(httpResult.getData() != null){
                mView.updateList((List<MapInfo>) httpResult.getData());
            }
        } else {
            showToast(httpResult.getMsg());
        }
    }

    @Override
    public void onError(int actionId, Throwable throwable) {
        super.onError(actionId, throwable);
    }

    @Override
    public void onCompleted(int actionId) {
        super.onCompleted(actionId);
    }

    @Override
    public void onStart(Object... obj) {
    }

    @Override
    public void loadData(Object... obj) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_LIFE_DETAIL, this, obj);
    }
}
