/*
 * Routes branch requests from the activity to the module and passes successful replies back to the
 * view. loadData chooses the action by argument count, and onSuccess uses that same action to
 * choose between updateList and searchList.
 */
package com.ixnetec.partybuilding.module.affairs.online.branch;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchModule;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchPresenter;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchView;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class OnlineBranchPresenter extends ZnzbActivityPresenter<IOnlineBranchView, IOnlineBranchModule> implements IOnlineBranchPresenter {
    /**
     * These are distinct bit values, but onSuccess tests only for ACTION_BRANCH_GET_DATA, so any
     * other action is handled as a search.
     */
    public static final int ACTION_BRANCH_GET_DATA = 1;         //获取党委数据
    public static final int ACTION_BRANCH_SEARCH_DATA = 1 << 1; //获取党委搜索结果

    @Override
    public void onSuccess(int action, Object data) {
        HttpResult result = (HttpResult) data;
        // A reply whose code isn't 1, or whose data is null, reaches neither view method.
        if (result.getCode() == 1 && result.getData() != null) {
            switch (action) {
                case ACTION_BRANCH_GET_DATA:
                    mView.updateList((List<BranchInfo>) result.getData());
                    break;
                default:
                    mView.searchList((List<BranchInfo>) result.getData());
                    break;
            }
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
    public void onStart(Object... params) {}

    @Override
    public void loadData(Object... params) {
        // This count follows the same rule as the module: a single argument is the search text.
        if (params.length == 1) {
            mModule.requestData(ACTION_BRANCH_SEARCH_DATA, this, params);
        }else {
            mModule.requestData(ACTION_BRANCH_GET_DATA, this, params);
        }
    }
}
