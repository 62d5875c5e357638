/*
 * Receives study-screen requests from the activity, forwards them to the module tagged with an
 * action code, and turns results back into view calls. Remember and unremember show a progress
 * dialog before the request. Results for the card list and both buttons reach the view only when
 * the response code is 1.
 */
package com.ixnetec.partybuilding.module.community.study;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.study.IStudyContract.IStudyModule;
import com.ixnetec.partybuilding.module.community.study.IStudyContract.IStudyPresenter;
import com.ixnetec.partybuilding.module.community.study.IStudyContract.IStudyView;
import com.ixnetec.partybuilding.module.community.study.bean.StudyInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class StudyPresenter extends ZnzbActivityPresenter<IStudyView, IStudyModule> implements IStudyPresenter {
    /**
     * These values are the keys StudyModule.loadData switches on, so a change must be made on both
     * sides.
     */
    public static final int ACTION_GET_DATA = 1;   //获取数据
    public static final int ACTION_REMEMBER_CARD = 2;   //记住了
    public static final int ACTION_UNREMEMBER_CARD = 3; //没记住
    public static final int ACTION_UPDATE_CARD = 4; //更新卡片专题状态

    @Override
    public void onStart(Object... objects) {
    }

    @Override
    public void onSuccess(int action, Object result) {
        // ACTION_UPDATE_CARD has no case, so the exit report's result never reaches the view.
        switch (action) {
            case ACTION_GET_DATA:
                HttpResult<List<StudyInfo>> httpResult = (HttpResult<List<StudyInfo>>) result;
                // A card list with any other code is dropped without a message, leaving the view
                // as it was.
                if (httpResult.getCode() == 1){
                    mView.updateData(action, httpResult);
                }
                break;
            case ACTION_REMEMBER_CARD:
            // Both button results share one path; the view picks the counter from its own isAdd
            // flag, since the result does not say which button was pressed.
            case ACTION_UNREMEMBER_CARD:
                HttpResult httpResult1 = (HttpResult) result;
                if (httpResult1.getCode() == 1){
                    mView.success(httpResult1);
                }else{
                    // On failure the server message is shown as a toast, and the count update and
                    // card switch are skipped.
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
    public void getStudyData(Object... objects) {
        mModule.requestData(ACTION_GET_DATA,this,objects);
    }

    @Override
    public void remember(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_REMEMBER_CARD,this,objects);
    }

    @Override
    public void unremember(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_UNREMEMBER_CARD,this,objects);
    }

    @Override
    public void updateCard(Object... objects) {
        mModule.requestData(ACTION_UPDATE_CARD,this,objects);
    }
}
