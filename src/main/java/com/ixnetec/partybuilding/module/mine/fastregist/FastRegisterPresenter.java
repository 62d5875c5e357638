/*
 * Runs the two registration requests and passes their results to the view. getCode and register
 * each show a progress dialog and hand their parameters to the module under their own action
 * constant. onSuccess branches on that same constant to decide how to read the reply.
 */
package com.ixnetec.partybuilding.module.mine.fastregist;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.fastregist.bean.Code;
import com.ixnetec.partybuilding.net.HttpResult;

public class FastRegisterPresenter extends ZnzbActivityPresenter<IFastRegisterContract.IFastRegisterView, IFastRegisterContract.IFastRegisterModule> implements IFastRegisterContract.IFastRegisterPresenter {
    /**
     * Action ids shared with FastRegisterModule's switch. Each id selects exactly one request
     * there and one reply branch here.
     */
    public static final int ACTION_REGISTER_GET_CODE = 1;
    public static final int ACTION_REGISTER = 2;

    @Override
    public void onSuccess(int action, Object o) {
        switch (action) {
            case ACTION_REGISTER_GET_CODE:
                // The code reply is a Code object. On code 1 its vcode goes to the view, which
                // keeps it for local comparison with what the user types.
                Code code = (Code) o;
                if (code.getCode() == 1) {
                    mView.updateCode(code.getVcode());
                }
                showError(code.getMsg());
                break;
            case ACTION_REGISTER:
                HttpResult result = (HttpResult) o;
                // Register replies are HttpResult objects: code 1 closes the screen through
                // success, and any other code shows the server's message.
                if (result.getCode() == 1) {
                    mView.success();
                } else {
                    showError(result.getMsg());
                }
                break;
            default:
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
    public void onStart(Object... params) {

    }

    @Override
    public void getCode(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_REGISTER_GET_CODE, this, params);
    }

    @Override
    public void register(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_REGISTER, this, params);
    }
}
