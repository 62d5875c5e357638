/*
 * Asks the module for the member list and routes the response back to the view. getList issues
 * request type 1 with this presenter as the listener. onSuccess casts the result to a user-list
 * HttpResult and, on code 1, calls updateStaff for a non-empty list or empty otherwise.
 */
package com.ixnetec.partybuilding.module.affairs.shift.content;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class MemberPresenter extends ZnzbFragmentPresenter<MemberContract.IMemberView, MemberContract.IMemberModule>
        implements MemberContract.IMemberPresenter {

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int requestType, Object obj) {
        HttpResult<List<User>> result = (HttpResult<List<User>>) obj;
        // Any other result code falls through without a call, so the view receives neither
        // updateStaff nor empty for it.
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                mView.updateStaff(result.getData());
            } else {
                mView.empty();
            }
        }
    }

    @Override
    public void onError(int requestType, Throwable throwable) {
        super.onError(requestType, throwable);
    }

    @Override
    public void onCompleted(int requestType) {
        super.onCompleted(requestType);
    }

    @Override
    public void getList(Object... params) {
        // Request type 1 is the only one issued, so onSuccess does not branch on requestType.
        mModule.requestData(1, this, params);
    }
}
