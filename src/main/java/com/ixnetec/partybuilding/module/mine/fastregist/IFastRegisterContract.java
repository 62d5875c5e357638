/*
 * Declares the registration screen's three roles. The view receives the issued SMS code and a
 * success callback, the presenter exposes the code request and registration, and the module adds
 * nothing of its own. Presenter methods take untyped positional parameters that the module casts
 * to String by index.
 */
package com.ixnetec.partybuilding.module.mine.fastregist;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

/**
 * @Description 快速注册
 */
public interface IFastRegisterContract {
    interface IFastRegisterModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IFastRegisterView extends IZnzbActivityContract.IZnzbActivityView<IFastRegisterPresenter> {

        /**
         * 验证码更新
         *
         * @param vcode
         */
        void updateCode(String vcode);

        /**
         * 注册成功
         */
        void success();
    }

    interface IFastRegisterPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IFastRegisterView, IFastRegisterModule> {
        /**
         * 发送验证码
         *
         * @param params
         */
        void getCode(Object... params);

        void register(Object... params);
    }
}
