/*
 * Turns a presenter request into one network call: the power request type builds a signed
 * parameter map and requests the power branch list, and any other type requests the rank branch
 * list; both are subscribed with a label.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PartyOrgListModule extends ZnzbActivityModule implements PartyOrgListContract.IPartyOrgListModule {
    @Override
    public void loadData(int requestType, OnDataChangerListener onDataChangerListener, Object... params) {
        if (requestType == PartyOrgListPresenter.ACTION_GET_POWER_LIST) {
            Map<String, String> mParams = new HashMap<>();
            mParams.put("userId", (String) params[0]);
            mParams.put("token", (String) params[1]);
            mParams.put("roleId", (String) params[2]);
            mParams.put("time", (String) params[3]);
            mParams.put("sign", (String) params[4]);
            // reqContacts is always sent as "1" alongside the five caller values.
            mParams.put("reqContacts", "1");
            subscribe(HttpUtils.getInstance().getApiService().getPowerBranchList(mParams), requestType, onDataChangerListener, "党组织架构");
        } else {
            // Positions 0 and 1 must be a String and an Integer; other types throw
            // ClassCastException here.
            subscribe(HttpUtils.getInstance().getApiService()
                    .getRankBranchList((String) params[0], (Integer) params[1], 1), requestType, onDataChangerListener, "党政组织列表");
        }
    }
}
