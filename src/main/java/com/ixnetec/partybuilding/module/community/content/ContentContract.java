/*
 * Groups the module, view and presenter interfaces of the content list. ContentFragment implements
 * the view, and the presenter answers each load with updateList or one of the empty, error and
 * network callbacks.
 */
package com.ixnetec.partybuilding.module.community.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.index.bean.Info;

import java.util.List;

public class ContentContract {

    interface IContentModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

    interface IContentView extends IZnzbFragmentContract.IZnzbFragmentView<IContentPresenter> {

        /**
         * type is an action such as ContentPresenter.ACTION_GET_LIST, which tells the view to
         * replace rather than append.
         */
        void updateList(int type, List<Info> data);

        void emptyList();

        void errorList();

        void onNetError();
    }

    interface IContentPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IContentView, IContentModule> {

        /**
         * ContentFragment passes the list id and a page number.
         */
        void loadData(Object... params);

        void loadMoreData(Object... params);
    }

}
