/*
 * Groups the view, presenter and module interfaces of this screen. The view receives a page
 * through updateList, or an empty or error state; the presenter takes positional request
 * arguments; the module adds nothing to its base.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

import java.util.List;

public interface ElectionPersonContract {
    interface IElectionPersonView extends IZnzbActivityContract.IZnzbActivityView<IElectionPersonPresenter> {
        void updateList(int action, List<ElectionPersonBean> list);

        void emptyList();

        void errorList();
    }

    interface IElectionPersonPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IElectionPersonView, IElectionPersonModule> {
        /**
         * options are, in order: page number, id, user id and token, as the module casts them.
         */
        void getList(Object... options);
    }

    interface IElectionPersonModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
