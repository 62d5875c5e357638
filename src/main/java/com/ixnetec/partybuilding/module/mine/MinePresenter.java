/*
 * Passes the mine tab's calendar request to the module and forwards a successful reply to the
 * view.
 */
package com.ixnetec.partybuilding.module.mine;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.net.HttpResult;

/**
 * Presenter of the mine tab: hands a successful calendar reply to the view.
 */
public class MinePresenter extends ZnzbFragmentPresenter<MineContract.MineView, MineContract.IMineModule> implements MineContract.MineViewPresenter {
    public static final int ACTION_GET_CALENDAR = 1;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        // Every success is cast to the calendar result type, which matches while the calendar is
        // the only action.
        HttpResult<CalendarLearnBean.DataBean> result = (HttpResult<CalendarLearnBean.DataBean>) o;
        // Replies with any code other than 1 are dropped without telling the view.
        if (result.getCode() == 1) {
            mView.updateCalendarList(result);
        }
    }

    @Override
    public void getCalendar(Object... params) {
        mModule.requestData(ACTION_GET_CALENDAR, this, params);
    }
}
