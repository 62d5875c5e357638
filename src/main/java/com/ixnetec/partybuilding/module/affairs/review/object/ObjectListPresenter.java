/*
 * Turns the object list and self-review responses into view calls. The action code is chosen from
 * the page number, so the view can tell a fresh first page from an appended one. The codes are
 * shared with ObjectListModule's switch and with ObjectListActivity.updateList, which clears its
 * list only for ACTION_GET_LIST.
 */
package com.ixnetec.partybuilding.module.affairs.review.object;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.review.object.bean.ObjectBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class ObjectListPresenter  extends ZnzbActivityPresenter<ObjectListContract.IObjectListView, ObjectListContract.IObjectListModule> implements ObjectListContract.IObjectListPresenter {
    /**
     * Each request carries one of these codes, and the code comes back in onSuccess; the module's
     * switch must use the same values.
     */
    public static final int ACTION_GET_LIST = 11;
    public static final int ACTION_GET_MORE_LIST = 12;
    public static final int ACTION_GET_DEMOCRATIC = 13;

    @Override
    public void onSuccess(int action, Object obj) {
        switch (action) {
            case ACTION_GET_LIST:
            case ACTION_GET_MORE_LIST:
                HttpResult result = (HttpResult) obj;
                // With code 1, a non-empty list goes to updateList. An empty or null list on
                // load-more still goes to updateList so the view can stop paging, and an empty
                // first page goes to emptyList. Any other code goes to errorList.
                if (result.getCode() == 1) {
                    if(result.getData()!=null&&((List<ObjectBean>)result.getData()).size()>0){
                        mView.updateList(action,(List<ObjectBean>)result.getData());
                    }else if(action == ACTION_GET_MORE_LIST){
                        mView.updateList(action,(List<ObjectBean>)result.getData());
                    }else {
                        mView.emptyList();
                    }

                }else {
                    mView.errorList();
                }
                break;
            case ACTION_GET_DEMOCRATIC:

                HttpResult result1 = (HttpResult) obj;

                // A result with a code other than 1 leads to no view call.
                if (result1.getCode() == 1) {
                    //自评
                    mView.updateSelf((SelfBean)result1.getData());

                }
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
    public void onStart(Object... a) {

    }

    @Override
    public void getList(Object... args) {
        // Page 1 maps to ACTION_GET_LIST and any other page to ACTION_GET_MORE_LIST; for example,
        // getList(3, ...) produces rows that the view appends.
        if((int)args[0]==1){
            mModule.requestData(ACTION_GET_LIST, this, args);
        }else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, args);
        }

    }

    @Override
    public void getDemocratic(Object... args) {
        // Shows a progress dialog with empty text before the self-review request starts.
        showProgressDialog("");
        mModule.requestData(ACTION_GET_DEMOCRATIC, this, args);
    }
}
