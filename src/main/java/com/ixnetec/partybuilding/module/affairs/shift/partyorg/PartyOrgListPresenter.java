/*
 * Sends either organisation-list request to the module with this presenter as listener, and turns
 * each answer into a list update or an empty state on the view. onSuccess ignores the action code,
 * so both requests feed the same updateList and empty calls.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 * 选择组织：本级及下级组织列表（getList）或有权限的组织列表（loadPowerData，PartyOrgListModule的请求3）
 */
public class PartyOrgListPresenter extends ZnzbActivityPresenter<PartyOrgListContract.IPartyOrgListView, PartyOrgListContract.IPartyOrgListModule> implements PartyOrgListContract.IPartyOrgListPresenter {
    /**
     * Action codes handed to mModule.requestData together with the arguments.
     */
    public static final int ACTION_GET_LIST = 1;
    public static final int ACTION_GET_POWER_LIST = 3;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        HttpResult<List<BranchInfo>> result = (HttpResult<List<BranchInfo>>) data;
        // Only code 1 with a non-empty list counts as data; code 1 with an empty or null list also
        // lands in the else branch, which toasts the server message and shows the empty state.
        if (result.getCode() == 1 && result.getData() != null && result.getData().size() > 0) {
            mView.updateList(result.getData());
        } else {
            showToast(result.getMsg());
            mView.empty();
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
    public void loadPowerData(Object... params) {
        mModule.requestData(ACTION_GET_POWER_LIST, this, params);
    }
}
