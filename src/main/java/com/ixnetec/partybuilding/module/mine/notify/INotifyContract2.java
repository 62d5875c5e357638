/*
 * Gives the same presenter, view and module roles as the activity contract, built on the fragment
 * base types; NotifyFragment, NotifyPresenter2 and NotifyModule2 implement them.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;

import java.util.List;

/**
 * description 消息通知
 */

public interface INotifyContract2 {

    /**
     * The fragment passes the page number first and the user id second.
     */
    interface INotifyPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<INotifyView, INotifyModule> {
        //请求消息通知列表
        void getNotifyList(Object... params);
    }

    interface INotifyView extends IZnzbFragmentContract.IZnzbFragmentView<INotifyPresenter> {
        //更新列表
        void updateList(int action, List<NotifyBean> list);
        //空页面
        void empty();
        //错误页面
        void errorList();
    }

    interface INotifyModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

}
