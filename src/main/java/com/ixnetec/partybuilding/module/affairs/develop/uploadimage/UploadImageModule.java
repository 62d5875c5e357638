/*
 * Turns the upload screen's requests into HTTP calls through the shared API service. loadData
 * routes on the action codes defined in UploadImagePresenter. The three lookups pass an Integer
 * and a String from objects straight to the API. The submit path wraps ten positional arguments
 * into multipart parts and attaches each image file. Each call goes to the inherited subscribe
 * together with the action, the listener and a label string.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageModule extends ZnzbActivityModule implements IUploadImageContract.IUploadImageModule {

    /**
     * The content type given to every uploaded image part.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // An action code not listed here falls through and issues no request.
        switch (action) {
            case UploadImagePresenter.ACTION_SUBMIT:
                postDevelop(action, listener, objects);
                break;
            case UploadImagePresenter.ACTION_GET_STATE:
                getState(action,listener,objects);
                break;
            case UploadImagePresenter.ACTION_GET_STATE_INFO:
                getStateInfo(action,listener,objects);
                break;
            case UploadImagePresenter.ACTION_GET_STEP_INFO_LIST:
                getStepInfoList(action,listener,objects);
                break;
        }
    }

    /**
     * objects[0] must be an Integer and objects[1] a String, as in the two lookups below. Other
     * types fail the casts with a ClassCastException, and fewer than two arguments throws an
     * ArrayIndexOutOfBoundsException.
     */
    private void getStepInfoList(int action, OnDataChangerListener listener, Object... objects) {
        subscribe(HttpUtils.getInstance()
                .getApiService().getStepStateInfoList(
                        (Integer) objects[0],(String)objects[1]), action, listener, "发展党员各步骤资料列表");
    }

    private void getStateInfo(int action, OnDataChangerListener listener, Object... objects) {
        subscribe(HttpUtils.getInstance()
                .getApiService().getStepStateInfo(
                        (Integer) objects[0],(String)objects[1]), action, listener, "发展党员各包含步骤资料列表");
    }

    private void getState(int action, OnDataChangerListener listener, Object... objects) {
        subscribe(HttpUtils.getInstance()
                .getApiService().getStepState(
                        (Integer) objects[0],(String)objects[1]), action, listener, "发展党员各步骤审核意见列表");
    }

    /**
     * Expects objects laid out as follows: indexes 0–6 and 9 are Strings for id, join user id,
     * section id, title, description, file number, step id and info name. Index 7 is a List of
     * local file paths, and index 8 is a String prefix for the uploaded file names. Each String
     * becomes its own multipart/form-data request body.
     */
    private void postDevelop(int action, OnDataChangerListener listener, Object... objects) {
        RequestBody id = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[0]);
        RequestBody joinUserId = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[1]);
        RequestBody sectionId = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[2]);
        RequestBody title = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[3]);
        RequestBody desc = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[4]);
        RequestBody fileNo = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[5]);
        RequestBody stepId = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[6]);
        RequestBody infoName = RequestBody.create(
                MediaType.parse("multipart/form-data"), (String) objects[9]);
        List<String> list = (List<String>) objects[7];
        String path = (String) objects[8];
        // Only a single trailing empty entry is dropped, and it is removed from the caller's own
        // list. An empty list makes list.get(-1) throw.
        if(StringUtils.isEmpty(list.get(list.size()-1))){
            list.remove(list.size()-1);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            // Part names are the prefix plus a 1-based index, all under the field name "pics". For
            // example, prefix "p" with three paths gives p1.jpg, p2.jpg and p3.jpg.
            builder.addFormDataPart("pics", path + (i + 1) +".jpg",
                    RequestBody.create(MEDIA_TYPE_PNG, file));
        }
        MultipartBody requestBody = builder.build();
        subscribe(HttpUtils.getInstance()
                .getApiService().postDevelop(stepId, id, joinUserId, sectionId, title, desc, fileNo, infoName, requestBody),
                action, listener, "保存资料");
    }
}
