/*
 * Sends the network requests for the self-evaluation page. loadData picks a request by action
 * code, and each helper casts the positional args, builds the API call and hands it to the
 * inherited subscribe with the action code, the listener and a label. A type that matches none of
 * the cases sends nothing.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelfCommentModule extends ZnzbActivityModule implements SelfCommentContract.ISelfCommentModule {
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    public void loadData(int type, OnDataChangerListener onDataChangerListener, Object... args) {
        switch (type) {
            // The first-page and load-more codes share one request, and this module passes no page
            // argument.
            case SelfCommentPresenter.ACTION_GET_LIST:
            case SelfCommentPresenter.ACTION_GET_MORE_LIST:
                getList(type, onDataChangerListener, args);
                break;
            case SelfCommentPresenter.ACTION_GET_DEMOCRATIC:
                getDemocratic(type, onDataChangerListener, args);
                break;
            case SelfCommentPresenter.ACTION_POST_DEMOCRATIC:
                postDemocratic(type, onDataChangerListener, args);
                break;
        }
    }

    private void postDemocratic(int type, OnDataChangerListener onDataChangerListener, Object[] args) {
        // Each text field of the post is wrapped as a form-data part. args[1] to args[7] must be
        // Strings in this order: user id, token, timestamp, sign, text, mutual evaluation id and
        // integral, or the cast throws.
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[1]);
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[2]);
        RequestBody timestamp = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[3]);
        RequestBody sign = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[4]);
        RequestBody text = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[5]);
        RequestBody mutualEvaluationId = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[6]);
        RequestBody integral = RequestBody.create(MediaType.parse("multipart/form-data"), (String) args[7]);

        // args[0] is the review id as an Integer, and the slot after integral is passed null.
        subscribe(HttpUtils.getInstance().getApiService().postDemocratic((Integer) args[0], userId, token, timestamp, sign, text, mutualEvaluationId,integral, null),
                type, onDataChangerListener, "添加（民主评议）");
    }

    private void getDemocratic(int type, OnDataChangerListener onDataChangerListener, Object[] args) {
        subscribe(HttpUtils.getInstance().getApiService().getDemocratic((Integer) args[0], (String) args[1],
                (String) args[2], (String) args[3]), type, onDataChangerListener, "自评（民主评议）");
    }


    private void getList(int type, OnDataChangerListener onDataChangerListener, Object[] args) {
        // The fourth argument is an Integer here, whereas the post sends the same id as a String.
        subscribe(HttpUtils.getInstance().getApiService().getDemocraticList((Integer) args[0], (String) args[1],
                (String) args[2], (Integer) args[3]), type, onDataChangerListener, "互评列表（民主评议）");
    }
}
