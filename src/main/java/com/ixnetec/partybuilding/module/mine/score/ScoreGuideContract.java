/*
 * Declares the view, presenter and module roles for the score guide screen: the presenter takes
 * two requests, a score rule list and a calendar, and each answer goes to the view through its own
 * update method. The module role adds nothing beyond the base module contract.
 */
package com.ixnetec.partybuilding.module.mine.score;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 * 功能：积分模块
 */

public interface ScoreGuideContract {

    interface IIntegralGuideView extends IZnzbActivityContract.IZnzbActivityView<IIntegralGuidePresenter> {
        /**
         * Receives the whole HttpResult, not only its data; the presenter calls it only when the
         * result code is 1.
         */
        void updateList(HttpResult<List<ScoreGuideBean>> result);

        void updateCalendarList(HttpResult<CalendarLearnBean.DataBean> result);

    }

    interface IIntegralGuidePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IIntegralGuideView, IIntegralGuideModule> {
        void getRecord(Object... params);

        void getCalendar(Object... params);  //请求我的日程
    }

    interface IIntegralGuideModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
