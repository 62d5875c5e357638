/*
 * Relays the detail screen's requests to the module and turns responses into view calls. getDetail
 * and refuseShift pass their arguments on with an action code and this presenter as listener.
 * onSuccess branches on that code and treats response code 1 as success.
 */
package com.ixnetec.partybuilding.module.affairs.shift.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class ShiftDetailPresenter extends
        ZnzbActivityPresenter<ShiftDetailContract.IShiftDetailView, ShiftDetailContract.IShiftDetailModule>
        implements ShiftDetailContract.IShiftDetailPresenter {

    /**
     * Action codes shared with ShiftDetailModule.loadData, which uses them to choose the request.
     */
    public static final int ACTION_GET_DETAIL = 14;//转入详情审核
    public static final int ACTION_ADD_SHIFT = 15;//审核转移

    @Override
    public void onStart(Object... object) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        switch (action) {
            case ACTION_GET_DETAIL:
                HttpResult httpResult = (HttpResult) object;
                // Code 1 with null data updates nothing, and any other code shows the empty state.
                if (httpResult.getCode() == 1) {
                    if(httpResult.getData() != null) {
                        mView.updateDetail((ShiftListBean) httpResult.getData());
                    }
                } else {
                    mView.emptyDetail();
                }
                break;
            case ACTION_ADD_SHIFT:
                HttpResult httpResult1 = (HttpResult) object;
                if(httpResult1.getCode() == 1){
                    mView.addSuccess();
                }else {
                    // A failed submission leaves the screen open and shows the server's message.
                    showToast(httpResult1.getMsg());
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
    public void getDetail(Object... object) {
        mModule.requestData(ACTION_GET_DETAIL, this, object);
    }

    @Override
    public void refuseShift(Object... object){
        // Only the submission shows a progress dialog; the detail load relies on the activity
        // keeping its content hidden instead.
        showProgressDialog("");
        mModule.requestData(ACTION_ADD_SHIFT, this, object);
    }

}
