/*
 * Declares the model-view-presenter contract for the profile screen: the presenter takes
 * positional variadic arguments for saving the profile and uploading an avatar, and answers
 * through the view's success and upload-success callbacks.
 */
package com.ixnetec.partybuilding.module.mine.info;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.cons.UpLoadImageInfo;

public interface IInfoContract {

    interface IInfoModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IInfoView extends IZnzbActivityContract.IZnzbActivityView<IInfoPresenter> {

        void success();

        void upLoadImageSuccess(UpLoadImageInfo upLoadImageInfo);

    }

    interface IInfoPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IInfoView, IInfoModule> {

        void updateUserInfo(Object... obj);

        void upLoadImage(Object... obj);
    }
}
