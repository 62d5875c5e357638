/*
 * Chooses a first-page or load-more action from the requested page number and sends it to the
 * module. In onSuccess it maps the HttpResult to a view callback for that action. A result code of
 * 1 is the only success value; any other code calls errorList.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.community.lecture.bean.LectureBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class LecturePresenter extends ZnzbFragmentPresenter<LectureContract.ILectureView, LectureContract.ILectureModule> implements LectureContract.ILecturePresenter {

    /**
     * The two codes must differ, because onSuccess tells a first page from a later one only by
     * this value.
     */
    public static final int ACTION_GET_LIST = 12;
    public static final int ACTION_GET_MORE_LIST = 15;

    @Override
    public void onSuccess(int action, Object response) {
        HttpResult httpResult = (HttpResult) response;
        if (httpResult.getCode() == 1) {
            // Empty or null data on a later page still goes to updateList, so the fragment can
            // turn off load-more; e.g. page 3 with no items. On the first page it shows the empty
            // state instead.
            if (httpResult.getData() == null || ((List<LectureBean>)httpResult.getData()).size() <= 0) {
                if (action == ACTION_GET_MORE_LIST) {
                    mView.updateList(action, (List<LectureBean>)httpResult.getData());
                } else {
                    mView.emptyList();
                }
            } else {
                mView.updateList(action, (List<LectureBean>)httpResult.getData());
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

    /**
     * 请求接口
     */
    @Override
    public void loadData(Object... params) {
        // Page 1 is a first load; any other page, e.g. 2, is a load-more.
        if ((int)params[0] == 1){
            mModule.requestData(ACTION_GET_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, params);
        }

    }
}
