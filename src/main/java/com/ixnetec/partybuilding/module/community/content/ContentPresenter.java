/*
 * Connects the list fragment to the network module and keeps a local copy of each page. loadData
 * and loadMoreData record their arguments in object and forward them to the module under
 * ACTION_GET_LIST or ACTION_GET_MORE_LIST. On success with code 1, a non-empty page goes to the
 * view and is also cached as JSON under a key built from object. An empty first page shows the
 * empty state instead, and any other code shows the error state. On a network error the cached
 * page for the same key is shown if there is one. object is overwritten on each request, so the
 * key always follows the latest request.
 */
package com.ixnetec.partybuilding.module.community.content;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnetec.common.utils.ACache;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.net.HttpResult;

import java.io.File;
import java.util.List;

public class ContentPresenter extends ZnzbFragmentPresenter<
        ContentContract.IContentView, ContentContract.IContentModule>
        implements ContentContract.IContentPresenter {

    public static final int ACTION_GET_LIST = 12;

    public static final int ACTION_GET_MORE_LIST = 15;

    /**
     * Arguments of the latest request, id then page; each cache key is built from them.
     */
    private Object[] object;

    @Override
    public void onStart(Object... obj) {

    }

    @Override
    public void onSuccess(int action, Object response) {
        ACache mCache = ACache.get(new File(Constant.CACHE_FILE));
        Gson gson = new Gson();
        // The cast is unchecked: the module's response for these actions is assumed to be an
        // HttpResult of an Info list.
        HttpResult<List<Info>> result = (HttpResult<List<Info>>) response;
        if (result.getCode() == 1) {
            if(result.getData() != null && result.getData().size() > 0){
                mView.updateList(action, result.getData());
                // The key is "content_info_" followed by id and page joined by "_", so id 7
                // page 2 gives "content_info_7_2".
                mCache.put("content_info_" + object[0] + "_" + object[1], gson.toJson(result.getData()));
            }else {
                // An empty load-more page is still passed to updateList so the fragment can turn
                // load-more off; an empty first page goes to emptyList.
                if (action == ACTION_GET_MORE_LIST){
                    mView.updateList(action, result.getData());
                    mCache.put("content_info_" + object[0] + "_" + object[1], gson.toJson(result.getData()));
                }else {
                    mView.emptyList();
                }
            }
        }else{
            mView.errorList();
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onNetError(int action, String err) {
        ACache mCache = ACache.get(new File(Constant.CACHE_FILE));
        Gson gson = new Gson();
        // A missing key makes getAsString give null, and Gson turns null input into a null list,
        // which leads to errorList just as an empty cached list does.
        List<Info> cache = gson.fromJson(mCache.getAsString("content_info_" + object[0] + "_" + object[1]), new TypeToken<List<Info>>(){}.getType());
        if(cache != null && cache.size() > 0){
            // The original action is passed on, so a cached first page replaces the list and a
            // cached later page is appended.
            mView.updateList(action, cache);
            mView.onNetError();
        }else {
            mView.errorList();
        }
    }

    @Override
    public void onCompleted(int i) {
        super.onCompleted(i);
    }

    @Override
    public void loadData(Object... objects) {
        object = objects;
        mModule.requestData(ACTION_GET_LIST, this, objects);
    }

    @Override
    public void loadMoreData(Object... objects) {
        object = objects;
        mModule.requestData(ACTION_GET_MORE_LIST, this, objects);
    }
}
