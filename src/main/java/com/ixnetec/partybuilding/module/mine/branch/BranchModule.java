/*
 * Fetches the organisation list for the picker. loadData acts only on ACTION_BRANCH_GET_DATA and
 * ignores every other action code. The chosen request goes to subscribe together with the listener
 * and a label, and results flow back to the presenter through that listener.
 */
package com.ixnetec.partybuilding.module.mine.branch;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * 组织选择 module
 */
public class BranchModule extends ZnzbActivityModule implements IBranchContract.IBranchModule {



    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        if (action == BranchPresenter.ACTION_BRANCH_GET_DATA) {
            getBranch(action, listener, params);
        }
    }

    /**
     * Exactly one param is cast to String and sent to the one-argument endpoint. Zero params, or
     * two or more, use the no-argument endpoint. A single non-String param throws
     * ClassCastException.
     */
    private void getBranch(int action, OnDataChangerListener listener, Object... params) {
        // 根据参数个数选择获取组织列表的接口
        subscribe(params.length == 1
                ? HttpUtils.getInstance().getApiService().getBranchList((String) params[0])
                : HttpUtils.getInstance().getApiService().getBranchList(), action, listener, "组织选择");
    }


}
