package com.ixnetec.partybuilding.module.mine.integral;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * Fetches the points rule list; it ignores the tag's value and the params, making the same request
 * every time.
 */
public class IntegralGuideModule extends ZnzbActivityModule implements IIntegralGuideContract.IIntegralGuideModule {
    @Override
    public void loadData(int tag, OnDataChangerListener listener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService().getRuleIntroList(), tag, listener, "积分规则分类说明");
    }
}
