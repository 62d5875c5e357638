/*
 * Maps member-screen action codes to API calls. Both member-page actions use the same staff-list
 * request, and the header action fetches the leader list. Each call goes through subscribe tagged
 * with the original action, so the presenter can still tell a refresh from a load-more.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class NumberModule extends ZnzbFragmentModule implements NumberContract.INumberModule {
    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object[] objects) {
        switch (action){
            case NumberPresenter.ACTION_GET_MEMBER_LIST:
            // The two actions differ only in how the presenter and fragment treat the result; the
            // request sent is the same.
            case NumberPresenter.ACTION_GET_MEMBER_LIST_MORE:
                getStaffList(action,listener,objects);
                break;
            case NumberPresenter.ACTION_GET_HEADER_LIST:
                getHeaderList(action,listener,objects);
                break;
        }
    }

    private void getHeaderList(int action, OnDataChangerListener listener, Object[] objects) {
        // objects[0] must be an Integer; the fragment passes the int from Integer.parseInt, which
        // is boxed.
        subscribe(HttpUtils.getInstance().getApiService().getLeaderList((Integer) objects[0]),action,listener,"领导班子");
    }

    private void getStaffList(int action, OnDataChangerListener listener, Object[] objects) {
        // objects[0] is the organization id and objects[1] the page number, and both must be
        // Integer.
        subscribe(HttpUtils.getInstance().getApiService().getStaffList((Integer) objects[0],(Integer) objects[1]),action,listener,"成员");
    }
}
