/*
 * Turns a presenter request into a network call. loadData switches on the action code, and for the
 * detail code it unpacks the id, user id and token and subscribes to the election detail API. The
 * result goes back to the listener under the same code.
 */
package com.ixnetec.partybuilding.module.affairs.election.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ElectionDetailModule extends ZnzbActivityModule implements ElectionDetailContract.ISessionsDetailModule {


    @Override
    public void loadData(int what, OnDataChangerListener listener, Object... objs) {
        // Any other action code is ignored, so the listener is never notified for it.
        switch (what) {
            case ElectionDetailPresenter.ACTION_GET_DETAIL:
                getDetail(what, listener, objs);
                break;
        }
    }

    private void getDetail(int what, OnDataChangerListener listener, Object[] objs) {
        // A cast fails with ClassCastException if the caller's arguments are out of order; objs[0]
        // must be a boxed Integer.
        int id = (int) objs[0];
        String userId = (String) objs[1];
        String token = (String) objs[2];
        subscribe(HttpUtils.getInstance().getApiService().getElectionDetail(id, userId, token), what, listener, "详情接口");
    }
}
