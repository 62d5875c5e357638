/*
 * Roles for the transfer-add screen: the view exposes addSuccess, and addShift takes positional
 * arguments that ShiftAddModule reads by index.
 */
package com.ixnetec.partybuilding.module.affairs.shift.add;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface ShiftAddContract {

  interface IShiftAddPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IShiftAddView, IShiftAddModule> {

    void addShift(Object... params);
  }

  interface IShiftAddModule extends IZnzbActivityContract.IZnzbActivityModule {

  }

  interface IShiftAddView extends IZnzbActivityContract.IZnzbActivityView<IShiftAddPresenter> {

    void addSuccess();
  }

}
