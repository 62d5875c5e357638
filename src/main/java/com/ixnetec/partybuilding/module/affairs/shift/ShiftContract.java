/*
 * Groups the view, presenter and module interfaces of the transfer list screen. The presenter's
 * loadData takes userId, token, type and isAudit in that order. The view receives a list batch, a
 * first-stage batch for the review tab, or an empty or error signal.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;

import java.util.List;

public class ShiftContract {
    interface IShiftView extends IZnzbFragmentContract.IZnzbFragmentView<IShiftPresenter> {
        public void updateList(int action, List<ShiftListBean> list);
        public void updateMyList(int action, List<ShiftListBean> list);
        public void emptyList();
        public void errorList();
    }

    interface IShiftPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IShiftView, IShiftModule> {
        public void loadData(Object... params);
    }

    interface IShiftModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

}
