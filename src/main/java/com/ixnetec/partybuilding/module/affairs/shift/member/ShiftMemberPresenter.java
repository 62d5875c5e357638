/*
 * Sits between the activity and ShiftMemberModule: it sends list and search requests tagged with
 * an action code and, on success, checks the server code before handing the data to the view or
 * showing the server's message.
 */
package com.ixnetec.partybuilding.module.affairs.shift.member;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ShiftMemberPresenter extends ZnzbActivityPresenter<ShiftMemberContract.IShiftMemberView, ShiftMemberContract.IShiftMemberModule> implements ShiftMemberContract.IShiftMemberPresenter {
    public static final int ACTION_GET_LIST = 11;
    public static final int ACTION_GET_MORE_LIST = 12;
    public static final int ACTION_GET_SEARCH = 13;


    @Override
    public void onStart(Object... obj) {

    }

    @Override
    public void onSuccess(int action, Object obj) {
        // The action code decides how the result is cast; code 1 counts as success, and any other
        // code shows the message instead of updating the view.
        switch (action) {
            case ACTION_GET_SEARCH:
                HttpResult<List<NumberBean>> result = (HttpResult<List<NumberBean>>) obj;
                if (result.getCode() == 1) {
                    mView.updateSearchList(result.getData());
                } else {
                    showToast(result.getMsg());
                }
                break;
            default:
                // Both list actions land here and are read as a list of BranchInfo.
                HttpResult<List<BranchInfo>> httpResult = (HttpResult<List<BranchInfo>>) obj;
                if (httpResult.getCode() == 1) {
                    mView.updateList(httpResult.getData());
                } else {
                    showToast(httpResult.getMsg());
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
    public void getList(Object... obj) {
        mModule.requestData(ACTION_GET_LIST, this, obj);
    }

    /*搜索*/
    @Override
    public void getSearchData(Object... obj) {
        // Only search shows a progress dialog; the list load runs without one.
        showProgressDialog("");
        mModule.requestData(ACTION_GET_SEARCH, this, obj);
    }
}
