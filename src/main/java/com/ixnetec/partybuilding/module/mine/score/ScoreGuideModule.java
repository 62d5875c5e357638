/*
 * Turns the score guide presenter's action codes into network calls. loadData switches on the same
 * constants the presenter defines, and each branch hands an API observable to the base class
 * subscribe along with the action and the listener.
 */
package com.ixnetec.partybuilding.module.mine.score;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * 功能：积分module类
 */

public class ScoreGuideModule extends ZnzbActivityModule implements ScoreGuideContract.IIntegralGuideModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // An action other than the two known codes requests nothing.
        switch (action){
            case ScoreGuidePresenter.ACTION_GET_RECORD:
                getRuleScoreList(action, listener, params);
                break;
            case ScoreGuidePresenter.ACTION_GET_CALANDER:
                getCalendar(action,listener,params);
                break;
        }
    }
    private void getRuleScoreList(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService().getRuleScoreList(), action, listener, "积分规则分类说明");
    }

    //积分日历
    private void getCalendar(int action, OnDataChangerListener listener, Object[] params) {
        // Needs at least two String params in this order; fewer throws
        // ArrayIndexOutOfBoundsException, and a non-String value throws ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService().getCalendarAllList((String) params[0],(String) params[1]),
                action, listener, "积分规则分类说明");
    }

}
