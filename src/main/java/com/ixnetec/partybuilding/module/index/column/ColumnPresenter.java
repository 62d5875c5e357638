/*
 * Connects ColumnActivity to ColumnModule. loadNoteData sends request type 1 with this presenter
 * as the listener, and onSuccess passes a usable node list back to the view.
 */
package com.ixnetec.partybuilding.module.index.column;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ColumnPresenter extends ZnzbActivityPresenter<ColumnContract.IColumnView, ColumnContract.IColumnModule>
        implements ColumnContract.IColumnPresenter {

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int requestType, Object result) {
        // The result is read as a wrapped node list. Only code 1 with a non-null, non-empty data
        // list reaches the view, so any other response leaves the screen without tabs. requestType
        // is not checked, since this presenter sends only one kind of request.
        HttpResult<List<ColumnInfo>> httpResult = (HttpResult<List<ColumnInfo>>) result;
        if (httpResult.getCode() == 1 && httpResult.getData() != null && httpResult.getData().size() > 0) {
            mView.updateNodeList(httpResult.getData());
        }
    }

    @Override
    public void onError(int requestType, Throwable e) {
        super.onError(requestType, e);

    }

    @Override
    public void onCompleted(int requestType) {
        super.onCompleted(requestType);
    }

    @Override
    public void loadNoteData(Object... objects) {
        mModule.requestData(1, this, objects);
    }
}
