/*
 * Handles the results of the self-comment screen's requests and passes them to its view. Each
 * request method hands the module an action code and this presenter as the listener, and the
 * module later calls onSuccess with that same code. onSuccess uses the code to decide how to read
 * the HttpResult: as a page of list items, as one SelfBean, or as the outcome of a submission. A
 * result code of 1 counts as success everywhere, and any other code is treated as failure.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class SelfCommentPresenter extends ZnzbActivityPresenter<SelfCommentContract.ISelfCommentView,
        SelfCommentContract.ISelfCommentModule> implements SelfCommentContract.ISelfCommentPresenter {

    /**
     * Action codes tag each request so that onSuccess, which every request shares, can tell which
     * reply it is handling.
     */
    public static final int ACTION_GET_LIST = 11;
    public static final int ACTION_GET_MORE_LIST = 12;
    public static final int ACTION_GET_DEMOCRATIC = 13;
    public static final int ACTION_POST_DEMOCRATIC = 14;

    @Override
    public void onSuccess(int action, Object object) {
        switch (action) {
            case ACTION_GET_LIST:
            case ACTION_GET_MORE_LIST:
                // Both list actions share this branch; only the empty-result case treats them
                // differently.
                HttpResult httpResult = (HttpResult) object;
                if (httpResult.getCode() == 1) {
                    // The data is cast to a raw List, so this branch assumes list requests always
                    // return a list payload.
                    if (httpResult.getData() != null && ((List) httpResult.getData()).size() > 0) {
                        mView.updateList(action, (List) httpResult.getData());
                    } else {
                        // An empty follow-up page is still passed to updateList so the view can
                        // see that there are no more pages, while an empty first page means there
                        // is nothing to show at all.
                        if (action == ACTION_GET_MORE_LIST) {
                            mView.updateList(action, (List) httpResult.getData());
                        } else {
                            mView.emptyList();
                        }
                    }
                } else {
                    mView.errorList();
                }
                break;
            case ACTION_GET_DEMOCRATIC:
                httpResult = (HttpResult) object;
                // The fetched record is shown only when the code is 1 and data is present;
                // otherwise the view is left as it is and gets no error callback from this branch.
                if (httpResult.getCode() == 1 && httpResult.getData() != null) {
                    mView.updateSelf((SelfBean) httpResult.getData());
                }
                break;
            case ACTION_POST_DEMOCRATIC:
                httpResult = (HttpResult) object;
                if (httpResult.getCode() == 1) {
                    mView.onSuccess();
                } else {
                    // A failed submission shows the server's message as a toast instead of calling
                    // the view.
                    showToast(httpResult.getMsg());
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
    public void getList(Object... params) {
        mModule.requestData(ACTION_GET_LIST, this, params);
    }

    @Override
    public void getDemocratic(Object... params) {
        mModule.requestData(ACTION_GET_DEMOCRATIC, this, params);
    }

    @Override
    public void postComment(Object... params) {
        // The progress dialog is shown before the request starts, so it is visible for the whole
        // submission.
        showProgressDialog("");
        mModule.requestData(ACTION_POST_DEMOCRATIC, this, params);
    }
}
