/*
 * Fetches one page of links from the API service and passes the response to the listener under the
 * given action; tag[0] must be the Integer page number.
 */
package com.ixnetec.partybuilding.module.community.link;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LinkModule extends ZnzbActivityModule implements ILinkContract.ILinkModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... tag) {
        int pageNo = (int) tag[0];
        subscribe(HttpUtils.getInstance().getApiService()
                .linkList(pageNo), action, listener, "党建链接");

    }
}
