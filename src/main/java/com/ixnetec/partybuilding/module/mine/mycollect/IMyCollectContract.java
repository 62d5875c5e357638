/*
 * Contract for the favourites list: the presenter fetches pages and deletes entries, and the view
 * reacts with list updates, empty and error states, or a deleted notice.
 */
package com.ixnetec.partybuilding.module.mine.mycollect;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.mycollect.bean.MyCollect;

import java.util.List;

public interface IMyCollectContract {

    /** View */
    interface IMyCollectView extends IZnzbActivityContract.IZnzbActivityView<IMyCollectPresenter> {
        void empty();
        void errorList();
        void success();
        /**
         * action tells the view whether to replace the list (first page) or append to it (later
         * page).
         */
        void updateList(int action, List<MyCollect> list);
    }

    /** Presenter */
    interface IMyCollectPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IMyCollectView,IMyCollectModule> {
        /**
         * Positional arguments: user id, token and the page number as an Integer; page 1 means a
         * fresh load.
         */
        void getCollect(Object... objects);
        void deleteCollect(Object... objects);
    }

    /** Module */
    interface IMyCollectModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

}
