/*
 * Presenter for the favourites list: getCollect chooses the first-page or more-pages action from
 * the requested page number, and deleteCollect sends a delete with a progress dialog. onSuccess
 * splits replies by action and HttpResult code, turning them into list updates, empty or error
 * states, or the deleted notice.
 */
package com.ixnetec.partybuilding.module.mine.mycollect;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.mycollect.bean.MyCollect;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class MyCollectPresenter extends ZnzbActivityPresenter<IMyCollectContract.IMyCollectView,IMyCollectContract.IMyCollectModule>
                    implements IMyCollectContract.IMyCollectPresenter {
    /**
     * Action codes shared with MyCollectModule.loadData and MyCollectActivity.updateList; the
     * three must stay distinct.
     */
    public static final int ACTION_GET_COLLECT = 1;
    public static final int ACTION_GET_COLLECT_MORE = 2;
    public static final int ACTION_DELETE_COLLECT = 3;
    @Override
    public void onSuccess(int action, Object o) {
        // The action decides how the reply object is cast: a list of favourites for loads, plain
        // data for delete.
        switch (action) {
            case ACTION_GET_COLLECT:
            case ACTION_GET_COLLECT_MORE:
                HttpResult<List<MyCollect>> result = (HttpResult<List<MyCollect>>)o;
                switch (result.getCode()) {
                    case 1:
                        // Non-empty data always goes to the list, as a replacement or an append
                        // depending on action.
                        if (result.getData() != null && result.getData().size() > 0) {
                            mView.updateList(action, result.getData());
                        } else {
                            // An empty later page still goes to updateList, which treats it as end
                            // of list; an empty first page shows the empty state.
                            if (action == ACTION_GET_COLLECT_MORE) {
                                mView.updateList(action, result.getData());
                            } else {
                                mView.empty();
                            }
                        }
                        break;
                    // A non-1 code on a load shows the server message and switches the view to its
                    // error state.
                    default:showToast(result.getMsg());
                        mView.errorList();
                }
                break;
            case ACTION_DELETE_COLLECT:
                HttpResult<Object> hr = (HttpResult<Object>)o;
                switch (hr.getCode()) {
                    case 1:
                        mView.success();
                        break;
                        // A failed delete only shows the message; the list is not reloaded.
                        default:showToast(hr.getMsg());
                }
                break;
                default:
                    break;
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
    public void onStart(Object... objects) {

    }

    @Override
    public void getCollect(Object... objects) {
        // Page 1 is a fresh load; for example page 3 maps to ACTION_GET_COLLECT_MORE and its rows
        // are appended.
        if ((Integer)objects[2] == 1) {
            mModule.requestData(ACTION_GET_COLLECT,this,objects);
        } else {
            mModule.requestData(ACTION_GET_COLLECT_MORE,this,objects);
        }
    }

    @Override
    public void deleteCollect(Object... objects) {
        // Delete shows a progress dialog, while list loads rely on the refresh layout's own
        // indicators.
        showProgressDialog("");
        mModule.requestData(ACTION_DELETE_COLLECT,this,objects);
    }

}
