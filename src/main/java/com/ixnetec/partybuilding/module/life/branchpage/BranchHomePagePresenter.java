/*
 * Turns branch home page results into view calls and toasts. getOrgImage and uploadImage tag their
 * requests with ACTION_GET_LIST or ACTION_UPLOAD_IMAGE. The module passes that code back to
 * onSuccess, where the switch decides how to read the HttpResult. Error and completion handling
 * stay with the base presenter.
 */
package com.ixnetec.partybuilding.module.life.branchpage;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class BranchHomePagePresenter extends ZnzbActivityPresenter<IBranchHomePageContract.IBranchHomePageView, IBranchHomePageContract.IBranchHomePageModule> implements IBranchHomePageContract.IBranchHomePagePresenter {
    /**
     * BranchHomePageModule's switch compares against these same constants, so the two classes must
     * use matching values.
     */
    public static final int ACTION_GET_LIST             = 0x05;
    public static final int ACTION_UPLOAD_IMAGE         = 0x06;

    @Override
    public void onSuccess(int action,Object object) {
        switch (action){
            case ACTION_GET_LIST:
                HttpResult list = (HttpResult) object;
                // A code other than 1 on the list request makes no view call at all.
                if (list.getCode() == 1) {
                    // Only the first element of the data list is shown. A null or empty list
                    // passes null to updateInfo.
                    if (list.getData()==null || ((List) list.getData()).size() <= 0){
                        mView.updateInfo(null);
                    }else {
                        mView.updateInfo((BranchPageInfo)((List) list.getData()).get(0));
                    }

                }
                break;
            case ACTION_UPLOAD_IMAGE:
                HttpResult result = (HttpResult) object;
                // Any code other than 1 toasts the server's message. The success toast text is the
                // same whether the request added an image or replaced one.
                if (result.getCode() == 1) {
                    showToast("更换支部主页图片成功");
                }else {
                    showToast(result.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int action,Throwable throwable) {
        super.onError(action,throwable);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void getOrgImage(Object... objects) {
        mModule.requestData(ACTION_GET_LIST, this, objects);
    }

    @Override
    public void uploadImage(Object... objects) {
        // The dialog is shown before the request is handed to the module, so it is already up
        // while the upload runs.
        showProgressDialog("");
        mModule.requestData(ACTION_UPLOAD_IMAGE, this, objects);
    }


}
