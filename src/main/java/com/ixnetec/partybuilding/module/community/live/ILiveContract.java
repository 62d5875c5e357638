/*
 * Declares the live-room roles. The presenter loads the public list or the user's room list, adds
 * a room and asks for a room's status, all with varargs tags. On list updates the view gets the
 * whole HttpResult so it can read the live permission; it also has empty and error callbacks and
 * two callbacks that carry push URLs.
 */
package com.ixnetec.partybuilding.module.community.live;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.bean.PlayPushInfo;
import com.ixnetec.partybuilding.module.community.live.bean.LiveInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public interface ILiveContract {

    interface ILivePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILiveView, ILiveModule> {
        void getList(Object... tag);

        void getUserList(Object... tag);

        void addLive(Object... tag);

        void liveStatus(Object... tag);
    }

    interface ILiveView extends IZnzbActivityContract.IZnzbActivityView<ILivePresenter> {
        void updateList(int action, HttpResult<List<LiveInfo>> result);

        void empty();

        void errorList();

        void updateLive(PlayInfo playInfo);

        void success(PlayPushInfo info);
    }

    interface ILiveModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

}
