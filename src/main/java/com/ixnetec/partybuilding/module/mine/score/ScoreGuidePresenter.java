/*
 * Drives the score guide screen. getRecord and getCalendar pass action code 1 or 2 and the
 * caller's params to the module's requestData, with this presenter as the listener. onSuccess
 * switches on the same code to cast the result and hand it to the view, while errors and
 * completion go to the base presenter unchanged.
 */
package com.ixnetec.partybuilding.module.mine.score;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ScoreGuidePresenter extends ZnzbActivityPresenter<ScoreGuideContract.IIntegralGuideView, ScoreGuideContract.IIntegralGuideModule> implements ScoreGuideContract.IIntegralGuidePresenter {
    public static final int ACTION_GET_CALANDER = 2;
    public static final int ACTION_GET_RECORD = 1;

    @Override
    public void onStart(Object... params) {
    }

    @Override
    public void onSuccess(int action, Object obj) {
        switch (action) {
            case ACTION_GET_RECORD:
                HttpResult<List<ScoreGuideBean>> t = (HttpResult<List<ScoreGuideBean>>) obj;
                // Only a result code of 1 reaches the view; any other code ends here with no view
                // update.
                if (t.getCode() == 1)
                    mView.updateList(t);
                break;
            case ACTION_GET_CALANDER:
                HttpResult<CalendarLearnBean.DataBean> calendar = (HttpResult<CalendarLearnBean.DataBean>) obj;
                if (calendar.getCode() == 1)
                    mView.updateCalendarList(calendar);
                break;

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
    public void getRecord(Object... params) {
        mModule.requestData(ACTION_GET_RECORD, this, params);
    }

    @Override
    public void getCalendar(Object... params) {

        // Params pass through untouched, so callers must supply the two Strings that the module
        // casts for the calendar request.
        mModule.requestData(ACTION_GET_CALANDER, this, params);
    }

}
