/*
 * Ties the detail list's view, presenter and module together as inner interfaces built on the
 * shared fragment contract.
 */
package com.ixnetec.partybuilding.module.community.online.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.online.content.bean.OnlineDetailBean;

import java.util.List;

public class OnlineDetailContract {
    interface IOnlineDetailModule extends IZnzbFragmentContract.IZnzbFragmentModule {
    }

    interface IOnlineDetailView extends IZnzbFragmentContract.IZnzbFragmentView<IOnlineDetailPresenter> {

        void updateList(int action, List<OnlineDetailBean> data);

        void emptyList();

        void errorList();
    }

    interface IOnlineDetailPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IOnlineDetailView, IOnlineDetailModule> {
        /**
         * Callers pass the page number first, then the sort order, both as Integer; the module
         * casts them in that order.
         */
        void loadData(Object... objects);
    }

}
