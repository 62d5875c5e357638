/*
 * Declares the view, presenter and module roles for the transfer-detail screen. The view receives
 * a loaded record, an empty result or a successful submission. The presenter takes untyped
 * arguments, and the module depends on their order.
 */
package com.ixnetec.partybuilding.module.affairs.shift.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;

public interface ShiftDetailContract {
    interface IShiftDetailView extends IZnzbActivityContract.IZnzbActivityView<ShiftDetailContract.IShiftDetailPresenter> {

        void updateDetail(ShiftListBean bean);

        void emptyDetail();

        void addSuccess();
    }

    interface IShiftDetailPresenter extends
            IZnzbActivityContract.IZnzbActivityPresenter<ShiftDetailContract.IShiftDetailView, ShiftDetailContract.IShiftDetailModule> {

        /**
         * Expects the viewed member id, the user id and the token, in that order.
         */
        void getDetail(Object... objects);

        void refuseShift(Object... objects);
    }

    interface IShiftDetailModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
