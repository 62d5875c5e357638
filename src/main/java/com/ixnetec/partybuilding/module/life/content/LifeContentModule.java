/*
 * Turns presenter action codes into network requests for the circle list, like, commend, uncommend
 * and delete calls. loadData picks a private helper by action code. Each helper casts the
 * positional params array to the API method's argument types, and subscribe returns the result to
 * the listener under the same action code. Params must come in the order and types each helper
 * casts to, or a ClassCastException or index error follows.
 */
package com.ixnetec.partybuilding.module.life.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 党建圈列表数据获取（可分页，可根据机构id获取）
 */

public class LifeContentModule extends ZnzbFragmentModule implements ILifeContentContract.ILifeContentModule {

    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object[] params) {

        // Both list actions share one request and differ only in action code, so the presenter can
        // tell a first page from a later one. Action codes not listed here send nothing.
        switch (action) {

            case LifeContentPresenter.ACTION_GET_CIRCLE_LIST:
            case LifeContentPresenter.ACTION_GET_CIRCLE_LIST_MORE:
                getCircle(action, listener, params);
                break;

            case LifeContentPresenter.ACTION_CIRCLE_LIKE:
                like(action, listener, params);
                break;

            case LifeContentPresenter.ACTION_CIRCLE_COMMEND:
                commend(action, listener, params);
                break;

            case LifeContentPresenter.ACTION_CIRCLE_DELETE:
                delete(action, listener, params);
                break;

            case LifeContentPresenter.ACTION_CIRCLE_UNCOMMEND:
                uncommend(action, listener, params);
                break;
        }
    }

    private void delete(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .deleteCircle((String[]) params[0], (String) params[1], (String) params[2],
                        (String) params[3], (String) params[4], (String) params[5]), action, listener, "党建圈删除");
    }

    private void commend(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .commendCircle((Integer) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4], (String) params[5]), action, listener, "党建圈推荐");
    }

    private void uncommend(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .uncommendCircle((Integer) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4], (String) params[5]), action, listener, "党建圈取消推荐");
    }


    private void like(int action, OnDataChangerListener listener, Object[] params) {
        // The params count picks the endpoint: two values go to the visitor like call and three to
        // the logged-in one. Any other count sends no request, and the listener is not called.
        if (params.length == 2) {
            subscribe(HttpUtils.getInstance().getApiService().visitorLike((Integer) params[0], (String) params[1]), action, listener, "未登录点赞");
        } else if (params.length == 3) {
            subscribe(HttpUtils.getInstance().getApiService().userLike((Integer) params[0], (String) params[1], (String) params[2]), action, listener, "登录后点赞");
        }
    }


    private void getCircle(int action, OnDataChangerListener listener, Object[] params) {
        // userId from params[1] is always sent, and params[0] is the page number, passed to
        // getCircleData as its own argument. For example, (2, "u", "x", "org") asks for page 2
        // with userId and partyOrgId, and params[2] is not sent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) params[1]);

        // 三个参数时按推荐筛选，四个参数时按机构ID筛选
        if (params.length == 3) {
            map.put("commend", (String) params[2]);
        } else if (params.length == 4) {
            map.put("partyOrgId", (String) params[3]);
        }
        subscribe(HttpUtils.getInstance().getApiService().getCircleData((Integer) params[0], map), action, listener, "党建圈列表");
    }
}
