package com.ixnetec.common.rx;

/**
 * 功能：请求结果回调，action区分同一监听者的不同请求
 */
public interface OnDataChangerListener {
    //请求成功
    void onSuccess(int action, Object result);

    //请求失败
    void onError(int action, Throwable throwable);

    //请求结束
    void onCompleted(int action);
}
