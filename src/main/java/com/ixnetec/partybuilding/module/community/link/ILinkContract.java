/*
 * Declares the presenter, view and module roles for the paged link list: getList takes the page
 * number as its first tag, and the view is told of a page, an empty list or an error.
 */
package com.ixnetec.partybuilding.module.community.link;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.link.bean.LinkBean;

import java.util.List;

public interface ILinkContract {

    interface ILinkPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILinkView, ILinkModule> {
        void getList(Object... tag);
    }

    interface ILinkView extends IZnzbActivityContract.IZnzbActivityView<ILinkPresenter> {
        void updateList(int action, List<LinkBean> listResult);

        void empty();

        void errorList();
    }

    interface ILinkModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

}
