/*
 * Declares the settings screen's view, presenter and module roles; the presenter fetches version
 * information, and the view receives the returned JSON object to compare against the installed
 * version.
 */
package com.ixnetec.partybuilding.module.mine.setting;

import com.google.gson.JsonObject;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;

/**
 * 功能：设置
 */

public interface ISettingContract {
    interface ISettingView extends IZnzbActivityContract.IZnzbActivityView<ISettingPresenter> {
        void updateVersion(JsonObject jsonElement);
    }

    interface ISettingPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ISettingView, ISettingModule> {
        void getVersion(Object... params);
    }

    interface ISettingModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
