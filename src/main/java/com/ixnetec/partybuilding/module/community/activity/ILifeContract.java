/*
 * Declares the view, presenter and module contracts for the life list screen. getLife takes
 * optional arguments. The view is told which of three outcomes occurred: rows through updateList,
 * a successful but empty result through empty, or a failed result code through errorList. The
 * module adds nothing to its base contract.
 */
package com.ixnetec.partybuilding.module.community.activity;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;

import java.util.List;

public interface ILifeContract {
    interface ILifeView extends IZnzbActivityContract.IZnzbActivityView<ILifePresenter> {
        void updateList(int action, List<LifeInfo> infos);

        void empty();

        void errorList();
    }

    interface ILifePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILifeView, ILifeModule> {
        void getLife(Object...args);
    }

    interface ILifeModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
