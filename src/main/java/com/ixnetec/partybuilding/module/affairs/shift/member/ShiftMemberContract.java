/*
 * Declares the view, module and presenter roles for the member picker; the presenter takes untyped
 * arguments and reports back through updateList or updateSearchList.
 */
package com.ixnetec.partybuilding.module.affairs.shift.member;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

public interface ShiftMemberContract {
    interface IShiftMemberView extends IZnzbActivityContract.IZnzbActivityView<IShiftMemberPresenter> {
        void updateList(List<BranchInfo> list);

        void updateSearchList(List<NumberBean> list);
    }

    interface IShiftMemberModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface IShiftMemberPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IShiftMemberView, IShiftMemberModule> {
        /**
         * Arguments are positional: the module reads org id then role rank for the list, and org
         * id then keyword for search.
         */
        void getList(Object... obj);
        void getSearchData(Object... obj);
    }
}
