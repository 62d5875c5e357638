/*
 * Sits between the assessment activity and its module. getDetail asks the module for data under
 * ACTION_GET_DETAIL, with this presenter as the listener. onSuccess unwraps the HttpResult and
 * hands the list to the view, while errors and completion go to the base presenter unchanged.
 */
package com.ixnetec.partybuilding.module.affairs.online;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class OnlineExamPresenter extends ZnzbActivityPresenter<OnlineExamContract.IOnlineExamView,OnlineExamContract.IOnlineExamModule> implements OnlineExamContract.IOnlineExamPresenter {

    public static final int ACTION_GET_LIST = 11;
    public static final int ACTION_GET_DETAIL = 12;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        switch (action){
            case ACTION_GET_DETAIL:
                HttpResult httpResult = (HttpResult) data;
                // Only code 1 with a non-empty list reaches the view; any other result leaves the
                // charts as they were.
                if(httpResult.getCode()==1){
                    if(httpResult.getData()!=null&&((List)httpResult.getData()).size()>0){
                        mView.updateDetail((List<OnlineExamBean>) httpResult.getData());
                    }
                }
                break;

        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action,e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void getDetail(Object... args) {
        // args is already an Object array, so Java passes it as the varargs array itself without
        // wrapping it, and the module's args[0] is the caller's first argument.
        mModule.requestData(ACTION_GET_DETAIL,this, args);
    }
}
