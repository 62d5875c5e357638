/*
 * Requests version information for the settings presenter; loadData ignores the action and params
 * and always subscribes to the same version call.
 */
package com.ixnetec.partybuilding.module.mine.setting;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class SettingModule extends ZnzbActivityModule implements ISettingContract.ISettingModule{
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService().ver(), action, listener, "获取版本信息");
    }
}
