/*
 * Groups the statistics screen's module, view and presenter interfaces. The fragment calls
 * loadData with the party id, the user id and a start and end date. Results come back through
 * update, empty or error on the view.
 */
package com.ixnetec.partybuilding.module.life.branchpage.statistics;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;

public class StatisticsContract {

    interface INumberModule extends IZnzbFragmentContract.IZnzbFragmentModule{}

    interface INumberView extends IZnzbFragmentContract.IZnzbFragmentView<INumberPresenter>{
        void update(StatisticsBean list);
        void empty();
        void error();
    }

    interface INumberPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<INumberView,INumberModule>{
        void loadData(Object...objects);
    }
}
