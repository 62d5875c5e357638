/*
 * Declares the roles for the review object list. The presenter takes untyped arguments for a page
 * fetch or a self-review fetch. The view receives a page with its action code, an empty or error
 * signal, or the user's self-review.
 */
package com.ixnetec.partybuilding.module.affairs.review.object;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.review.object.bean.ObjectBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;

import java.util.List;

public interface ObjectListContract {
    interface IObjectListModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IObjectListPresenter  extends IZnzbActivityContract.IZnzbActivityPresenter<ObjectListContract.IObjectListView, ObjectListContract.IObjectListModule>{

        /**
         * Expects page, review id, user id and token; page 1 marks a first-page fetch, and any
         * other page a load-more.
         */
        void getList(Object... args);

        /**
         * Expects review id, user id, token and the target user's id.
         */
        void getDemocratic(Object... args);
    }

    interface IObjectListView  extends IZnzbActivityContract.IZnzbActivityView<ObjectListContract.IObjectListPresenter> {

        void updateList(int action, List<ObjectBean> list);

        void emptyList();

        void errorList();

        void updateSelf(SelfBean bean);
    }

}
