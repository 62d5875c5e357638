/*
 * Declares the module, view and presenter roles for a sub-category news screen. The presenter
 * takes getRecord calls with varargs arguments, and the view receives a NewsBean through
 * updateSubItemList.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface SubItemContract {
    public interface  SubItemModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    public interface SubItemView extends  IZnzbActivityContract.IZnzbActivityView<SubItemPresenter> {
        void updateSubItemList(NewsBean newsBean);
    }

    public interface SubItemPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<SubItemView, SubItemModule> {
        void getRecord(Object... objects);
    }
}
