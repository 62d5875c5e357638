/*
 * Declares the view, presenter and module roles of the forgot-password screen; the presenter's
 * getCode takes phone, type, time and token in that order, and the view receives the code through
 * updateCode.
 */
package com.ixnetec.partybuilding.module.mine.forget;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

/**
 * @describe：忘记密码页面 V-P-M的接口
 */
public interface IForgetContract {

    interface IForgetView extends IZnzbActivityContract.IZnzbActivityView<IForgetPresenter>{

        void updateCode(String code);
    }

    interface IForgetPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IForgetView, IForgetModule> {
        void getCode(Object... objects);
    }

    interface IForgetModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
