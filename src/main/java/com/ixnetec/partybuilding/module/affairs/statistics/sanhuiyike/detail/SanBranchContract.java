/*
 * Declares the detail screen's contract. The module adds nothing to its base, and the view
 * receives either a data list or a success signal. The presenter's two varargs calls take
 * arguments whose order SanBranchActivity sets and SanBranchModule reads by index.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgInfo;

import java.util.List;

public interface SanBranchContract {
    interface ISanBranchModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface ISanBranchView extends IZnzbActivityContract.IZnzbActivityView<ISanBranchPresenter> {
            void updateData(int action, List<OrgInfo> data);

            void success();
    }

    interface ISanBranchPresenter extends IZnzbActivityContract
            .IZnzbActivityPresenter<ISanBranchView, ISanBranchModule> {

        /**
         * Expects orgId, eType and year, in that order.
         */
        void getData(Object... args);

        void sendTip(Object... args);
    }
}
