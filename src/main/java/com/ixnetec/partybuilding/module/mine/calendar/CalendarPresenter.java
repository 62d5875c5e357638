/*
 * Forwards getRecord params to the module under ACTION_GET_RECORD, with itself as listener. On
 * code 1, onSuccess passes the whole HttpResult to the view. Any other code produces no view call,
 * and errors are logged after the base handling.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import android.util.Log;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class CalendarPresenter extends ZnzbActivityPresenter<CalendarContract.CalendarView, CalendarContract.CalendarModule> implements
        CalendarContract.CalendarPresenter {


    /**
     * This code is forwarded with each request but is never checked by CalendarModule, and
     * onSuccess only logs it.
     */
    public static final int ACTION_GET_RECORD = 0x441;




    @Override
    public void getRecord(Object... params) {
        mModule.requestData(ACTION_GET_RECORD, this, params);
    }

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        Log.e("TAG", "CalendarPresenter_action:" + action);
        HttpResult httpResult = (HttpResult) result;
        // Only code 1 reaches the view; any other code leaves the calendar as it was.
        if (httpResult.getCode() == 1) {
            mView.updateCalendarList(httpResult);
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
        Log.e("TAG", "CalendarPresenter_onError:" + action);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }
}
