/*
 * Receives the results of the community requests, passes them to the view, and stores some
 * successful payloads as JSON in an ACache under Constant.CACHE_FILE. The public request methods
 * send their arguments to the module with an action code. The module reports back through
 * onSuccess or onNetError with that same code. When the network fails, onNetError reads the cached
 * JSON back so the view can still show the last good node list, related info or study list.
 * Sub-column and point results are never cached. A point result has no case in onSuccess at all.
 */
package com.ixnetec.partybuilding.module.community;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnetec.common.utils.ACache;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.bean.ActivityInfo;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.study.StudyBean;
import com.ixnetec.partybuilding.module.study.SubDataBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.io.File;
import java.util.List;

public class CommunityPresenter extends ZnzbFragmentPresenter<CommunityContract.ICommunityView, CommunityContract.ICommunityModule> implements CommunityContract.ICommunityPresenter {

    /**
     * These codes are the keys CommunityModule switches on, so a value changed here must match its
     * cases.
     */
    public static final int ACTION_GET_NODE_LIST = 11;
    public static final int ACTION_GET_RELATE = 12;
    public static final int ACTION_ADD_POINT = 13;
    public static final int ACTION_STUDY_POINT = 14;
    public static final int ACTION_SUB_POINT  = 15;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onSuccess(int action, Object data) {
        ACache cache = ACache.get(new File(Constant.CACHE_FILE));
        Gson gson = new Gson();
        switch (action) {
            case ACTION_GET_NODE_LIST:
                HttpResult result = (HttpResult) data;
                // A code of 1 marks success; a null or empty list leaves both the view and the
                // cached copy unchanged, so an older cached list still serves onNetError.
                if (result.getCode() == 1) {
                    if ((result.getData() != null && ((List) result.getData()).size() > 0)) {
                        mView.updateNodeList((List) result.getData());
                        // Only the data list is cached, which is why onNetError reads this key
                        // back with a List<CommunityInfo> TypeToken.
                        cache.put("community_note_info", gson.toJson(result.getData()));
                    }
                } else {
                    // Any code other than 1 only shows the server message; the cache is not
                    // touched.
                    showToast(result.getMsg());
                }
                break;
            case ACTION_GET_RELATE:
                HttpResult relateResult = (HttpResult) data;
                if (relateResult.getCode() == 1) {
                    if (relateResult.getData() != null) {
                        mView.updateRelate((ActivityInfo) relateResult.getData());
                        cache.put("community_relative_info", gson.toJson(relateResult.getData()));
                    }
                } else {
                    showToast(relateResult.getMsg());
                }
                break;
            case ACTION_STUDY_POINT:
                StudyBean result1 = (StudyBean) data;
                // Unlike the other cases, the whole StudyBean is shown and cached, not just its
                // data, and only when its data is non-empty.
                if (result1.getCode() == 1 && !result1.getData().isEmpty()) {
                    mView.updateStudy(result1);
                    cache.put("community_study_info", gson.toJson(result1));
                }
                break;
            // Sub-column results are shown but not cached, so onNetError has no fallback for this
            // action.
            case ACTION_SUB_POINT:
                SubDataBean result2 = (SubDataBean) data;
                if (result2.getCode()==1 && result2.getData()!=null){
                    mView.updateSub(result2);
                }
        }
    }
    //获取缓存数据
    @Override
    public void onNetError(int action, String msg) {
        // Gson returns null for a null JSON string, so a key that was never cached ends in the
        // null checks below and the view is left alone.
        ACache cache = ACache.get(new File(Constant.CACHE_FILE));
        Gson gson = new Gson();
        switch (action) {
            case ACTION_GET_NODE_LIST:
                List<CommunityInfo> result = gson.fromJson(cache.getAsString("community_note_info"), new TypeToken<List<CommunityInfo>>() {}.getType());
                if (result != null && result.size() > 0) {
                    mView.updateNodeList(result);
                }
                break;
            case ACTION_GET_RELATE:
                ActivityInfo info = gson.fromJson(cache.getAsString("community_relative_info"), ActivityInfo.class);
                if (info != null) {
                    mView.updateRelate(info);
                }
                break;
            case ACTION_STUDY_POINT:
                // The study entry was stored as a whole StudyBean, so it is parsed back into the
                // same type.
                StudyBean info1 = gson.fromJson(cache.getAsString("community_study_info"), StudyBean.class);
                if (info1 != null) {
                    mView.updateStudy(info1);
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void loadNodeData(Object... args) {
        // The node list request ignores these arguments; CommunityModule does not pass them on for
        // this action.
        mModule.requestData(ACTION_GET_NODE_LIST, this, args);
    }

    @Override
    public void loadRelate(Object... args) {
        mModule.requestData(ACTION_GET_RELATE, this, args);
    }

    @Override
    public void addPoint(Object... points) {
        // The module reads points[0] as the user id String.
        mModule.requestData(ACTION_ADD_POINT, this, points);
    }

    @Override
    public void studyList(Object... points) {
        mModule.requestData(ACTION_STUDY_POINT, this, points);
    }

    @Override
    public void checkSubData(Object... points) {
        // The module reads points[0] as the sub-column key String.
        mModule.requestData(ACTION_SUB_POINT, this, points);
    }
}
