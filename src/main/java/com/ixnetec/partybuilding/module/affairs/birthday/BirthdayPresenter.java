/*
 * Relays birthday requests from the view to the module and interprets the results. getList and
 * send call mModule.requestData with an action code and this presenter as listener, and onSuccess
 * then casts data to an HttpResult chosen by that code. A result code of 1 counts as success: for
 * the list, non-null data goes to updateList and null data to emptyList, and for a send, the
 * view's success runs. Any other code shows the error state for the list, or a toast with the
 * server message for a send.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class BirthdayPresenter extends ZnzbActivityPresenter<BirthdayContract.IBirthdayView, BirthdayContract.IBirthdayModule> implements BirthdayContract.IBirthdayPresenter {

    /**
     * BirthdayModule.loadData switches on these same constants, so changing a value here also
     * changes how the module routes that action.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_SEND = 14;

    @Override
    public void onStart(Object... var) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        switch (action) {
            case ACTION_GET_LIST:
            {
                HttpResult<BirthdayBean> result = (HttpResult<BirthdayBean>) data;
                if(result.getCode() == 1){
                    if(result.getData() != null){
                        mView.updateList(result.getData());
                    }else{
                        mView.emptyList();
                    }
                }else{
                    mView.errorList();
                }
            }
                break;
            case ACTION_GET_SEND:
            {
                HttpResult<Object> result = (HttpResult<Object>) data;
                if(result.getCode() == 1){
                    mView.success();
                }else{
                    showToast(result.getMsg());
                }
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
    public void getList(Object... var) {
        mModule.requestData(ACTION_GET_LIST, this, var);
    }

    @Override
    public void send(Object... var) {
        mModule.requestData(ACTION_GET_SEND, this, var);
    }
}
