/*
 * Turns the registration presenter's requests into network calls. loadData chooses the call by
 * action: ACTION_REGISTER_GET_CODE goes to the SMS service's sendSms, ACTION_REGISTER goes to the
 * API's registerInfo, and any other action does nothing. Both calls pass four positional String
 * parameters in the order the activity built them and subscribe the listener under a label.
 */
package com.ixnetec.partybuilding.module.mine.fastregist;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class FastRegisterModule extends ZnzbActivityModule implements IFastRegisterContract.IFastRegisterModule {

    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        switch (action) {
            case FastRegisterPresenter.ACTION_REGISTER_GET_CODE:
                getCode(action, onDataChangerListener, params);
                break;
            case FastRegisterPresenter.ACTION_REGISTER:
                register(action, onDataChangerListener, params);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        // params are phone, type flag, time and sign, each cast to String in that order.
        subscribe(HttpUtils.getInstance().getSmsService().sendSms((String) params[0], (String) params[1], (String) params[2], (String) params[3]), action, onDataChangerListener, "发送验证码");
    }

    /**
     * 注册
     */
    private void register(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        // params are phone, RSA-encrypted password, time and sign.
        subscribe(HttpUtils.getInstance().getApiService().registerInfo((String) params[0], (String) params[1], (String) params[2], (String) params[3]), action, onDataChangerListener, "注册");
    }
}
