/*
 * Maps ObjectListPresenter's action codes to API calls. Both list actions share one paged request,
 * and the self-review action uses another. Each request is subscribed with the caller's action, so
 * the presenter can tell the responses apart.
 */
package com.ixnetec.partybuilding.module.affairs.review.object;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ObjectListModule extends ZnzbActivityModule implements ObjectListContract.IObjectListModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... args) {
        // An action code outside the three constants is ignored, and no request or callback
        // follows.
        switch (action){
            case ObjectListPresenter.ACTION_GET_LIST:
            case ObjectListPresenter.ACTION_GET_MORE_LIST:
                getList(action,  listener, args);
                break;
            case ObjectListPresenter.ACTION_GET_DEMOCRATIC:
                getDemocratic(action,listener,args);
                break;
        }
    }

    private void getDemocratic(int action, OnDataChangerListener listener, Object... args) {
        // Casts the review id as int, then the user id, token and tapped user's id as Strings.
        subscribe(HttpUtils.getInstance().getApiService().getDemocratic((int)args[0], (String) args[1], (String) args[2],(String) args[3]), action, listener, "自评（民主评议）");
    }

    private void getList(int action, OnDataChangerListener listener, Object... args) {
        // Page and review id must be ints, then user id and token Strings, in that order; a wrong
        // type fails the cast before any request is sent.
        subscribe(HttpUtils.getInstance().getApiService().getObjectList((int)args[0], (int)args[1],(String) args[2],(String) args[3]), action, listener, "民主评议对象");
    }
}
