/*
 * Declares the view, presenter and module roles of the organisation picker: the presenter takes
 * untyped argument lists for the rank-based and power-based loads, and the view receives the
 * resulting flat branch list or an empty signal.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

public interface PartyOrgListContract {
    interface IPartyOrgListView extends IZnzbActivityContract.IZnzbActivityView<IPartyOrgListPresenter> {
        void updateList(List<BranchInfo> mList);

        void empty();
    }

    interface IPartyOrgListPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IPartyOrgListView, IPartyOrgListModule> {
        void getList(Object... params);

        void loadPowerData(Object... params);
    }

    interface IPartyOrgListModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
