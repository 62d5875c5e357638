/*
 * Sends the SMS verification-code request for the forgot-password screen through the SMS service
 * obtained from HttpUtils. The resulting observable is passed to the base class's subscribe
 * together with the caller's listener.
 */
package com.ixnetec.partybuilding.module.mine.forget;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import io.reactivex.Observable;

/**
 * @describe：注册/找回密码页面M层
 */
public class ForgetModule extends ZnzbActivityModule implements IForgetContract.IForgetModule{

    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... objects) {
        // Only the get-code action is handled; any other action is ignored.
        if (action == ForgetPresenter.ACTION_REGISTER_GET_CODE) {
            getCode(action, onDataChangerListener ,objects);
        }
    }

    private void getCode(int action, OnDataChangerListener onDataChangerListener ,Object... objects){
        // Arguments are read by position as mobile, type, time and token; fewer than four throws,
        // and any argument that is not a String fails the cast.
        String mobile = (String) objects[0];
        String type = (String) objects[1];
        String time = (String) objects[2];
        String token = (String) objects[3];

        Observable smsService = HttpUtils.getInstance()
                .getSmsService()
                .sendSms(mobile, type, time, token);

        subscribe(smsService, action, onDataChangerListener, "发送验证码");
    }
}
