/*
 * Presenter base holding the view and the model. As an OnDataChangerListener it receives the
 * model's results. onError maps a 401 HTTP error to a token error, an IOException to onNetError,
 * and anything else to a generic message, while onCompleted closes the progress dialog and the
 * refresh state.
 */
package com.ixnetec.common.mvp.base;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 功能：P层基类，持有视图和M层；错误统一处理：网络错误交给onNetError，401登录失效
 */
public abstract class BasePresenter<T extends IBaseContract.IBaseView, M extends IBaseContract.IBaseModule>
        implements IBaseContract.IBasePresenter<T, M> {
    //登录失效的http状态码
    public static final int HTTP_TOKEN_ERROR = 401;

    protected T mView;
    protected M mModule;

    @Override
    public void onAttachView(T view) {
        mView = view;
    }

    @Override
    public void onDetachView() {
        // Cancels only when the model extends BaseModule, so pending callbacks stop reaching the
        // view.
        if (mModule instanceof BaseModule) ((BaseModule) mModule).cancel();
    }

    @Override
    public void setModule(M module) {
        mModule = module;
    }

    @Override
    public void onStart(Object... objects) {
    }

    @Override
    public void onError(int action, Throwable throwable) {
        dismissProgressDialog();
        // The 401 check comes first; other failures are then split into IOException and everything
        // else.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == HTTP_TOKEN_ERROR) {
            showToast("登录已失效，请重新登录");
            mView.tokenError();
        } else if (throwable instanceof IOException) {
            onNetError(action, "网络连接失败，请检查网络");
        } else {
            showError("数据加载失败");
        }
    }

    //网络错误
    public void onNetError(int action, String msg) {
        // Subclasses may override this to react per action to connection failures; the default
        // just shows msg.
        showError(msg);
    }

    @Override
    public void onCompleted(int action) {
        dismissProgressDialog();
        mView.closeRefreshing();
    }

    protected void showProgressDialog(CharSequence message) {
        mView.showProgressDialog(message);
    }

    protected void dismissProgressDialog() {
        mView.dismissProgressDialog();
    }

    protected void showToast(CharSequence message) {
        mView.showToast(message);
    }

    protected void showError(CharSequence message) {
        mView.showError(message);
    }
}
