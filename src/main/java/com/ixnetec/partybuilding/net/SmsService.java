package com.ixnetec.partybuilding.net;

import com.ixnetec.partybuilding.module.mine.fastregist.bean.Code;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 短信验证码接口
 */
public interface SmsService {
    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param type   1注册 2找回密码
     * @param time   时间
     * @param sign   密匙
     * @return 验证码
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<Code> sendSms(@Field("mobile") String mobile,
                             @Field("type") String type,
                             @Field("time") String time,
                             @Field("sign") String sign);
}
