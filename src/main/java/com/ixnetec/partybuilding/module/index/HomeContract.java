/*
 * Groups the home screen's view, presenter and module interfaces in one holder class. Each
 * interface extends the matching base from IZnzbFragmentContract and is typed to the others. The
 * presenter's load methods take untyped varargs, while the view receives typed results through its
 * update methods, such as banners, columns, notifications, recommendations and a version object.
 * The module interface adds nothing to its base.
 */
package com.ixnetec.partybuilding.module.index;

import com.google.gson.JsonObject;
import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.index.bean.BannerInfo;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;
import com.ixnetec.partybuilding.module.index.bean.CommendInfo;
import com.ixnetec.partybuilding.module.index.bean.HomeInfo;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarLearnBean;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class HomeContract {

    interface IHomeView extends IZnzbFragmentContract.IZnzbFragmentView<IHomePresenter> {
        /**
         * The size is passed separately from the notification list rather than taken from it.
         */
        void updateNotify(int size, List<NotifyBean> notifyList);

        void updateBanner(List<BannerInfo> data);

        void updateColumn(List<ColumnInfo> data);

        void updateScore(HttpResult<CalendarLearnBean.DataBean> result);

        void updateVersion(JsonObject version);

        void update();

        void updateNodeList(List<CommunityInfo> data);

        void updateRelative(HomeInfo data);

        void updateCommend(List<CommendInfo> data);
    }

    interface IHomePresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IHomeView, IHomeModule> {

        /**
         * All presenter parameters are Object varargs, so callers get no compile-time check on
         * their number or types.
         */
        void versionUpdate(Object... params);

        void loadBannerData( Object... params);

        void loadNoteData( Object... params);

        void getNotifyList( Object... params);

        void loadColumn( Object... params);

        void updateError( Object... params);

        void scoreColumn( Object... params);

        void loadCommend(Object... params);

        void loadHomeRelative(Object... params);
    }

    interface IHomeModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }
}
