package com.ixnetec.common.mvp.activity;

import com.ixnetec.common.mvp.base.IBaseContract;

/**
 * 功能：Activity的基本mvp的基类
 */

public interface IBaseActivityContract {
    //统一的位P的接口
    public interface IBaseActivityPresenter<T extends IBaseActivityView, M extends IBaseActivityModule>
            extends IBaseContract.IBasePresenter<T, M> {
    }

    //统一位V层的接口
    public interface IBaseActivityView<T extends IBaseActivityPresenter>
            extends IBaseContract.IBaseView<T> {
        //关闭当前界面
        void finish();
    }

    //统一的M层的接口
    public interface IBaseActivityModule extends IBaseContract.IBaseModule {
    }
}
