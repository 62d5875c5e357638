/*
 * Sends the branch home page's image requests for the presenter. loadData routes by action code
 * either to a fetch of the organization's image list or to a multipart image upload. Both paths
 * hand the resulting call to the inherited subscribe with the same action and listener, so the
 * presenter can tell the results apart. Argument positions in objects are fixed by the caller and
 * cast without checks.
 */
package com.ixnetec.partybuilding.module.life.branchpage;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BranchHomePageModule extends ZnzbActivityModule implements IBranchHomePageContract.IBranchHomePageModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
        // Action codes other than the two presenter constants match no case, so nothing is sent
        // and the listener is never called.
        switch (action){
            case BranchHomePagePresenter.ACTION_GET_LIST:
                getList(action,listener,objects);
                break;
            case BranchHomePagePresenter.ACTION_UPLOAD_IMAGE:
                upload(action,listener,objects);
                break;
        }
    }

    private void upload(int action, OnDataChangerListener listener, Object[] objects) {
        // Expected objects layout: [0] an existing image id or an empty string, [1] to [4] string
        // form fields, [5] a local file path. Any other type at these positions throws
        // ClassCastException.
        RequestBody orgAdId                     = RequestBody.create(MediaType.parse("multipart/form-data"), (String) objects[1]);
        RequestBody actionUrl                   = RequestBody.create(MediaType.parse("multipart/form-data"), (String) objects[2]);
        RequestBody siteType                    = RequestBody.create(MediaType.parse("multipart/form-data"), (String) objects[3]);
        RequestBody siteID                      = RequestBody.create(MediaType.parse("multipart/form-data"), (String) objects[4]);


        MultipartBody.Builder builder           = new MultipartBody.Builder();
        // The same path string is both the part's filename and the File to read, and the body is
        // always labelled image/png whatever the file holds.
        builder.addFormDataPart("pics", (String) objects[5], RequestBody.create(MediaType.parse("image/png"), new File((String) objects[5])));
        MultipartBody pics                      = builder.build();

        // An empty objects[0] selects uploadImageEmpty, which sends no id; otherwise the id goes
        // to uploadImage. The label passed to subscribe differs between the two cases.
        if (StringUtils.isEmpty((String) objects[0])){
            subscribe(HttpUtils.getInstance().getApiService().uploadImageEmpty(orgAdId,actionUrl,siteType,siteID,pics),action,listener,"添加支部主页图片");
        }else {
            subscribe(HttpUtils.getInstance().getApiService().uploadImage((String) objects[0],orgAdId,actionUrl,siteType,siteID,pics),action,listener,"更换支部主页图片");
        }
    }

    private void getList(int action, OnDataChangerListener listener, Object[] objects) {
        // objects[0] is the organization id as a String.
        subscribe(HttpUtils.getInstance().getApiService().getOrgImage((String) objects[0]),action,listener,"支部主页图片");
    }
}
