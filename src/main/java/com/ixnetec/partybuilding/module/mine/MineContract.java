/*
 * Defines the mine screen's MVP contract: the presenter fetches calendar learning data through
 * getCalendar, and the view receives the HTTP result through updateCalendarList.
 */
package com.ixnetec.partybuilding.module.mine;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class MineContract {
    interface MineView extends IZnzbFragmentContract.IZnzbFragmentView<MineViewPresenter>{
        /**
         * The whole HttpResult is passed on, so the view handles both the status and the data.
         */
        void updateCalendarList(HttpResult<CalendarLearnBean.DataBean> result);
    }
    interface MineViewPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<MineView,IMineModule>{
        void getCalendar(Object... params);
    }
    interface IMineModule extends IZnzbFragmentContract.IZnzbFragmentModule{

    }
}
