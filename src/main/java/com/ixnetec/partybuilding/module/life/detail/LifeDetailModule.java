/*
 * Turns the detail presenter's action codes into API requests for one circle post: like,
 * recommend, withdraw a recommendation, delete, fetch detail and count a read. loadData switches
 * on the action and calls one private helper. Each helper casts the varargs by position into the
 * matching ApiService method. It then hands the resulting request to the inherited subscribe
 * together with the same action, the listener and a text label. The argument order in each helper
 * is therefore a contract with whoever builds the objects array.
 */
package com.ixnetec.partybuilding.module.life.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LifeDetailModule extends ZnzbActivityModule implements ILifeDetailContract.ILifeDetailModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // An action code without a case here falls through, and no request is made.
        switch (action) {
            case LifeDetailPresenter.ACTION_CIRCLE_LIKE:
                like(action, listener, objects);
                break;
            case LifeDetailPresenter.ACTION_CIRCLE_COMMEND:
                commend(action, listener, objects);
                break;
            case LifeDetailPresenter.ACTION_CIRCLE_UNCOMMEND:
                uncommend(action, listener, objects);
                break;
            case LifeDetailPresenter.ACTION_CIRCLE_DELETE:
                delete(action, listener, objects);
                break;
            case LifeDetailPresenter.ACTION_GET_CIRCLE_DETAIL:
                getDetail(action, listener, objects);
                break;
            case LifeDetailPresenter.ACTION_CIRCLE_ADDREAD:
                addRead(action, listener, objects);
                break;
        }
    }

    /**
     * Expects exactly Integer, String, String in this order. A different type throws
     * ClassCastException, and fewer elements throw ArrayIndexOutOfBoundsException.
     */
    private void addRead(int action, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().addRead((Integer) objects[0], (String) objects[1], (String) objects[2]),
                action,listener,"党建圈阅读");
    }

    private void getDetail(int action, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().getDetailCircle((Integer)objects[0],(String)objects[1]),
                action,listener,"党建圈详情");
    }

    /**
     * Unlike the other helpers, the first argument is a String array, followed by five Strings.
     */
    private void delete(int action, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().deleteCircle((String[])objects[0],(String)objects[1],(String)objects[2],
                (String)objects[3],(String)objects[4],(String)objects[5]),action,listener,"党建圈删除");
    }

    /**
     * Recommend and withdraw share the same six-argument shape: one Integer, then five Strings.
     */
    private void commend(int action, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().commendCircle((Integer)objects[0],(String)objects[1],(String)objects[2],
                (String)objects[3],(String)objects[4],(String)objects[5]),action,listener,"党建圈推荐");
    }

    private void uncommend(int action, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().uncommendCircle((Integer)objects[0],(String)objects[1],(String)objects[2],
                (String)objects[3],(String)objects[4],(String)objects[5]),action,listener,"党建圈推荐");
    }

    private void like(int action, OnDataChangerListener listener, Object[] objects) {
        // The argument count picks the endpoint. For example, like(id, s) has length 2 and goes to
        // visitorLike, while like(id, s, t) has length 3 and goes to userLike. Any other length
        // sends nothing.
        if (objects.length == 2) {
            subscribe(HttpUtils.getInstance().getApiService().visitorLike((Integer)objects[0],(String) objects[1]),
                    action,listener,"未登录点赞");
        } else if (objects.length == 3) {
            subscribe(HttpUtils.getInstance().getApiService().userLike((Integer)objects[0],(String) objects[1],(String) objects[2]),
                    action, listener, "登录后点赞");
        }
    }
}
