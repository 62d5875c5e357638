/*
 * Sends the fragment's two requests to the module under separate action codes, and turns each
 * successful HTTP result into a view call. A non-empty leader list goes to update, and otherwise
 * updateEmpty is called. A non-empty staff page goes to updateStaff, and otherwise empty is
 * called. In onSuccess, a result whose code is not 1 triggers no view call. Error and completion
 * handling are passed to the base class.
 */
package com.ixnetec.partybuilding.module.mine.framework.content;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class FrameworkContentPresenter extends ZnzbFragmentPresenter<FrameworkContentContract.IFrameworkContentView, FrameworkContentContract.IFrameworkContentModule> implements FrameworkContentContract.IFrameworkContentPresenter {

    /**
     * These codes are matched in the module's switch and in onSuccess, so the two values must stay
     * distinct.
     */
    public static final int ACTION_BRANCH_GET_LEADER = 1;
    public static final int ACTION_BRANCH_GET_STAFF = 2;

    @Override
    public void onStart(Object... object) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        switch (action) {
            case FrameworkContentPresenter.ACTION_BRANCH_GET_LEADER:
                // This unchecked cast relies on the leader request yielding a result with a list
                // of BranchInfo.
                HttpResult<List<BranchInfo>> httpResult = (HttpResult<List<BranchInfo>>) o;
                // Only code 1 counts as success; any other code leaves the view untouched here.
                if (httpResult.getCode() == 1) {
                    if (null != httpResult.getData() && httpResult.getData().size() > 0) {
                        mView.update(httpResult.getData());
                    } else {
                        mView.updateEmpty();
                    }
                }
                break;
            case FrameworkContentPresenter.ACTION_BRANCH_GET_STAFF:
                HttpResult<List<User>> httpResult2 = (HttpResult<List<User>>) o;
                if (httpResult2.getCode() == 1) {
                    // A null or empty staff list goes to empty(), which shows the empty state only
                    // if nothing is listed.
                    if (null != httpResult2.getData() && httpResult2.getData().size() > 0) {
                        mView.updateStaff(action, httpResult2.getData());
                    } else {
                        mView.empty();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable error) {
        super.onError(action, error);

    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);

    }

    @Override
    public void loadData(Object... object) {
        // object becomes the module's args, so its first element must be the int branch id.
        mModule.requestData(FrameworkContentPresenter.ACTION_BRANCH_GET_LEADER, this, object);
    }

    @Override
    public void getStaffData(Object... object) {
        mModule.requestData(FrameworkContentPresenter.ACTION_BRANCH_GET_STAFF, this, object);
    }
}
