/*
 * Defines the view, presenter and module roles for the test list: the presenter asks for pages and
 * answers the view with a list, an empty state or an error.
 */
package com.ixnetec.partybuilding.module.community.test;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.test.bean.TestInfo;

import java.util.List;

/**
 *
 * 在线测试
 */
public interface OnlineTestContract {

    interface IOnlineTestView extends IZnzbActivityContract.IZnzbActivityView<IOnlineTestPresenter> {
        /**
         * The action tells the view whether to replace its list or append to it.
         */
        void updateList(int action, List<TestInfo> list);
        void empty();
        void errorList();
    }

    interface IOnlineTestPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IOnlineTestView, IOnlineTestModule> {
        /**
         * OnlineTestPresenter reads the first argument as an Integer page number, and
         * OnlineTestModule also reads the second as a String user id.
         */
        void getList(Object... objects);
    }

    interface IOnlineTestModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
