/*
 * Builds the branch request from the ApiService, choosing the kind of request by the number of
 * arguments, and hands it to the base class's subscribe.
 */
package com.ixnetec.partybuilding.module.mine.framework;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import io.reactivex.Observable;

/**
 * @describe：组织架构M层，即数据请求
 */
public class FrameworkModule extends ZnzbActivityModule implements IFrameworkContract.IBranchModule {


    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... objects) {
        getBranch(action, onDataChangerListener ,objects);
    }

    private void getBranch(int action, OnDataChangerListener onDataChangerListener ,Object... objects){
        Observable branchList;
        // Exactly one argument means a search for that text; zero arguments, or more than one,
        // fetches the full list with no filter.
        if (objects.length == 1) {
            String content = (String) objects[0];
            branchList = HttpUtils.getInstance()
                    .getApiService()
                    .getBranchList(content);
        } else {
            branchList = HttpUtils.getInstance()
                    .getApiService()
                    .getBranchList();
        }

        subscribe(branchList, action, onDataChangerListener, "党组织架构");
    }
}
