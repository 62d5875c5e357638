/*
 * Drives the home screen: each load method passes an action code and its arguments to the module,
 * with this presenter as the listener. onSuccess casts the result to HttpResult and treats code 1
 * as success, handing data to the view. Banner, recommendation, column and note-list data are also
 * saved as JSON in ACache. When a request fails, onError passes through onNetError, which reads
 * those cached lists back and shows them if they are non-empty. The other actions have no cache
 * fallback.
 */
package com.ixnetec.partybuilding.module.index;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixnetec.common.utils.ACache;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.index.bean.BannerInfo;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;
import com.ixnetec.partybuilding.module.index.bean.CommendInfo;
import com.ixnetec.partybuilding.module.index.bean.HomeInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.io.File;
import java.util.List;

/**
 * Receives results for every action it starts, because each load method passes this as the
 * listener.
 */
public class HomePresenter extends ZnzbFragmentPresenter<HomeContract.IHomeView, HomeContract.IHomeModule> implements HomeContract.IHomePresenter {
    /**
     * Codes must stay distinct and match the cases in HomeModule.loadData; they are not in
     * sequence, so check both switches when adding one.
     */
    public static final int ACTION_GET_VERSION_UPDATE = 6;
    public static final int ACTION_UPDATE_ERROR = 5;
    public static final int ACTION_GET_NOTELIST = 4;
    public static final int ACTION_GET_RELEATIVE = 3;
    public static final int ACTION_GET_BANNER = 7;
    public static final int ACTION_GET_COMMEND = 8;
    public static final int ACTION_GET_COLUMN = 9;
    public static final int ACTION_SCORE_COLUMN = 10;
    public static final int ACTION_NOTIFY_COLUMN = 11;



