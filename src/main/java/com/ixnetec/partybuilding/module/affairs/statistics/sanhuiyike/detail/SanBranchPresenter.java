/*
 * Coordinates the detail screen's two requests. getData and sendTip pass the activity's arguments
 * unchanged to the module under ACTION_GET_DATA or ACTION_SEND_TIP. onSuccess uses the same code
 * to choose the view callback. A result code of 1 counts as success; any other code shows the
 * server message as a toast.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class SanBranchPresenter extends ZnzbActivityPresenter<SanBranchContract.ISanBranchView,
        SanBranchContract.ISanBranchModule> implements SanBranchContract
        .ISanBranchPresenter {
    /**
     * The two codes must stay distinct, because SanBranchModule.loadData switches on the same
     * values.
     */
    public static final int ACTION_GET_DATA = 13;
    public static final int ACTION_SEND_TIP = 14;

    @Override
    public void onStart(Object... args) {
    }

    @Override
    public void onSuccess(int action, Object data) {
        HttpResult result;
        switch (action) {
            case ACTION_GET_DATA:
                result = (HttpResult) data;
                // getData is cast to List<OrgInfo> without a check, so a mismatch shows up only
                // when updateData reads an element.
                if (result.getCode() == 1) {
                    ((SanBranchContract.ISanBranchView) mView).updateData(action, (List<OrgInfo>) result.getData());
                } else {
                    showToast(result.getMsg());
                }
                break;
            case ACTION_SEND_TIP:
                result = (HttpResult) data;
                if (result.getCode() == 1) {
                    ((SanBranchContract.ISanBranchView) mView).success();
                } else {
                    showToast(result.getMsg());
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
    public void getData(Object... args) {
        mModule.requestData(ACTION_GET_DATA, this, args);
    }

    @Override
    public void sendTip(Object... args) {
        // Only the remind request shows a progress dialog; data loads rely on the activity's
        // loading layout.
        showProgressDialog("");
        mModule.requestData(ACTION_SEND_TIP, this, args);
    }
}
