/*
 * Turns a list request into a getBlessingList call on the API service and passes the resulting
 * call to the base module's subscribe, together with the service id, the listener and a text
 * label.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class BirthdayDetailModule extends ZnzbActivityModule implements BirthdayDetailContract.IBirthdayDetailModule{

    @Override
    public void loadData(int serviceId, OnDataChangerListener listener, Object... objects) {
        // objects[0] is fid and objects[1] is page, in the order the activity passes them. A
        // missing element or a non-Integer value throws here.
        subscribe(
                HttpUtils.getInstance()
                        .getApiService()
                        .getBlessingList((Integer) objects[0],(Integer) objects[1])
                , serviceId,
                listener,"‘会议/党课’列表接口");
    }
}
