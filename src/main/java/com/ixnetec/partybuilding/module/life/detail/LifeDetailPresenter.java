/*
 * Drives the life detail screen. Each public request method passes its action code and arguments
 * to the module, with this presenter as the listener. addRead does this without a progress dialog,
 * and every other request method shows one first. onSuccess reads the returned HttpResult and
 * treats code 1 as success. Successful like, recommend, withdraw and delete results go to
 * view.success, and a successful detail fetch goes to view.updateDetail. Any other code shows the
 * result's message as a toast; for the detail fetch it also calls view.error first.
 */
package com.ixnetec.partybuilding.module.life.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class LifeDetailPresenter extends ZnzbActivityPresenter<ILifeDetailContract.ILifeDetailView,ILifeDetailContract
        .ILifeDetailModule> implements ILifeDetailContract.ILifeDetailPresenter {

    /**
     * These values, 13 to 18, are matched by the cases in LifeDetailModule.loadData, so a new
     * action must be added in both places.
     */
    public static final int ACTION_CIRCLE_LIKE = 13;
    public static final int ACTION_CIRCLE_COMMEND = 14;
    public static final int ACTION_CIRCLE_UNCOMMEND = 15;
    public static final int ACTION_CIRCLE_DELETE = 16;
    public static final int ACTION_GET_CIRCLE_DETAIL = 17;
    public static final int ACTION_CIRCLE_ADDREAD = 18;

    /**
     * Nothing is prepared when the presenter starts.
     */
    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        // ACTION_CIRCLE_ADDREAD has no case, so a read-count response is ignored here.
        switch (action){
            case ACTION_CIRCLE_LIKE:
            case ACTION_CIRCLE_COMMEND:
            case ACTION_CIRCLE_UNCOMMEND:
            case ACTION_CIRCLE_DELETE:
                // The module must deliver an HttpResult for these four actions, or this cast
                // throws ClassCastException.
                HttpResult httpResult = (HttpResult)object;
                if (httpResult.getCode() == 1) {
                    mView.success(action,httpResult);
                } else {
                    showToast(httpResult.getMsg());
                }
                break;
            case ACTION_GET_CIRCLE_DETAIL:
                // The cast is unchecked, so a wrong data type only fails later, when the view uses
                // the LifeInfoBean.
                HttpResult<LifeInfoBean> httpResult1 = (HttpResult<LifeInfoBean>)object;
                if (httpResult1.getCode() == 1) {
                    mView.updateDetail(httpResult1.getData());
                } else {
                    mView.error();
                    showToast(httpResult1.getMsg());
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
    public void like(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_LIKE, this, objects);
    }

    @Override
    public void commend(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_COMMEND, this, objects);
    }

    @Override
    public void uncommend(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_UNCOMMEND, this, objects);
    }

    @Override
    public void delete(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_CIRCLE_DELETE, this, objects);
    }

    @Override
    public void getDetail(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_CIRCLE_DETAIL,this,objects);
    }

    /**
     * No progress dialog is shown, so counting a read does not block the screen.
     */
    @Override
    public void addRead(Object... objects) {
        mModule.requestData(ACTION_CIRCLE_ADDREAD,this,objects);
    }
}
