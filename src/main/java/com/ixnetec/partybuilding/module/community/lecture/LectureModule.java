/*
 * Turns every lecture request into a lecture-list API call, whatever the action, and passes the
 * action and listener on to subscribe.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LectureModule extends ZnzbFragmentModule implements LectureContract.ILectureModule {
    @Override
    protected void loadData(int action, OnDataChangerListener onDataChangerListener, Object[] params) {
        getList(action, onDataChangerListener, params);
    }

    private void getList(int action, OnDataChangerListener onDataChangerListener, Object[] params){
        // params[0] is the page number and params[1] the list id. Both are cast to int, so they
        // must be Integers.
        subscribe(HttpUtils.getInstance().getApiService().getLectureList((int)params[0], (int)params[1]), action, onDataChangerListener,"微党课列表");
    }
}
