/*
 * Defines the three roles of the activity-based notification list: the presenter asks for a page,
 * the module runs the request, and the view shows rows, an empty page or an error page.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;

import java.util.List;

/**
 * description 消息通知
 */

public interface INotifyContract {

    /**
     * NotifyModule reads params as the page number, then the user id.
     */
    interface INotifyPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<INotifyView, INotifyModule> {
        //请求消息通知列表
        void getNotifyList(Object... params);
    }

    interface INotifyView extends IZnzbActivityContract.IZnzbActivityView<INotifyPresenter> {
        //更新列表
        void updateList(int action, List<NotifyBean> list);
        //空页面
        void empty();
        //错误页面
        void errorList();
    }

    interface INotifyModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

}
