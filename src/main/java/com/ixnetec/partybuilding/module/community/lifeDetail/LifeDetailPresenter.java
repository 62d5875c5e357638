/*
 * Presenter for the activity detail screen: it turns getLifeDetail and join calls into module
 * requests tagged with an action code, and routes each response back to the view by that code. A
 * response code of 1 counts as success. Detail data then goes to updateList, or to empty when the
 * payload is null. Other codes show the server message and, for detail requests, also the error
 * state.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.module.community.lifeDetail.ILifeDetailContract.ILifeDetailModule;
import com.ixnetec.partybuilding.module.community.lifeDetail.ILifeDetailContract.ILifeDetailPresenter;
import com.ixnetec.partybuilding.module.community.lifeDetail.ILifeDetailContract.ILifeDetailView;
import com.ixnetec.partybuilding.net.HttpResult;

public class LifeDetailPresenter extends ZnzbActivityPresenter<ILifeDetailView, ILifeDetailModule> implements ILifeDetailPresenter {

    /**
     * Action codes shared with the switch in LifeDetailModule.loadData, so both sides must change
     * together.
     */
    public static final int ACTION_GET_LIFE_DETAIL = 1;
    public static final int ACTION_GET_LIFE_USER_DETAIL = 2;
    public static final int ACTION_JOIN_LIFE = 3;

    @Override
    public void onStart(Object... objArray) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        HttpResult httpResult;
        switch (action){
            case ACTION_GET_LIFE_DETAIL:
            case ACTION_GET_LIFE_USER_DETAIL:
                // Both detail actions share this handling, and the action is passed to updateList
                // unchanged.
                httpResult = (HttpResult) object;

                if(httpResult.getCode() == 1){
                    LifeInfo lifeInfo;
                    if(httpResult.getData() != null){
                        lifeInfo = (LifeInfo) httpResult.getData();
                        mView.updateList(action, lifeInfo);
                    }else{
                        mView.empty();
                    }
                }else{
                    mView.error();
                    showToast(httpResult.getMsg());
                }
                break;
            case ACTION_JOIN_LIFE:
                httpResult = (HttpResult) object;

                if(httpResult.getCode() == 1){
                    mView.joinSuccess();
                }else{
                    mView.showToast(httpResult.getMsg());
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
    public void getLifeDetail(Object... params) {
        // The argument count picks the request: just the id, as in (12), means anonymous details;
        // any other count, as in (12, userId), means per-user details.
        if(params.length == 1){
            mModule.requestData(ACTION_GET_LIFE_DETAIL, this, params);
        }else{
            mModule.requestData(ACTION_GET_LIFE_USER_DETAIL, this, params);
        }
    }

    @Override
    public void join(Object... params) {
        // The progress dialog is shown only for join, not for detail loads.
        showProgressDialog("");
        mModule.requestData(ACTION_JOIN_LIFE, this, params);
    }
}
