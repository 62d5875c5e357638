/*
 * MVP contract for the document-upload screen. The presenter's four requests take untyped varargs,
 * so caller and presenter must agree on argument order. The view receives a submitted record
 * through success, review results through updateResult, and stored upload records, tagged with the
 * request type, through updateInfo.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

import java.util.List;

public interface IUploadImageContract {

    interface IUploadImageModule extends IZnzbActivityContract.IZnzbActivityModule{

    }


    interface IUploadImagePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IUploadImageView, IUploadImageModule>{

        void getStepInfoList(Object ...args);

        void getStateInfo(Object ...args);

        void getState(Object ...args);

        void submit(Object ...args);

    }

    interface IUploadImageView extends IZnzbActivityContract.IZnzbActivityView<IUploadImagePresenter>{

        void success(UploadInfoBean uploadInfoBean);

        void updateResult(List<UploadResultBean> uList);

        void updateInfo(int type, List<UploadInfoBean> list);

    }
}
