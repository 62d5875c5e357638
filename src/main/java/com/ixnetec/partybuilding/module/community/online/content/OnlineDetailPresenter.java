/*
 * Sends list requests to the module as either a first-page action or a more action, and routes
 * each response to the view by its code and size.
 */
package com.ixnetec.partybuilding.module.community.online.content;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.community.online.content.bean.OnlineDetailBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class OnlineDetailPresenter extends ZnzbFragmentPresenter<OnlineDetailContract.IOnlineDetailView, OnlineDetailContract.IOnlineDetailModule>
        implements OnlineDetailContract.IOnlineDetailPresenter {

    /**
     * The fragment compares against ACTION_GET_LIST to decide whether to replace the list or
     * append to it.
     */
    public static final int ACTION_GET_LIST = 12;
    public static final int ACTION_GET_MORE_LIST = 15;

    @Override
    public void onSuccess(int action, Object obj) {
        HttpResult result = (HttpResult) obj;
        // Code 1 with data goes to updateList. An empty load-more page still goes to updateList so
        // the view can stop paging, while an empty first page calls emptyList. Any other code
        // calls errorList.
        if (result.getCode() == 1) {
            if (result.getData() != null && ((List) result.getData()).size() > 0) {
                mView.updateList(action, (List<OnlineDetailBean>) result.getData());
            } else {
                if (action == ACTION_GET_MORE_LIST) {
                    mView.updateList(action, (List<OnlineDetailBean>) result.getData());
                } else {
                    mView.emptyList();
                }
            }
        } else {
            mView.errorList();
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... params) {
    }

    @Override
    public void loadData(Object... objects) {
        // Page 1 picks ACTION_GET_LIST and every other page picks ACTION_GET_MORE_LIST; objects is
        // passed on unchanged.
        if ((int) objects[0] == 1) {
            mModule.requestData(ACTION_GET_LIST, this, objects);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
        }
    }
}
