/*
 * Loads one page of a study channel's news: the channel id and page number pass straight to the
 * news API call, and the base subscribe delivers the reply to the listener.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * 学习条目的资讯列表：objects[0]为条目id，objects[1]为页码，均为String
 */
public class SubItemModule extends ZnzbActivityModule implements SubItemContract.SubItemModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // Both arguments are cast to String, so a page number passed as an int throws a
        // ClassCastException before any request is made.
        subscribe(HttpUtils.getInstance().getApiService().news((String) objects[0], (String) objects[1]),
                action, listener, "学习条目");
    }
}
