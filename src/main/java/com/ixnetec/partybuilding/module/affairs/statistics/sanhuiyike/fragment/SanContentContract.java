/*
 * Declares the view, presenter and module contracts for the statistics fragment. Load methods on
 * the presenter start requests. Results come back through the view callbacks, and errorBranch and
 * onNetFail report failures.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.SanHttpBean;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

public class SanContentContract {
    interface ISanContentView extends IZnzbFragmentContract.IZnzbFragmentView<ISanContentPresenter>{

        void updateList(SanHttpBean bean);

        void updateMenu(StatisticsSanBean bean);

        void updateBranchList(List<BranchInfo> data);

        void errorBranch();

        void onNetFail();
    }

    interface ISanContentPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<ISanContentView,ISanContentModule>{

        /**
         * All three loads take positional arguments that SanContentModule reads by index, so
         * callers must keep its order.
         */
        void loadData(Object ...params);
        void loadMenu(Object ...params);
        void loadBranch(Object ...params);

    }

    interface ISanContentModule extends IZnzbFragmentContract.IZnzbFragmentModule{

    }
}
