/*
 * Turns record requests into module actions and routes replies to the view. A page number of 1
 * becomes ACTION_GET_RECORD and any other page ACTION_GET_RECORD_MORE, so the view knows whether
 * to replace or append. A successful header reply is shown and saved as JSON in the disk cache,
 * and on a network error that cache is read back so the header can still appear. List replies with
 * a code other than 1, and any error reported through onError, end in errorList.
 */
package com.ixnetec.partybuilding.module.mine.record;

import com.google.gson.Gson;
import com.ixnetec.common.utils.ACache;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordInfo;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordResultInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.io.File;
import java.util.List;

public class RecordPresenter extends ZnzbActivityPresenter<IRecordContract.IRecordView, IRecordContract.IRecordModule>
        implements IRecordContract.IRecordPresenter{
    public static final int ACTION_GET_RECORD = 1; //刷新
    public static final int ACTION_GET_RECORD_MORE = 2; //加载更多
    public static final int ACTION_GET_INFO = 3; //头部信息


    @Override
    public void getRecord(Object... params) {
        // params[0] is the page number, so getRecord(1, id) refreshes and getRecord(3, id) loads
        // more; the whole params array is passed on unchanged.
        if ((int)params[0] == 1) {
            mModule.requestData(ACTION_GET_RECORD, this, params);
        } else {
            mModule.requestData(ACTION_GET_RECORD_MORE, this, params);
        }
    }

    @Override
    public void getInfo(Object... params) {
        mModule.requestData(ACTION_GET_INFO, this, params);
    }

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        ACache aCache = ACache.get(new File(Constant.CACHE_FILE));
        Gson gson = new Gson();
        switch (action) {
            case ACTION_GET_INFO:
                HttpResult<RecordResultInfo> result2 = (HttpResult<RecordResultInfo>)data;
                // Only code 1 counts as success; any other info reply leaves the header as it was
                // and does not touch the cache.
                if (result2.getCode() == 1) {
                    mView.updateInfo(result2.getData());
                    aCache.put("record_result_info", gson.toJson(result2.getData()));
                }
                break;
            default:
                HttpResult<List<RecordInfo>> result = (HttpResult<List<RecordInfo>>)data;
                if (result.getCode() != 1) {
                    mView.errorList();
                } else {
                    // An empty first page shows the empty state, while an empty later page still
                    // goes to updateList so the view can stop paging.
                    if (result.getData() != null && result.getData().size() > 0) { //有数据
                        mView.updateList(action, result.getData());
                    } else {
                        if (action == ACTION_GET_RECORD_MORE) {
                            mView.updateList(action, result.getData());
                        } else {
                            mView.empty();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
        mView.errorList();
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }


    @Override
    public void onNetError(int action, String msg) {
        //查看缓存
        ACache aCache = ACache.get(new File(Constant.CACHE_FILE));
        Gson gson = new Gson();
        // Only the header has a cached fallback; for list actions this method does nothing.
        switch (action) {
            case ACTION_GET_INFO:
                RecordResultInfo info = gson.fromJson(aCache.getAsString("record_result_info"), RecordResultInfo.class);
                if (info != null) {
                    mView.updateInfo(info);
                }
                break;
        }
    }
}
