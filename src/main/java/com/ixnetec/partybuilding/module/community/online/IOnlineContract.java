/*
 * Defines the view, presenter and module roles for the online school screen: the presenter's
 * getList and addLive take loose argument lists that the module reads by position, and the view
 * gets back the list result and the live info.
 */
package com.ixnetec.partybuilding.module.community.online;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.online.bean.OnlineBean;
import com.ixnetec.partybuilding.net.HttpResult;

public interface IOnlineContract {

    interface IOnlineModule extends IZnzbActivityContract.IZnzbActivityModule {


    }

    interface IOnlinePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IOnlineView, IOnlineModule> {
        /**
         * Called with no arguments for a guest, or with four Strings when logged in; the module
         * picks the request by this count.
         */
        void getList(Object... params);

        void addLive(Object... params);
    }

    interface IOnlineView extends IZnzbActivityContract.IZnzbActivityView<IOnlinePresenter> {
        void updateList(HttpResult<OnlineBean> result);

        void updateLive(PlayInfo playInfo);
    }
}
