/*
 * Chooses the request action from the type and isAudit params and routes successful responses to
 * the matching view method. A response with a code other than 1 goes to errorList.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ShiftPresenter extends ZnzbFragmentPresenter<ShiftContract.IShiftView
        , ShiftContract.IShiftModule> implements ShiftContract.IShiftPresenter {
    public static final int ACTION_GET_LIST = 12;
    /**
     * ACTION_GET_MY_LIST marks the first of the review tab's two requests, and onSuccess sends it
     * to updateMyList instead of updateList.
     */
    public static final int ACTION_GET_MY_LIST = 16;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object response) {
        HttpResult result = (HttpResult) response;
        if (result.getCode() == 1) { //成功
            if (action == ACTION_GET_MY_LIST) {
                mView.updateMyList(action, (List<ShiftListBean>) result.getData());
                return;
            }
            mView.updateList(action, (List<ShiftListBean>) result.getData());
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

    @Override
    public void loadData(Object... params) {
        String type = (String) params[2];
        String isAudit = (String) params[3];
        // For example, params ("u", "t", "1", "1") give action 16, while ("u", "t", "0", "1") or
        // ("u", "t", "1", "0") give action 12. Both type and isAudit must be non-null, or equals
        // throws.
        if (type.equals("1") && isAudit.equals("1")) {
            mModule.requestData(ACTION_GET_MY_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_LIST, this, params);
        }

    }
}
