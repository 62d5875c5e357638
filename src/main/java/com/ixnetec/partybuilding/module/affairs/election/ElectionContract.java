/*
 * Declares the view, module and presenter roles of the election list screen. The presenter's
 * getList starts a request, and the view receives the outcome through exactly one of updateList,
 * emptyList or errorList.
 */
package com.ixnetec.partybuilding.module.affairs.election;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.election.bean.ElectionBean;

import java.util.List;

/**
 * 描述： 换届选举
 */

public interface   ElectionContract {
    interface IElectionView extends IZnzbActivityContract.IZnzbActivityView<IElectionPresenter> {
        /**
         * action tells the view whether data replaces the list or extends it.
         */
        void updateList(int action, List<ElectionBean> data);

        void emptyList();

        void errorList();
    }
    interface IElectionModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
    interface IElectionPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IElectionView,IElectionModule>{
        /**
         * Takes the page number, user id and token, in that order, as ElectionModule casts them.
         */
        void getList(Object...objects);
    }

}
