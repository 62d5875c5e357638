/*
 * Connects the publish view to PublishModule: add and addVideo show a progress dialog and request
 * the picture or video post, while getToken requests the upload token without a dialog. onSuccess
 * casts each result by action and treats code 1 as success, passing it to the view. Failed posts
 * show the server message as a toast, and a failed token lookup is dropped silently. Errors and
 * completion are left to the base presenter.
 */
package com.ixnetec.partybuilding.module.life.publish;

import com.google.gson.JsonObject;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class PublishPresenter extends ZnzbActivityPresenter<IPublishContract.ICommentView, IPublishContract.ICommentModule>
        implements IPublishContract.ICommentPresenter {

   /**
    * These codes are what PublishModule.loadData switches on, so a new action needs a case in both
    * classes.
    */
   public static final int ACTION_ADD_COMMENT = 1;
   public static final int ACTION_GET_TOKEN = 2;
   public static final int ACTION_ADD_COMMENT_VIDEO = 3;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        switch (action) {
            case ACTION_ADD_COMMENT:
                HttpResult<String> result_ = (HttpResult<String>) object;
                if (result_.getCode() == 1) {
                    mView.success(result_);
                } else {
                    showToast(result_.getMsg());
                }
                break;
            case ACTION_GET_TOKEN:
                HttpResult<JsonObject> result = (HttpResult<JsonObject>) object;
                if (result.getCode() == 1) {
                    mView.updateToken(result.getData());
                }
                break;
            case ACTION_ADD_COMMENT_VIDEO:
                HttpResult<String> result_video = (HttpResult<String>) object;

                if (result_video.getCode() == 1) {
                    mView.success(result_video);
                } else {
                    showToast(result_video.getMsg());
                }

                break;
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    @Override
    public void add(Object... params){
        showProgressDialog("");
        // params are passed through unchanged and must match the order PublishModule.addCircle
        // reads: title, content, then the path list.
        mModule.requestData(ACTION_ADD_COMMENT, this, params);
    }

    @Override
    public void addVideo(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_ADD_COMMENT_VIDEO, this, params);
    }

    @Override
    public void getToken(Object... params){
        mModule.requestData(ACTION_GET_TOKEN, this, params);
    }
}
