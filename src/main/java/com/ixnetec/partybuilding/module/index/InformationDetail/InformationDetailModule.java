/*
 * Turns a task flag plus positional arguments into one network request for the information detail
 * screen. loadData picks a helper by flag. Each helper reads its arguments from the varargs by
 * position and type, builds the request through the shared API service, and hands it to the
 * inherited subscribe. The same flag, the listener and a label go along with it, so the listener
 * can tell which task answered.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 详情页面Module，用于设置对应Presenter的操作及获取数据部分的实现。
 */
public class InformationDetailModule extends ZnzbActivityModule implements IInformationDetailContract.IInformationDetailModule {

    @Override
    public void loadData(int taskFlag, OnDataChangerListener dataChangerListener, Object... para) {
        // Flags are the ACTION_ constants of InformationDetailPresenter. An unmatched flag falls
        // through the switch, so no request is made and the listener is never called.
        switch (taskFlag) {
            //获取资讯详情
            case InformationDetailPresenter.ACTION_GET_INFOR:
                getInfo(taskFlag, dataChangerListener, para);
                break;
            //获取用户登录资讯详情
            case InformationDetailPresenter.ACTION_GET_USER_INFOR:
                getUserInfo(taskFlag, dataChangerListener, para);
                break;
            //添加收藏
            case InformationDetailPresenter.ACTION_ADD_COLLECT:
                addCollect(taskFlag, dataChangerListener, para);
                break;
            //删除收藏
            case InformationDetailPresenter.ACTION_DELETE_COLLECT:
                deleteCollect(taskFlag, dataChangerListener, para);
                break;
            //分享获取积分
            case InformationDetailPresenter.ACTION_SHARE:
                share(taskFlag, dataChangerListener, para);
                break;
        }
    }

    /**
     * 获取资讯详情
     */
    private void getInfo(int taskFlag, OnDataChangerListener dataChangerListener, Object... parm) {
        // Expects para[0] to be an Integer; a missing or differently typed argument throws before
        // any request is sent.
        subscribe(HttpUtils.getInstance().getApiService().getInfo((Integer) parm[0]), taskFlag, dataChangerListener, "获取资讯详情");
    }

    /**
     * 获取登录用户资讯详情
     */
    private void getUserInfo(int taskFlag, OnDataChangerListener dataChangerListener, Object... parm) {
        // Order matters: an Integer, then a String, e.g. (12, "abc").
        subscribe(HttpUtils.getInstance().getApiService().getUserInfo((Integer) parm[0], (String) parm[1]), taskFlag, dataChangerListener, "获取用户登录资讯详情");
    }

    /**
     * 添加收藏
     */
    private void addCollect(int taskFlag, OnDataChangerListener dataChangerListener, Object... parm) {
        // Takes five arguments in fixed order, an Integer and then four Strings; unfav below takes
        // the same shape.
        subscribe(HttpUtils.getInstance().getApiService().fav((Integer) parm[0], (String) parm[1], (String) parm[2], (String) parm[3], (String) parm[4]), taskFlag, dataChangerListener, "资讯详情收藏");
    }

    /**
     * 删除收藏
     */
    private void deleteCollect(int taskFlag, OnDataChangerListener dataChangerListener, Object... parm) {
        subscribe(HttpUtils.getInstance().getApiService().unfav((Integer) parm[0], (String) parm[1], (String) parm[2], (String) parm[3], (String) parm[4]), taskFlag, dataChangerListener, "资讯详情取消收藏");
    }

    /**
     * 分享获取积分
     */
    private void share(int taskFlag, OnDataChangerListener dataChangerListener, Object... parm) {
        // The API takes a map of string fields. actionId is a constant, while userId and targetId
        // come from para[0] and para[1], both cast to String.
        Map<String, String> params = new HashMap<>();
        params.put("actionId", "5");
        params.put("userId", (String) parm[0]);
        params.put("targetId", (String) parm[1]);
        subscribe(HttpUtils.getInstance().getApiService().addPoint(params), taskFlag, dataChangerListener, "分享获取积分");
    }

}
