/*
 * Declares the view, presenter and module roles of the party-day detail screen. The view receives
 * the loaded bean through updateList and a confirmed join or decline through success. The
 * presenter's two varargs methods pass their arguments on, and the module reads them by position.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;

public interface PartyDayDetailContract {

    interface ISessionsDetailView extends IZnzbActivityContract.IZnzbActivityView<PartyDayDetailContract.ISessionsDetailPresenter> {

        void updateList(SessionsDetailBean info);

        void success();

    }

    interface ISessionsDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ISessionsDetailView, ISessionsDetailModule> {
        void getDetail(Object... params);

        void sendJoin(Object... params);
    }

    interface ISessionsDetailModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
