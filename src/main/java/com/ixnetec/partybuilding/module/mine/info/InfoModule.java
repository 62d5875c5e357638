/*
 * Sends profile edits and avatar uploads to the server for the personal-info screen. loadData
 * picks one of two request builders by the tags InfoPresenter defines, and each builder turns the
 * untyped params array into the shape one API call expects. Both builders read params by position
 * and cast each entry to String, so callers must pass values in exactly the order the builder
 * reads them. Each finished request goes to subscribe together with the tag and listener, so the
 * listener can tell the two replies apart.
 */
package com.ixnetec.partybuilding.module.mine.info;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InfoModule extends ZnzbActivityModule implements IInfoContract.IInfoModule {
    @Override
    public void loadData(int tag, OnDataChangerListener listener, Object... params) {
        // Any other tag sends nothing.
        switch (tag) {
            case InfoPresenter.ACTION_UPDATE_INFO:
                updateInfo(tag, listener, params);
                break;

            case InfoPresenter.ACTION_UPLOAD_IMAGE:
                upLoadImage(tag, listener, params);
        }
    }

    /**
     * Expects at least ten String params in this order: userId, token, gender, companyPost,
     * joinPartyDate, birthDate, partyPost, time, sign, mobile; fewer throws
     * ArrayIndexOutOfBoundsException and a non-String entry throws ClassCastException.
     */
    private void updateInfo(int tag, OnDataChangerListener listener, Object... params) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) params[0]);
        map.put("token", (String) params[1]);
        map.put("gender", (String) params[2]);
        map.put("companyPost", (String) params[3]);
        map.put("joinPartyDate", (String) params[4]);
        map.put("birthDate", (String) params[5]);
        map.put("partyPost", (String) params[6]);
        map.put("time", (String) params[7]);
        map.put("sign", (String) params[8]);
        map.put("mobile", (String) params[9]);

        subscribe(HttpUtils.getInstance().getApiService().updateUser(map), tag, listener, "更新个人资料");
    }

    /**
     * Expects five String params: userId, token, local file path, length, width; the path at index
     * 2 is used both as the part's file name and to open the file.
     */
    private void upLoadImage(int tag, OnDataChangerListener listener, Object... params) {
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[0]);
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[1]);
        // The image is sent as raw octet-stream under the form field "file", while the other
        // values go as separate multipart text parts.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", (String) params[2],
                RequestBody.create(MediaType.parse("application/octet-stream"), new File((String) params[2])));
        RequestBody length = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[3]);
        RequestBody width = RequestBody.create(MediaType.parse("multipart/form-data"), (String) params[4]);
        subscribe(
                HttpUtils.getInstance().getApiService().avatar(userId, token, part, length, width),
                tag, listener, "更新头像");
    }
}
