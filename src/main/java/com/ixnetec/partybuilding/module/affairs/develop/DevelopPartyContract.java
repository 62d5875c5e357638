package com.ixnetec.partybuilding.module.affairs.develop;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopStateBean;

import java.util.List;

/**
 * Groups the three roles of the develop-party screen: presenter methods take loose Object varargs
 * that are passed on to the module, and view callbacks receive the parsed replies. getList leads
 * to updateList, emptyList or errorList, getStatus to updateStatus, and getContain to
 * updateContain. The module interface adds nothing to its base.
 */
public interface DevelopPartyContract {

    interface IDevelopPartyPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IDevelopPartyView, IDevelopPartyModule> {
        void getList(Object... params);
        void getStatus(Object... params);
        void getContain(Object... params);
    }

    interface IDevelopPartyView extends IZnzbActivityContract.IZnzbActivityView<IDevelopPartyPresenter> {
        void updateList(int action, List<DevelopPartyBean> data);
        void emptyList();
        void errorList();
        void updateStatus(DevelopStateBean data);
        void updateContain(List<DevelopPartyBean> data);
    }

    interface IDevelopPartyModule extends IZnzbActivityContract.IZnzbActivityModule{

    }

}
