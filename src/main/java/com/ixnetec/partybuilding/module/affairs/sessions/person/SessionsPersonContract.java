/*
 * Declares the view, presenter and module roles for the session person list, so the activity,
 * presenter and module refer to each other only through these types.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.sessions.person.bean.SessionsPersonBean;

import java.util.List;

/**
 * Description :接口管理
 */

public interface SessionsPersonContract {

    interface ISessionsPersonPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ISessionsPersonView, ISessionsPersonModule> {
        /**
         * Expects the id and then the page number, both ints, in that order.
         */
        void loadData(Object... params);
    }

    interface ISessionsPersonView extends IZnzbActivityContract.IZnzbActivityView<ISessionsPersonPresenter> {

        void updateList(int action, List<SessionsPersonBean> list);

        void emptyList();

        void errorList();

    }

    interface ISessionsPersonModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

}
