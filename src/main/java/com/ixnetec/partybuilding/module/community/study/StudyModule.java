/*
 * Turns the presenter's action codes into API calls. loadData switches on the StudyPresenter
 * constants, and each helper casts its varargs by position, builds the matching ApiService request
 * and hands it to the base class subscribe with the action, the listener and a label. An action
 * outside the four cases starts no request.
 */
package com.ixnetec.partybuilding.module.community.study;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.module.community.study.IStudyContract.IStudyModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class StudyModule extends ZnzbActivityModule implements IStudyModule {
    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... objects) {
        switch (action){
            case StudyPresenter.ACTION_GET_DATA:
                updateStudy(action,onDataChangerListener,objects);
                break;
            case StudyPresenter.ACTION_REMEMBER_CARD:
                remember(action,onDataChangerListener,objects);
                break;
            case StudyPresenter.ACTION_UNREMEMBER_CARD:
                unremember(action,onDataChangerListener,objects);
                break;
            case StudyPresenter.ACTION_UPDATE_CARD:
                updateCard(action,onDataChangerListener,objects);
                break;
        }
    }

    private void updateStudy(int action, OnDataChangerListener onDataChangerListener, Object[] objects){
        // A single argument means a logged-out load: getStudyData(id) gives a null userId, while
        // getStudyData(id, userId) passes the user id through.
        String userId = (objects.length == 1) ? null : (String) objects[1];
        subscribe(HttpUtils.getInstance().getApiService().getCardStudy((Integer) objects[0],userId),
                action, onDataChangerListener,"专题学习");
    }
    private void remember(int action, OnDataChangerListener onDataChangerListener, Object[] objects){
        // Expects the card id as Integer, then user id, token, time, sign and topic id as Strings,
        // the order onViewClicked passes them; a wrong type or count fails at the cast or index.
        subscribe(HttpUtils.getInstance().getApiService().remember((Integer) objects[0],(String) objects[1],
                (String) objects[2],(String) objects[3],(String) objects[4], (String) objects[5]),
                action, onDataChangerListener,"专题学习记住了");
    }
    private void unremember(int action, OnDataChangerListener onDataChangerListener, Object[] objects){
        subscribe(HttpUtils.getInstance().getApiService().unremember((Integer) objects[0],(String) objects[1],
                (String) objects[2],(String) objects[3],(String) objects[4], (String) objects[5]),
                action, onDataChangerListener,"专题学习没记住");
    }
    private void updateCard(int action, OnDataChangerListener onDataChangerListener, Object[] objects){
        // Takes five arguments only: the topic id as Integer, then user id, token, time and sign,
        // as sent from the exit dialog.
        subscribe(HttpUtils.getInstance().getApiService().updateState((Integer) objects[0],(String) objects[1],
                (String) objects[2],(String) objects[3],(String) objects[4]),
                action, onDataChangerListener,"更新卡片专题状态接口");
    }
}
