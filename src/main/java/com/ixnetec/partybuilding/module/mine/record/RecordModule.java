/*
 * Maps each presenter action to a network request and subscribes the listener to its result.
 * ACTION_GET_INFO fetches the header summary by id, and every other action fetches a page of
 * records, so refresh and load more differ only in the action passed back.
 */
package com.ixnetec.partybuilding.module.mine.record;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class RecordModule extends ZnzbActivityModule implements IRecordContract.IRecordModule{
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        switch (action) {
            case RecordPresenter.ACTION_GET_INFO:
                getInfo(action, listener, params);
                break;
            default:
                getRecord(action, listener, params);
                break;
        }
    }


    //获取积分头部数据
    private void getInfo(int action, OnDataChangerListener listener, Object... params) {
        String id = (String)params[0];
        subscribe(HttpUtils.getInstance().getApiService().getRecordInfo(id), action, listener, "积分记录info");
    }

    //获取积分明细
    private void getRecord(int action, OnDataChangerListener listener, Object... params) {
        // Expects params in the order page then id, as RecordActivity.initData passes them; the
        // int cast unboxes the Integer.
        int page = (int) params[0];
        String id = (String) params[1];
        subscribe(HttpUtils.getInstance().getApiService().getRecordList(page, id), action, listener, "积分记录");
    }
}
