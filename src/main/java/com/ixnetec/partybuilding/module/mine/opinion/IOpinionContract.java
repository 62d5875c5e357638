/*
 * Contract for the feedback screen; the presenter calls the view's success once the server accepts
 * the submitted opinion.
 */
package com.ixnetec.partybuilding.module.mine.opinion;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface IOpinionContract {

    interface IOpinionView extends IZnzbActivityContract.IZnzbActivityView<IOpinionPresenter>{

        void success();
    }

    interface IOpinionPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IOpinionView, IOpinionModule>{

        void opinion(Object... arg);
    }

    interface IOpinionModule extends IZnzbActivityContract.IZnzbActivityModule{

    }

}
