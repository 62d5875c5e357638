/*
 * Declares the three roles of the information detail screen and how they talk. The presenter takes
 * untyped varargs for loading, collecting, uncollecting and sharing an item. It answers the view
 * with the loaded item or with an action result.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.net.HttpResult;

public interface IInformationDetailContract {
    interface IInformationDetailModule extends IZnzbActivityContract.IZnzbActivityModule{
    }

    interface IInformationDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IInformationDetailView, IInformationDetailModule> {
        /**
         * The activity passes the item id alone when logged out, or the id plus the user id as a
         * string when logged in.
         */
        void getInformation(Object... object);

        void addCollect(Object... objects);

        void deleteCollect(Object... objects);

        void share(Object... objects);
    }

    interface IInformationDetailView extends IZnzbActivityContract.IZnzbActivityView<IInformationDetailPresenter> {

        void updateInfo(Info info);

        /**
         * The activity compares code with InformationDetailPresenter.ACTION_SHARE and treats any
         * other code as the reply to a collect toggle.
         */
        void success(int code, HttpResult result);
    }
}
