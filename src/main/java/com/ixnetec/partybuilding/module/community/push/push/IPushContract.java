/*
 * Binds the push screen's presenter, view and module through the project's generic Znzb contracts.
 * The presenter takes the request arguments untyped in getPushUrl, and the view receives the
 * result as a PlayInfo.
 */
package com.ixnetec.partybuilding.module.community.push.push;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;

/**
 * 发起直播：请求推流地址（live/user/add），得到后开始推流
 */
public interface IPushContract {

    interface IPushPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IPushView, IPushModule> {
        void getPushUrl(Object... params);
    }

    interface IPushView extends IZnzbActivityContract.IZnzbActivityView<IPushPresenter> {
        void updateLive(PlayInfo playInfo);
    }

    /**
     * Adds nothing beyond the base module contract.
     */
    interface IPushModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
