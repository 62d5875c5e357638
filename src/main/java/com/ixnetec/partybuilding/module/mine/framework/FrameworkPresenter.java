/*
 * Routes branch data between FrameworkActivity and FrameworkModule. loadData picks the action from
 * the argument count, and onSuccess sends the reply to updateList or to searchList according to
 * that action.
 */
package com.ixnetec.partybuilding.module.mine.framework;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 * @describe：组织架构P层，即当V和M之间相接受数据
 */
public class FrameworkPresenter extends ZnzbActivityPresenter<IFrameworkContract.IBranchView,
        IFrameworkContract.IBranchModule> implements IFrameworkContract.IBranchPresenter {

    public static final int ACTION_BRANCH_GET_DATA = 1;
    public static final int ACTION_BRANCH_SEARCH_DATA = 2;

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        HttpResult<List<BranchInfo>> result = (HttpResult<List<BranchInfo>>) o;
        // A reply whose code is not 1, or that has no data, is dropped silently and the view
        // receives nothing.
        if (result.getCode() != 1 || result.getData() == null) {
            return;
        }

        // Any action other than the full load, which here is the search, goes to searchList.
        if (action == ACTION_BRANCH_GET_DATA) {
            mView.updateList(result.getData());
        } else {
            mView.searchList(result.getData());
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
    public void loadData(Object... objects) {
        // One argument, the search text, selects search, and any other count selects a full load.
        // The same arguments then go to the module, which applies the same one-argument rule.
        if (objects.length == 1) {
            mModule.requestData(ACTION_BRANCH_SEARCH_DATA, this, objects);
        } else {
            mModule.requestData(ACTION_BRANCH_GET_DATA, this,objects);
        }
    }
}
