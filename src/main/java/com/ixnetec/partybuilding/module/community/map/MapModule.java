/*
 * Sends the map list request; obj[0] must be a String and obj[1] an Integer, or the casts throw,
 * and the result goes to listener under actionId.
 */
package com.ixnetec.partybuilding.module.community.map;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class MapModule extends ZnzbActivityModule implements IMapContract.IMapModule {
    @Override
    public void loadData(int actionId, OnDataChangerListener listener, Object... obj) {
        subscribe(HttpUtils.getInstance().getApiService()
                .mapList((String)obj[0],(Integer) obj[1]), actionId, listener, "党建地图");
    }
}
