/*
 * Sends the calendar record request for any action code: params[0] is cast to String and passed to
 * getCalendarAllList2. subscribe then delivers the result to the listener. Empty params throw
 * ArrayIndexOutOfBoundsException, and a non-String first param throws ClassCastException.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class CalendarModule extends ZnzbActivityModule implements CalendarContract.CalendarModule {


    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService().getCalendarAllList2((String) params[0]), action, listener, "积分规则分类说明");
    }
}
