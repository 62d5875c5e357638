/*
 * Maps the presenter's two action codes to API calls. The leader request takes a branch id, and
 * the staff request takes a branch id and a page. Each observable is passed to the base class
 * subscribe together with the action and listener, so the listener receives the result under the
 * same action code.
 */
package com.ixnetec.partybuilding.module.mine.framework.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class FrameworkContentModule extends ZnzbFragmentModule implements FrameworkContentContract.IFrameworkContentModule {

    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object[] args) {
        // Any other action code falls through, and no request is made.
        switch (action) {
            case FrameworkContentPresenter.ACTION_BRANCH_GET_LEADER:
                getList(action, listener, args);
                break;

            case FrameworkContentPresenter.ACTION_BRANCH_GET_STAFF:
                getStaffList(action, listener, args);
                break;
        }
    }

    private void getList(int action, OnDataChangerListener listener, Object[] args) {
        // args[0] must be an Integer, or the cast throws.
        subscribe(HttpUtils.getInstance().getApiService().getLeaderShip((int) args[0]), action, listener, "领导班子");
    }

    private void getStaffList(int action, OnDataChangerListener listener, Object[] args) {
        // args[0] is the branch id and args[1] the page, as sent by the fragment's
        // getStaffData(treeLevel, page + 1).
        subscribe(HttpUtils.getInstance().getApiService().getStaffShip((int) args[0], (int) args[1]), action, listener, "成员");
    }
}
