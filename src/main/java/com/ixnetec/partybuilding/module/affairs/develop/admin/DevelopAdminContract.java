/*
 * Declares the three roles of the administrator's member-development screen. The view receives the
 * member list, the step list and a step's contents, the presenter starts each request, and the
 * module adds nothing to its base contract.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.develop.admin.bean.DevelopAdminBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;

import java.util.List;

public interface DevelopAdminContract {
    interface IDevelopAdminView extends IZnzbActivityContract.IZnzbActivityView<IDevelopAdminPresenter> {
        void updateList(int action, List<DevelopAdminBean> data);

        void emptyList();

        void errorList();

        void updateStep(List<DevelopPartyBean> data);

        void updateContain(List<DevelopPartyBean> data);

    }

    interface IDevelopAdminModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IDevelopAdminPresenter extends
            IZnzbActivityContract.IZnzbActivityPresenter<IDevelopAdminView, IDevelopAdminModule> {
        /**
         * Parameters pass through untyped and the module casts them, so callers must match the
         * types it expects.
         */
        void getList(Object... params);

        void getStepList(Object... params);

        void getStepContain(Object... params);
    }

}
