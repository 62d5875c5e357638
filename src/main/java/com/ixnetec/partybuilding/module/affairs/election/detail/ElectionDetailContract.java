/*
 * Declares the view, presenter and module types for the election detail screen, tying each role to
 * the shared base contracts.
 */
package com.ixnetec.partybuilding.module.affairs.election.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface ElectionDetailContract {

    interface ISessionsDetailModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface ISessionsDetailView extends IZnzbActivityContract.IZnzbActivityView<ISessionsDetailPresenter> {

        void updateList(ElectionDetailBean data);
    }

    interface ISessionsDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ISessionsDetailView, ISessionsDetailModule> {

        /**
         * The activity passes an int id, a user-id String and a token String, and the module reads
         * them in that order.
         */
        void getDetail(Object... o);
    }
}
