/*
 * Maps the presenter's list and load-more actions onto the paged node-info API call. The resulting
 * stream goes to subscribe together with the action, the presenter and a label. The action travels
 * with the request, and the presenter's callbacks take an action argument to tell a first page
 * from a later one.
 */
package com.ixnetec.partybuilding.module.community.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ContentModule extends ZnzbFragmentModule implements ContentContract.IContentModule {

    @Override
    protected void loadData(int action, OnDataChangerListener presenter, Object[] obj) {
        // Both issue the same request, and only the page number in obj differs. Other actions do
        // nothing.
        switch (action) {
            case ContentPresenter.ACTION_GET_LIST:
                getList(action, presenter, obj);
                break;
            case ContentPresenter.ACTION_GET_MORE_LIST:
                getList(action, presenter, obj);
                break;
            default:
                break;
        }

    }

    /**
     * Expects obj to hold at least two Integers, since both casts unbox them; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    private void getList(int action, OnDataChangerListener presenter, Object[] obj) {
        /**
         * id = 栏目id, pageNo
         */
        subscribe(HttpUtils.getInstance().getApiService().getPageNodeInfoList((int) obj[0], (int) obj[1]), action, presenter, "栏目信息列表");
    }

    private void getAllList(int action, OnDataChangerListener presenter, Object[] obj){
        subscribe(HttpUtils.getInstance().getApiService().getPageInfoList((int) obj[0]), action, presenter, "全部课程栏目信息列表");
    }
}
