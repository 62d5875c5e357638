/*
 * Chooses between the first-page and next-page actions from the requested page number, and
 * interprets the responses for the view. A success with items passes them on together with the
 * action. An empty result means an empty list on page 1 but the end of paging on later pages, and
 * a non-success code is reported as an error. Errors and completion are left to the base class.
 */
package com.ixnetec.partybuilding.module.affairs.partyday;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.partyday.bean.PartyDayBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class PartyDayPresenter extends ZnzbActivityPresenter<PartyDayContract.IPartyDayView, PartyDayContract.IPartyDayModule> implements PartyDayContract.IPartyDayPresenter{

    /**
     * These action values go through the module and come back into onSuccess and updateList, which
     * lets the view tell a replace from an append.
     */
    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_MORE_LIST = 14;

    @Override
    public void onSuccess(int action, Object o) {
        if(action == ACTION_GET_LIST || action == ACTION_GET_MORE_LIST) {
            HttpResult result = (HttpResult) o;
            if (result.getCode() == 1) {
                if (result.getData() != null && ((List) result.getData()).size() > 0) {
                    mView.updateList(action, (List<PartyDayBean>) result.getData());
                } else {
                    // On load-more, an empty result still goes to updateList, so the view can
                    // finish the gesture and disable paging instead of showing the empty state.
                    if (action == ACTION_GET_MORE_LIST)
                        mView.updateList(action, (List<PartyDayBean>) result.getData());
                    else
                        mView.emptyList();
                }
            } else {
                mView.errorList();
            }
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
    public void getList(Object... objects) {
        // Page 1 means a fresh list; every other page number uses the append action.
        if ((int)objects[0] == 1)
            mModule.requestData(ACTION_GET_LIST, this, objects);
        else
            mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
    }

    @Override
    public void onStart(Object... objects) {

    }
}
