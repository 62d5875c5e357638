/*
 * Turns the presenter's positional arguments into multipart request bodies and sends one of two
 * comment requests. A non-empty picture path sends the version with a "pics" file part; otherwise
 * the text-only version is used. Both go through subscribe with the caller's request id and
 * listener.
 */
package com.ixnetec.partybuilding.module.community.lifecomment;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 党建生活评论
 */
public class LifeCommentModule extends ZnzbActivityModule implements ILifeCommentContract.ILifeCommentModule {

    /**
     * Every attached picture is sent with type image/png, whatever the file's real format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    public void loadData(int requestId, OnDataChangerListener mOnDataChangerListener, Object... params) {
        // Every loadData call becomes a comment submission, whatever the request id is.
        submitComment(requestId, mOnDataChangerListener, params);
    }

    /**
     * 发布评论
     *
     * @param requestId              请求id
     * @param mOnDataChangerListener 结果回调
     */
    private void submitComment(int requestId, OnDataChangerListener mOnDataChangerListener, Object... params) {
        // params[0] is the Integer item id, and params[1] to params[5] are Strings: user id,
        // token, timestamp, signature and text; a wrong type at any index fails its cast.
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[1]);
        RequestBody accessToken = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[2]);
        RequestBody currentTime = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[3]);
        RequestBody sig = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[4]);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[5]);

        String picPath= (String) params[6];

        // An empty path, which the activity sets when no picture is chosen, selects the text-only
        // request.
        if (!StringUtils.isEmpty(picPath)) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // The picture part is named "pics" and uses the full path as its file name.
            builder.addFormDataPart("pics", picPath, RequestBody.create(MEDIA_TYPE_PNG, new File(picPath)));

            MultipartBody multipartBody = builder.build();

            subscribe(HttpUtils.getInstance().getApiService().submitCommentWithPic( (Integer) params[0], userId, accessToken, currentTime, sig, content, multipartBody), requestId, mOnDataChangerListener, "提交评论");

        } else {
            subscribe(HttpUtils.getInstance().getApiService().submitComment( (Integer) params[0], userId, accessToken, currentTime, sig, content), requestId, mOnDataChangerListener, "提交评论");

        }
    }

}
