/*
 * The contract for the calendar screen. The view receives the whole HttpResult, the presenter
 * exposes getRecord, and the module adds nothing to its base interface.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.net.HttpResult;

public interface CalendarContract {

    interface CalendarView extends IZnzbActivityContract.IZnzbActivityView<CalendarPresenter> {
        /**
         * The full HttpResult is passed, and the view reads the records and sign count from it
         * itself.
         */
        void updateCalendarList(HttpResult<CalendarLearnBean.DataBean> listHttpResult);

    }

    interface CalendarPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<CalendarView, CalendarModule> {
        /**
         * The first param must be a String id, because CalendarModule casts params[0] to String.
         */
        void getRecord(Object... params);

    }

    interface CalendarModule extends IZnzbActivityContract.IZnzbActivityModule {


    }
}
