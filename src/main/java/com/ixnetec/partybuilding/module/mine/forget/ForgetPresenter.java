/*
 * Mediates between ForgetActivity and ForgetModule when sending a code. getCode shows a progress
 * dialog and asks the module for data, and onSuccess passes a returned code on to the view.
 */
package com.ixnetec.partybuilding.module.mine.forget;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.fastregist.bean.Code;

/**
 * @describe：注册/找回密码页面
 */
public class ForgetPresenter extends ZnzbActivityPresenter<IForgetContract.IForgetView,
        IForgetContract.IForgetModule> implements IForgetContract.IForgetPresenter {

    /**
     * Action id shared with ForgetModule, which dispatches on it.
     */
    public static final int ACTION_REGISTER_GET_CODE = 1;
    public static final int ACTION_REGISTER = 2;

    @Override
    public void onStart(Object... objects) {
    }

    @Override
    public void onSuccess(int action, Object o) {
        if (action == ACTION_REGISTER_GET_CODE) {
            Code code = (Code) o;
            // Only a reply with code 1 delivers the code to the view; the server message is passed
            // to showError whatever the code is.
            if (code.getCode() == 1) {
                mView.updateCode(code.getVcode());
            }

            showError(code.getMsg());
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
    public void getCode(Object... objects) {
        showProgressDialog("");
        mModule.requestData(ACTION_REGISTER_GET_CODE, this,objects);
    }
}
