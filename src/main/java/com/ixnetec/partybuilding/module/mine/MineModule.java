/*
 * Runs the mine tab's requests. ACTION_GET_CALENDAR subscribes to the calendar list call with the
 * user id and the month string; any other action starts nothing.
 */
package com.ixnetec.partybuilding.module.mine;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * Requests of the mine tab: the signed-in user's sign-in calendar of the month.
 */
public class MineModule extends ZnzbFragmentModule implements MineContract.IMineModule {
    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object... params) {
        switch (action) {
            case MinePresenter.ACTION_GET_CALENDAR:
                // Both params are cast to String, so passing other types throws
                // ClassCastException.
                subscribe(HttpUtils.getInstance().getApiService().getCalendarAllList((String) params[0], (String) params[1]), action, listener, "签到日历");
                break;
        }
    }
}
