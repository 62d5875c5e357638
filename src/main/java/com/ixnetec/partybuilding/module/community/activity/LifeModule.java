/*
 * Turns the life list action into a group-life API request and hands it to subscribe with the
 * listener and a label. Exactly one argument selects the request filtered by that party org id;
 * any other count selects the full list. Other action codes make no request.
 */
package com.ixnetec.partybuilding.module.community.activity;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LifeModule extends ZnzbActivityModule implements ILifeContract.ILifeModule {

    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... args) {
        switch (action) {
            case LifePresenter.ACTION_GET_LIFE:
                updateLife(action, onDataChangerListener, args);
                break;
        }
    }

    // With a party org id only that branch's entries are loaded
    private void updateLife(int action, OnDataChangerListener onDataChangerListener, Object... args) {
        // Zero arguments, or two or more, use the overload without parameters; a single argument
        // must be a String.
        subscribe(args.length == 1
                ? HttpUtils.getInstance().getApiService().getGroupLifeList((String) args[0])
                : HttpUtils.getInstance().getApiService().getGroupLifeList(), action, onDataChangerListener, "评论");
    }


}
