/*
 * Turns positional arguments into network requests for the session list or the meeting model, and
 * passes each request to subscribe together with the action code and listener. Any action code
 * other than ACTION_GET_MIDDLE is treated as a list request, so first-page and more-page requests
 * go out the same way.
 */
package com.ixnetec.partybuilding.module.affairs.middle;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MiddleStudyModule extends ZnzbActivityModule implements MiddleStudyContract.IMiddleStudyModule {
    @Override
    public void loadData(int getType, OnDataChangerListener listener, Object... objects) {
        if (getType != MiddleStudyPresenter.ACTION_GET_MIDDLE) {
            getList(getType, listener, objects);
        } else {
            getMiddle(getType, listener, objects);
        }
    }

    /**
     * Expects objects[0] as an Integer page number, then type, userId, token and partyOrgId as
     * Strings; reordering the caller's arguments breaks these casts. partyOrgId is sent only when
     * StringUtils.isEmpty reports it non-empty.
     */
    private void getList(int getType, OnDataChangerListener listener, Object[] objects) {
        Map<String, String> map = new HashMap<>();
        map.put("type", (String) objects[1]);
        map.put("userId", (String) objects[2]);
        map.put("token", (String) objects[3]);
        if (!StringUtils.isEmpty((String) objects[4])) {
            map.put("partyOrgId", (String) objects[4]);
        }
        subscribe(HttpUtils.getInstance().getApiService().getSessionsList((Integer) objects[0], map), getType, listener, "‘会议/党课’列表接口");
    }

    /**
     * Expects objects[0] as an Integer type and objects[1] as the userId String.
     */
    private void getMiddle(int getType, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().getMeetingModel((Integer) objects[0], (String) objects[1]), getType, listener, "‘会议/党课’列表接口");
    }
}
