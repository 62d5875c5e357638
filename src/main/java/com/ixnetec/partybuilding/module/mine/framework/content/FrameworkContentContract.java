/*
 * Declares how the branch-tree content screen, its presenter and its module talk to each other.
 * The presenter exposes two variable-argument requests, and the view gets back either rows of
 * leaders or staff, or a signal that a request returned nothing.
 */
package com.ixnetec.partybuilding.module.mine.framework.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

import java.util.List;

@SuppressWarnings("all")
public class FrameworkContentContract {


    interface IFrameworkContentModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

    interface IFrameworkContentPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IFrameworkContentView, IFrameworkContentModule> {

        /**
         * The arguments are forwarded unchanged, and the module casts the first one to an int
         * branch id.
         */
        void loadData(Object... object);

        /**
         * Expects an int branch id followed by an int page number, because the module casts both.
         */
        void getStaffData(Object... object);
    }

    interface IFrameworkContentView extends IZnzbFragmentContract.IZnzbFragmentView<IFrameworkContentPresenter> {
        void update(List<BranchInfo> branchInfoList);

        void empty();

        void updateEmpty();

        /**
         * action is the request code that the presenter has just handled.
         */
        void updateStaff(int action, List<User> list);
    }

}
