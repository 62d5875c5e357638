/*
 * Contract linking the activity detail screen's view, presenter and module: the presenter fetches
 * an activity's details or submits a join, then reports back through the view callbacks.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;

public interface ILifeDetailContract {
    interface ILifeDetailView extends IZnzbActivityContract.IZnzbActivityView<ILifeDetailPresenter> {

        void joinSuccess();

        void updateList(int action, LifeInfo bean);

        void error();

        void empty();
    }

    interface ILifeDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILifeDetailView , ILifeDetailModule> {

        /**
         * Takes the activity id alone, or the id followed by the user id when logged in.
         */
        void getLifeDetail(Object... params);

        /**
         * Expects id, type, user id, token, timestamp and signature, in that order.
         */
        void join(Object... params);
    }

    interface ILifeDetailModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
