/*
 * Defines how the session list's view, presenter and module talk to each other, extending the base
 * fragment contracts. The presenter's loadData goes to the module, and results come back to the
 * view through updateList, emptyList or errorList.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;

import java.util.List;

public class SessionsListContract {
    interface ISessionsListModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

    interface ISessionsListView extends IZnzbFragmentContract.IZnzbFragmentView<ISessionsListPresenter> {

        /**
         * The action is the presenter's list action code, which tells the view whether the list
         * replaces the current items or is added to them.
         */
        void updateList(int action,List<SessionsBean> list);

        void emptyList();

        void errorList();
    }

    interface ISessionsListPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<ISessionsListView, ISessionsListModule> {
        void loadData(Object... params);
    }
}
