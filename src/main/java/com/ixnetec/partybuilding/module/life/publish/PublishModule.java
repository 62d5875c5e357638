/*
 * Builds and sends the signed network requests behind publishing a post: an upload-token lookup, a
 * picture post and a video post. loadData dispatches on the action codes declared in
 * PublishPresenter, and any other code is ignored. Each request stamps the current user id,
 * session token, a millisecond timestamp and a SHA hex sign over APP_SECRET + userId + timestamp.
 * It then hands the API observable to the inherited subscribe with the same action and listener,
 * so the result comes back to the caller keyed by action.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.util.Log;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishModule extends ZnzbActivityModule implements IPublishContract.ICommentModule {

    // Salt prepended to userId + timestamp when signing requests
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        Log.e("TAG","PublishModule_action_three:"+action);
        switch(action){
            case PublishPresenter.ACTION_ADD_COMMENT:
                addCircle(action,listener,params);
                break;
            case PublishPresenter.ACTION_GET_TOKEN:
                getToken(action,listener,params);
                break;
            case PublishPresenter.ACTION_ADD_COMMENT_VIDEO:
                addVideoCircle(action,listener,params);
                break;
        }

    }

    /**
     * Needs no params; the token request carries only the four signing fields, plus the shared
     * label string passed to subscribe.
     */
    private void getToken(int action, OnDataChangerListener listener, Object... params){
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The timestamp string hashed here is the same one sent in the request, so both must come
        // from this single call to currentTimeMillis.
        String sign = ShaUtil.bin2hex(APP_SECRET+ userId + timestamp);
        subscribe(HttpUtils.getInstance().getApiService().getCircleToken(userId,token,timestamp,sign), action, listener,"发布党建圈");
    }

    /**
     * Every uploaded picture part is labelled image/png whatever the file's real format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Expects params as title, content, video URL string and a List of local file paths; only the
     * first path is uploaded, and an empty list makes get(0) throw.
     */
    private void addVideoCircle(int action, OnDataChangerListener listener, Object... params){
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = ShaUtil.bin2hex(APP_SECRET + userId + timestamp);

        // roleId stays empty when the user has no role, otherwise it is the role id as text, e.g.
        // id 7 gives "7".
        String roleId = "";
        if (Constant.getUser().getRole()!=null) {
            roleId=roleId+ Constant.getUser().getRole().getId();
        }

        RequestBody userId_ = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody token_ = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody timestamp_ = RequestBody.create(MediaType.parse("multipart/form-data"), timestamp);
        RequestBody sign_ = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody title_ = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[0]);
        RequestBody content_ = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[1]);
        RequestBody roleId_ = RequestBody.create(MediaType.parse("multipart/form-data"), roleId);
        RequestBody videoUrl_ = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[2]);

        List<String> list =(List<String>) params[3];
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("pics", list.get(0), RequestBody.create(MEDIA_TYPE_PNG, new File(list.get(0))));
        MultipartBody body = builder.build();

        subscribe(HttpUtils.getInstance()
                .getApiService()
                .addCircle(userId_, token_, timestamp_, sign_,title_,content_,roleId_,body,videoUrl_), action, listener, "发布党建圈");
    }

    /**
     * Expects params as title, content and a List of local file paths, and posts through the same
     * addCircle call as the video post but with an empty video URL.
     */
    private void addCircle(int action, OnDataChangerListener listener, Object... params) {
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = ShaUtil.bin2hex(APP_SECRET + userId + timestamp);
        String roleId = "";
        if (Constant.getUser().getRole()!=null) {
            roleId=roleId+ Constant.getUser().getRole().getId();
        }
        RequestBody userId_ = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody token_ = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody timestamp_ = RequestBody.create(MediaType.parse("multipart/form-data"), timestamp);
        RequestBody sign_ = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody title_ = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[0]);
        RequestBody content_ = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[1]);
        RequestBody roleId_ = RequestBody.create(MediaType.parse("multipart/form-data"), roleId);
        RequestBody videoUrl_ = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        // The list is the caller's own object, so removing the placeholder below changes it for
        // the caller too; an empty list makes list.size()-1 equal -1 and get throws.
        List<String> list =(List<String>) params[2];
        // Drop the trailing empty "add photo" placeholder
        if(StringUtils.isEmpty(list.get(list.size()-1))){
            list.remove(list.size()-1);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each remaining path becomes one "pics" part named by its path, e.g. ["a.png", "b.png",
        // ""] loses the empty entry and sends two parts.
        for (int i = 0; i < list.size(); i++) {
            builder.addFormDataPart("pics", list.get(i), RequestBody.create(MEDIA_TYPE_PNG, new File(list.get(i))));
        }
        MultipartBody body = builder.build();
        subscribe(HttpUtils.getInstance()
                .getApiService()
                .addCircle(userId_, token_, timestamp_, sign_,title_,content_,roleId_,body,videoUrl_), action, listener, "发布党建圈");
    }
}
