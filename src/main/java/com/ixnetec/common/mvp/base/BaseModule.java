/*
 * Base model layer. requestData hands the action id, listener and parameters to the subclass's
 * loadData, which builds an Observable and passes it to subscribe. subscribe runs the work on the
 * io scheduler, delivers results on the main thread, and records each subscription so cancel can
 * dispose all pending requests at once.
 */
package com.ixnetec.common.mvp.base;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：M层基类。requestData交给loadData，subscribe在io线程请求，在主线程回调监听者
 */
public abstract class BaseModule implements IBaseContract.IBaseModule {
    /**
     * Logger named after the concrete subclass.
     */
    protected final LogUtil log = LogUtil.getLogUtil(getClass(), 1);
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void requestData(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        loadData(action, onDataChangerListener, params);
    }

    protected abstract void loadData(int action, OnDataChangerListener onDataChangerListener, Object... params);

    /**
     * 订阅请求，tag只用于日志
     */
    protected <R> void subscribe(Observable<R> observable, final int action,
                                 final OnDataChangerListener listener, final String tag) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that cancel can stop this request.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(R r) {
                        // Each emitted item is logged with its toString and forwarded, so an
                        // Observable with several items calls onSuccess several times.
                        log.i(tag + " onNext: " + r);
                        if (listener != null) listener.onSuccess(action, r);
                    }

                    @Override
                    public void onError(Throwable e) {
                        log.e(tag + " onError: ", e);
                        if (listener != null) {
                            listener.onError(action, e);
                            // RxJava never calls onComplete after onError, so onCompleted is
                            // called here so the listener's finish step still runs.
                            listener.onCompleted(action);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) listener.onCompleted(action);
                    }
                });
    }

    //取消所有请求
    public void cancel() {
        // clear disposes every subscription but leaves the container usable for new requests.
        mDisposables.clear();
    }
}
