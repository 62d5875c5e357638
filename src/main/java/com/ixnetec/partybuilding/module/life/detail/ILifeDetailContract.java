/*
 * Declares the model-view-presenter contract for the post detail screen. Presenter actions take
 * untyped varargs, so only the caller and the presenter fix the order and types of the arguments.
 * The view gets the loaded post through updateDetail, a message code with the server result
 * through success, and a bare error signal.
 */
package com.ixnetec.partybuilding.module.life.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;
import com.ixnetec.partybuilding.net.HttpResult;

public interface ILifeDetailContract {
    interface ILifeDetailModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface ILifeDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILifeDetailView, ILifeDetailModule> {
        public void getDetail(Object... objects);

        public void like(Object... objects);

        public void commend(Object... objects);

        public void uncommend(Object... objects);

        public void delete(Object... objects);

        public void addRead(Object... objects);

    }

    interface ILifeDetailView extends IZnzbActivityContract.IZnzbActivityView<ILifeDetailPresenter> {
        void updateDetail(LifeInfoBean data);

        void success(int msgCode, HttpResult result);

        void error();
    }
}
