/*
 * Declares the three roles of the detail screen. The view receives a page of data or an empty or
 * error signal, the presenter exposes getList, and the module adds nothing to the base module
 * contract.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface BirthdayDetailContract {

    interface IBirthdayDetailView extends IZnzbActivityContract.IZnzbActivityView<IBirthdayDetailPresenter> {

        /**
         * serviceId tells page 1 apart from later pages; mData can be null only for a later page.
         */
        void updateList(int serviceId, BirthdayDetailBean mData);

        void emptyList();

        void errorList();

    }

    interface IBirthdayDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IBirthdayDetailView,IBirthdayDetailModule> {

        /**
         * The arguments are fid then page, both int. The page value picks the action id, and the
         * module reads the same two values.
         */
        void getList(Object...object);


    }

    interface IBirthdayDetailModule extends IZnzbActivityContract.IZnzbActivityModule{

    }
}
