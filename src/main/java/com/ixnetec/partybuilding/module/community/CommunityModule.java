/*
 * Turns each community action code into one API request and hands the request, the code, the
 * caller's listener and a label to the inherited subscribe. loadData is the single entry point; it
 * switches on the action constants declared in CommunityPresenter, so both files must use the same
 * numbers. Arguments are positional: the sub-column, point and related-activity requests read
 * their String values from args[0], and the related-activity request may also read args[1].
 */
package com.ixnetec.partybuilding.module.community;

import android.util.Log;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class CommunityModule extends ZnzbFragmentModule implements CommunityContract.ICommunityModule {

    @Override
    protected void loadData(int action, OnDataChangerListener onDataChangerListener, Object[] args) {
        // An action code not listed here falls through the switch, so no request is made and the
        // listener is never called.
        switch (action) {
            case CommunityPresenter.ACTION_GET_NODE_LIST:
                getNodeList(action, onDataChangerListener);
                break;
            case CommunityPresenter.ACTION_GET_RELATE:
                getRelate(action, onDataChangerListener, args);
                break;
            case CommunityPresenter.ACTION_ADD_POINT:
                addPoint(action, onDataChangerListener, args);
                break;
            case CommunityPresenter.ACTION_STUDY_POINT:
                studyList(action, onDataChangerListener);
                break;
            case CommunityPresenter.ACTION_SUB_POINT:
                subList(action, onDataChangerListener, args);
                break;
        }
    }

    private void studyList(int action, OnDataChangerListener onDataChangerListener) {
        subscribe(HttpUtils.getInstance().getApiService().study(), action, onDataChangerListener, "红色学堂主页列表");
    }

    private void subList(int action, OnDataChangerListener onDataChangerListener, Object[] args) {
        // args[0] is cast to String as the sub-column key, so the caller must pass at least one
        // String.
        subscribe(HttpUtils.getInstance().getApiService().subData((String) args[0]), action, onDataChangerListener, "红色学堂子栏目");
    }

    private void addPoint(int action, OnDataChangerListener onDataChangerListener, Object... args) {
        Map<String, String> map = new HashMap<>();
        // Every point request sends the fixed actionId "26" together with the user id taken from
        // args[0].
        map.put("actionId", "26");
        map.put("userId", (String) args[0]);
        // Writes the assembled request map to logcat at error level before the request is issued.
        Log.e("TAG", map.get("actionId") + "\t" + map.get("userId") + "\t" + map);
        subscribe(HttpUtils.getInstance().getApiService().addPoint(map), action, onDataChangerListener, "学习强国积分");
    }

    private void getNodeList(int action, OnDataChangerListener onDataChangerListener) {
        subscribe(HttpUtils.getInstance().getApiService().getLearnNodeList(), action, onDataChangerListener, "学习栏目列表");
    }

    private void getRelate(int action, OnDataChangerListener onDataChangerListener, Object[] args) {
        // Second argument is optional; without it the request goes out with null
        String partyId = null;
        // Any length other than one reads args[1]; with two arguments, for example, partyId
        // becomes the second value.
        if (args.length != 1) {
            partyId = (String) args[1];
        }
        // args[0] is always read and cast to String, so at least one argument is required.
        subscribe(HttpUtils.getInstance().getApiService().getRelate((String) args[0], partyId), action, onDataChangerListener, "活动模块信息");
    }
}
