/*
 * Declares the keyword search screen's parts. getList takes the keyword as its first varargs
 * value. The view receives results through updateList with the request's action, or through the
 * emptyList and errorList signals.
 */
package com.ixnetec.partybuilding.module.index.search;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.bean.Info;

import java.util.List;

public interface WorkSearchContract {
    interface IWorkSearchModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface IWorkSearchView extends IZnzbActivityContract.IZnzbActivityView<IWorkSearchPresenter> {

        /**
         * The action decides whether the list replaces or extends the rows shown.
         */
        void updateList(int action, List<Info> list);

        void emptyList();

        void errorList();
    }

    interface IWorkSearchPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IWorkSearchView, IWorkSearchModule> {
        void getList(Object... params);
    }
}
