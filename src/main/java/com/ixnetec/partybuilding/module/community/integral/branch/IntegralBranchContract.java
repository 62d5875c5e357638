/*
 * Declares the view, presenter and model interfaces of the branch ranking screen. The presenter
 * loads ranking pages and menus through the model and reports back to the view. A first page goes
 * to updateRangList and later pages to updateRangListMore, while empty and errorList cover no data
 * and a failed code, and updateIva and updateJoin deliver the two menus.
 */
package com.ixnetec.partybuilding.module.community.integral.branch;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.branch.bean.IntegralBranchInfo;

/**
 * 支部排行榜
 */

public class IntegralBranchContract {
    interface IIntegralBranchView extends IZnzbFragmentContract.IZnzbFragmentView<IIntegralBranchPresenter> {

        void empty();

        void errorList();

        void updateRangList(IntegralBranchInfo result);

        /**
         * Called for every page after the first, and also when that page holds no rank entries.
         */
        void updateRangListMore(IntegralBranchInfo result);

        void updateJoin(MenuInfo result);

        void updateIva(MenuInfo result);
    }

    interface IIntegralBranchPresenter
            extends IZnzbFragmentContract.IZnzbFragmentPresenter<IIntegralBranchView, IIntegralBranchModule> {

        //平均分排行， 支部排行积分排名
        void loadRangData(Object... params);
        //参与度排行， 支部排行积分排名
        void loadRangInvData(Object... params);

        /**
         * params[0] selects the menu: 0 asks for the average-score menu and any other value for
         * the participation menu.
         */
        void loadMenu(Object... params);

    }


    interface IIntegralBranchModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }


}
