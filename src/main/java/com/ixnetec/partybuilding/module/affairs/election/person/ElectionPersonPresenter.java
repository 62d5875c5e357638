/*
 * Turns a page request into one of two actions and turns each response into a view update. getList
 * picks the action from the page number and asks the module for data; onSuccess reads the
 * HttpResult and calls updateList, emptyList or errorList.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ElectionPersonPresenter extends ZnzbActivityPresenter<ElectionPersonContract.IElectionPersonView, ElectionPersonContract.IElectionPersonModule> implements ElectionPersonContract.IElectionPersonPresenter {
    /**
     * These two values let the view tell a first page, which replaces the data, from a later page,
     * which is appended.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_MORE_LIST = 14;

    @Override
    public void onStart(Object... options) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        HttpResult result = (HttpResult) object;
        // Only code 1 counts as success; any other code shows the error state, whatever the data.
        if (result.getCode()==1){
            if(result.getData()!=null&&((List)result.getData()).size()>0){
                mView.updateList(action,(List)result.getData());
            }else{
                if(action==ACTION_GET_MORE_LIST){ //没有更多了,也走成功的界面，不让加载更多
                    mView.updateList(action,(List)result.getData());
                }else{
                    mView.emptyList();
                }
            }
        }else{
            mView.errorList();
        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);

    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getList(Object... options) {
        // Page 1 maps to ACTION_GET_LIST and any other page to ACTION_GET_MORE_LIST; for example
        // page 2 gives 14.
        if((int)options[0]==1){
            mModule.requestData(ACTION_GET_LIST, this, options);
        }else{
            mModule.requestData(ACTION_GET_MORE_LIST, this, options);
        }
    }

}
