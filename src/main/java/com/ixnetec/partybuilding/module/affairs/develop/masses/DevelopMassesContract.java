/*
 * Declares the view, module and presenter roles of the member-list screen, each extending the
 * matching IZnzbActivityContract role. The activity, module and presenter reach one another only
 * through these types.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.develop.masses.bean.DevelopMassesBean;

import java.util.List;

public interface DevelopMassesContract {

    interface IDevelopMassesView extends IZnzbActivityContract.IZnzbActivityView<IDevelopMassesPresenter> {
        /**
         * The presenter calls this only with a non-empty list; null or empty data goes to
         * emptyList, and a failed result code goes to errorList.
         */
        void updateList(int requestCode, List<DevelopMassesBean> data);
        void emptyList();
        void errorList();
    }

    interface IDevelopMassesModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IDevelopMassesPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IDevelopMassesView, IDevelopMassesModule> {
        /**
         * Expects the role id and then the user id, both as Strings, which the module casts and
         * forwards.
         */
        void getList(Object... args);
    }


}
