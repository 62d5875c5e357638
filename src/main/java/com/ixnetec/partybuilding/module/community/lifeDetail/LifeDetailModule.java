/*
 * Turns the presenter's action codes into network requests. loadData picks a request by action and
 * reads its arguments from the positional array by casting. It then hands the resulting call to
 * the inherited subscribe along with the same action, the listener and a label.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.module.community.lifeDetail.ILifeDetailContract.ILifeDetailModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LifeDetailModule extends ZnzbActivityModule
         implements ILifeDetailModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objectArray) {
        // Any other action is ignored and no request is made.
        switch (action) {
            case LifeDetailPresenter.ACTION_GET_LIFE_DETAIL:
                updateLifeDetail(action, listener, objectArray);
                break;
            case LifeDetailPresenter.ACTION_GET_LIFE_USER_DETAIL:
                updateUserLifeDetail(action, listener, objectArray);
                break;
            case LifeDetailPresenter.ACTION_JOIN_LIFE:
                joinLife(action, listener, objectArray);
                break;
        }
    }

    private void updateLifeDetail(int action, OnDataChangerListener listener,
                                  Object... objectArray) {
        // Expects objectArray[0] to be the activity id as an Integer; a missing element or another
        // type throws here.
        subscribe(HttpUtils.getInstance().getApiService()
                .getLifeDetail((Integer) objectArray[0]), action, listener, "活动详情");
    }

    private void updateUserLifeDetail(int action, OnDataChangerListener listener,
                                      Object... objectArray) {
        // Expects the id as an Integer at index 0 and the user id as a String at index 1.
        subscribe(HttpUtils.getInstance().getApiService()
                .getUserLifeDetail((Integer) objectArray[0], (String) objectArray[1]), action, listener, "活动详情");
    }

    private void joinLife(int action, OnDataChangerListener listener, Object... params) {
        // Positions are id, type, user id, token, timestamp and signature; the first two are
        // Integer and the rest String, matching LifeDetailActivity.sign.
        subscribe(HttpUtils.getInstance().getApiService().join
                        ((Integer) params[0], (Integer) params[1], (String) params[2],
                                (String) params[3], (String) params[4], (String) params[5]),
                action, listener, "活动签到");
    }
}
