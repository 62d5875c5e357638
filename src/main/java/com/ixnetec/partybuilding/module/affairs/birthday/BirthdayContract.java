/*
 * Groups the MVP interfaces for the birthday screen: an empty module type, a presenter that takes
 * untyped varargs for listing and sending, and view callbacks for a loaded list, an empty list, an
 * error and a successful send.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface BirthdayContract {

    interface IBirthdayModule extends IZnzbActivityContract.IZnzbActivityModule{

    }

    interface IBirthdayPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IBirthdayView, IBirthdayModule> {

        void getList(Object... var);

        void send(Object... var);
    }

    interface IBirthdayView extends IZnzbActivityContract.IZnzbActivityView<IBirthdayPresenter> {

        void updateList(BirthdayBean bean);

        void emptyList();


        void errorList();

        void success();
    }
}
