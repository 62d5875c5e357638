/*
 * Contracts for the MVP layers. The presenter is also the OnDataChangerListener that the model
 * calls back, the view exposes the messages, progress dialog and refresh hooks that the presenter
 * drives, and the model takes an action id, a listener and parameters.
 */
package com.ixnetec.common.mvp.base;

import com.ixnetec.common.rx.OnDataChangerListener;

/**
 * 功能：mvp的基本接口
 */
public interface IBaseContract {
    //P层
    interface IBasePresenter<T extends IBaseView, M extends IBaseModule> extends OnDataChangerListener {
        //绑定视图
        void onAttachView(T view);

        //解绑视图
        void onDetachView();

        //设置M层
        void setModule(M module);

        //开始业务
        void onStart(Object... objects);
    }

    //V层
    interface IBaseView<T extends IBasePresenter> {
        T getPresenter();

        /**
         * BasePresenter.onError calls this for network and generic failures.
         */
        void showError(CharSequence errorTip);

        void showInfo(CharSequence infoTip);

        void showTip(CharSequence tip);

        void showToast(CharSequence toastTip);

        void showProgressDialog(CharSequence message);

        void dismissProgressDialog();

        void setLoadDataLayoutStatus(int status);

        //登录失效
        void tokenError();

        void refreshFast(String token);

        /**
         * BasePresenter.onCompleted calls this after each request ends, whether it succeeded or
         * failed.
         */
        void closeRefreshing();
    }

    //M层
    interface IBaseModule {
        //请求数据
        void requestData(int action, OnDataChangerListener onDataChangerListener, Object... params);
    }
}
