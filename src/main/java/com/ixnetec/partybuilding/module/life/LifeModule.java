/*
 * Module of the circle tab; it maps ACTION_GET_LIMIT to the getLimit request and subscribes to it
 * with the given listener.
 */
package com.ixnetec.partybuilding.module.life;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LifeModule extends ZnzbFragmentModule implements LifeContract.ILifeModule {
    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object... params) {
        switch (action) {
            case LifePresenter.ACTION_GET_LIMIT:
                // params[0] must be the user id string; any other action is ignored.
                subscribe(HttpUtils.getInstance().getApiService().getLimit((String) params[0]), action, listener, "党建圈发布权限");
                break;
        }
    }
}
