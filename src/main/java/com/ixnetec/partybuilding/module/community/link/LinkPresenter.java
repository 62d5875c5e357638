/*
 * Turns a page number into a request action and sends the module's response on to the link view.
 * getList picks the action, and onSuccess reads the HttpResult code and data to choose updateList,
 * empty, or a toast followed by errorList.
 */
package com.ixnetec.partybuilding.module.community.link;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.link.bean.LinkBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class LinkPresenter extends ZnzbActivityPresenter<ILinkContract.ILinkView, ILinkContract.ILinkModule> implements
        ILinkContract.ILinkPresenter {

    public static final int ACTION_GET_ONLINE = 1;//获取第一页
    public static final int ACTION_GET_ONLINE_MORE = 2;//加载更多

    @Override
    public void onSuccess(int action, Object result) {
        HttpResult<List<LinkBean>> httpResult = (HttpResult) result;
        // Code 1 means success. An empty first page goes to empty(), while an empty later page
        // still goes to updateList so the view can end paging.
        if (httpResult.getCode() == 1) {
            if (httpResult.getData() != null && httpResult.getData().size() > 0) {
                mView.updateList(action, httpResult.getData());
            } else if (action == ACTION_GET_ONLINE_MORE) {
                mView.updateList(action, httpResult.getData());
            } else {
                mView.empty();
            }
        } else {
            showToast(httpResult.getMsg());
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
    public void getList(Object... tag) {
        int nums = (int) tag[0];
        // Page 1 gets ACTION_GET_ONLINE, so the view replaces its list; page 3 gets
        // ACTION_GET_ONLINE_MORE, so its items are appended.
        if (nums == 1) {
            mModule.requestData(ACTION_GET_ONLINE, this, tag);
        } else {
            mModule.requestData(ACTION_GET_ONLINE_MORE, this, tag);
        }

    }

    @Override
    public void onStart(Object... tag) {

    }
}
