/*
 * Turns the to-do list response into one of three view states. getList starts the request with
 * code 0 and this presenter as listener; onSuccess checks the result code and the list, and
 * onError falls back to the error state.
 */
package com.ixnetec.partybuilding.module.mine.need;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.TodoBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class NeedPresenter extends ZnzbFragmentPresenter<NeedContract.INeedView, NeedContract.INeedModule> implements NeedContract.INeedPresenter {

    @Override
    public void getList(Object... objects) {
        mModule.requestData(0, this, objects);
    }

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        HttpResult<List<TodoBean>> result = (HttpResult<List<TodoBean>>) data;
        // Only code 1 counts as success; then a non-empty list goes to updateList, while a null
        // list or zero items show the empty state. Any other code, for example 0, shows the error
        // state without looking at the data.
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                mView.updateList(result.getData());
            } else {
                mView.emptyList();
            }
        } else {
            mView.errorList();
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Request failures go to the base handling, then the view shows the error state.
        super.onError(requestCode, e);
        mView.errorList();
    }

    @Override
    public void onCompleted(int requestCode) {
        super.onCompleted(requestCode);
    }

}
