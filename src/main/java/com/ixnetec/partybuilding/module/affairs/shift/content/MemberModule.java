/*
 * Turns a member-list request into a staff network call and passes it to the base module's
 * subscribe, along with the request type, listener and a label.
 */
package com.ixnetec.partybuilding.module.affairs.shift.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class MemberModule extends ZnzbFragmentModule implements MemberContract.IMemberModule{

    @Override
    protected void loadData(int requestType, OnDataChangerListener listener, Object[] params) {
        getList(requestType, listener, params);
    }

    /**
     * params must hold two Integers, the tree level then the page number, as the fragment sends
     * them. Fewer elements, or other types, throw at the index or the cast.
     */
    private void getList(int requestType, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService().getStaffShip((Integer) params[0], (Integer) params[1]),
                requestType, listener, "成员");
    }
}