    @Override
    public void onSuccess(int action, Object t) {
        // The cache is opened on every result, under the directory named by Constant.CACHE_FILE.
        ACache aCache = ACache.get(new File(Constant.CACHE_FILE));
        Gson mGson = new Gson();
        switch (action) {
            case ACTION_GET_VERSION_UPDATE:
                HttpResult httpResultVersionUpdate = (HttpResult) t;
                // Any code other than 1 is dropped silently here; only the note list shows the
                // server message.
                if (httpResultVersionUpdate.getCode() == 1) {
                    // The data is cast straight to JsonObject, so a server reply with a non-object
                    // payload throws here.
                    mView.updateVersion((JsonObject) httpResultVersionUpdate.getData());
                }
                break;
            case ACTION_UPDATE_ERROR:
                HttpResult httpResultError = (HttpResult) t;
                if (httpResultError.getCode() == 1) {
                    mView.update();
                }
                break;
            case ACTION_GET_NOTELIST:
                HttpResult<List<CommunityInfo>> httpResultColumnNode = (HttpResult<List<CommunityInfo>>) t;
                if (httpResultColumnNode.getCode() == 1){
                    // An empty or null list is neither shown nor cached, so the last non-empty
                    // cached list survives for offline use.
                    if (httpResultColumnNode.getData()!=null&&httpResultColumnNode.getData().size()>0){
                        mView.updateNodeList(httpResultColumnNode.getData());
                        aCache.put("home_note_info", mGson.toJson(httpResultColumnNode.getData()));
                    }
                }else {
                    // A non-1 code shows the server's message as a toast.
                    showToast(httpResultColumnNode.getMsg());
                }
                break;
            case ACTION_GET_RELEATIVE:
                HttpResult<HomeInfo> httpResultCommend = (HttpResult<HomeInfo>) t;
                if (httpResultCommend.getCode() == 1) {
                    mView.updateRelative(httpResultCommend.getData());
                }
                break;
            case ACTION_GET_BANNER:
                HttpResult<List<BannerInfo>> httpResultIndex = (HttpResult<List<BannerInfo>>) t;
                if (httpResultIndex.getCode() == 1){
                    mView.updateBanner(httpResultIndex.getData());
                    // Unlike the note list, this list is cached even when it is empty or null;
                    // Gson writes null as "null", which later reads back as null and is skipped by
                    // onNetError.
                    aCache.put("home_banner_info", mGson.toJson(httpResultIndex.getData()));
                }
                break;
            case ACTION_GET_COMMEND:
                HttpResult<List<CommendInfo>> httpResultCommend1 = (HttpResult<List<CommendInfo>>) t;
                if (httpResultCommend1.getCode() == 1){
                    mView.updateCommend(httpResultCommend1.getData());
                    aCache.put("home_commend_info", mGson.toJson(httpResultCommend1.getData()));
                }
                break;
            case ACTION_GET_COLUMN:
                HttpResult<List<ColumnInfo>> httpResultColumn = (HttpResult<List<ColumnInfo>>) t;
                if (httpResultColumn.getCode() == 1){
                    mView.updateColumn(httpResultColumn.getData());
                    aCache.put("home_column_info", mGson.toJson(httpResultColumn.getData()));
                }
                break;
            case ACTION_SCORE_COLUMN:
                HttpResult httpResultScore = (HttpResult) t;
                if (httpResultScore.getCode() == 1){
                    // The whole HttpResult is passed to the view, not just its data.
                    mView.updateScore(httpResultScore);
                }
                break;
            case ACTION_NOTIFY_COLUMN:
                HttpResult<List> httpResultNotify = (HttpResult<List>) t;
                if (httpResultNotify.getCode() == 1){
                    // Both branches end in updateNotify, so on code 1 the view gets the list
                    // whether it has items, is empty or is null.
                    if (httpResultNotify.getData()!= null && httpResultNotify.getData().size()>0){
                        mView.updateNotify(action,httpResultNotify.getData());
                    }else {
                        if (action == ACTION_NOTIFY_COLUMN) {
                            mView.updateNotify(action,httpResultNotify.getData());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onNetError(int action, String msg) {
        // msg is not used; only four actions have a cache fallback, and other failures leave the
        // view unchanged.
        ACache aCache = ACache.get(new File(Constant.CACHE_FILE));
        Gson mGson = new Gson();
        switch (action){
            case ACTION_GET_BANNER:
                String homeBanner = aCache.getAsString("home_banner_info");
                // getAsString gives null when the key was never stored; Gson returns null for null
                // input, so the null check covers a cold cache. The anonymous TypeToken keeps the
                // generic element type for parsing.
                List<BannerInfo> banners = mGson.fromJson(homeBanner,new TypeToken<List<BannerInfo>>() {}.getType());
                if (banners != null && banners.size()>0){
                    mView.updateBanner(banners);
                }
                break;
            case ACTION_GET_COMMEND:
                String homeCommend = aCache.getAsString("home_commend_info");
                List<CommendInfo> commends = mGson.fromJson(homeCommend,new TypeToken<List<CommendInfo>>() {}.getType());
                if (commends != null && commends.size()>0){
                    mView.updateCommend(commends);
                }
                break;
            case ACTION_GET_COLUMN:
                String homeNode = aCache.getAsString("home_column_info");
                List<ColumnInfo> nodes = mGson.fromJson(homeNode,new TypeToken<List<ColumnInfo>>() {}.getType());
                if (nodes != null && nodes.size()>0){
                    mView.updateColumn(nodes);
                }
                break;
            case ACTION_GET_NOTELIST:
                String homeNote = aCache.getAsString("home_note_info");
                List<CommunityInfo> notes = mGson.fromJson(homeNote,new TypeToken<List<CommunityInfo>>() {}.getType());
                if (notes != null && notes.size()>0){
                    mView.updateNodeList(notes);
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        // After the base class handles the error, the cached data is used, so thrown errors and
        // network errors end the same way.
        super.onError(action, e);
        onNetError(action,"");
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... params) {

    }


    @Override
    public void loadHomeRelative(Object... params) {
        // params are forwarded as given; HomeModule reads them by position and casts them, so the
        // callers decide types and order.
        mModule.requestData(ACTION_GET_RELEATIVE,this,params);
    }

    @Override
    public void loadNoteData(Object... params) {
        mModule.requestData(ACTION_GET_NOTELIST,this,params);
    }

    @Override
    public void updateError(Object... params) {
        // Needs the five Strings that HomeModule.updateError reads: network type, text, time, sign
        // and user id.
        mModule.requestData(ACTION_UPDATE_ERROR,this,params);
    }

    @Override
    public void versionUpdate(Object... params) {
        mModule.requestData(ACTION_GET_VERSION_UPDATE,this,params);
    }

    @Override
    public void loadBannerData(Object... params) {
        mModule.requestData(ACTION_GET_BANNER,this,params);
    }

    @Override
    public void loadCommend(Object... params) {
        mModule.requestData(ACTION_GET_COMMEND,this,params);
    }

    @Override
    public void loadColumn(Object... params) {
        mModule.requestData(ACTION_GET_COLUMN,this,params);
    }

    @Override
    public void scoreColumn(Object... params){
        // Needs two Strings for the score list.
        mModule.requestData(ACTION_SCORE_COLUMN,this,params);
    }

    @Override
    public void getNotifyList(Object... params){
        // Needs an Integer, then a String, in that order.
        mModule.requestData(ACTION_NOTIFY_COLUMN,this,params);
    }
}
