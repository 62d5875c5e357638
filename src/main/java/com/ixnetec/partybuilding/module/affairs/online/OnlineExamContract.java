/*
 * Declares the module, presenter and view roles of the assessment screen on top of the shared base
 * contract, so each side depends only on these interfaces.
 */
package com.ixnetec.partybuilding.module.affairs.online;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;

import java.util.List;

public interface OnlineExamContract {

    interface IOnlineExamModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface IOnlineExamPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<OnlineExamContract.IOnlineExamView,OnlineExamContract.IOnlineExamModule>{
        /**
         * The arguments are passed through to the module, which reads the first one as the
         * organisation id.
         */
        void getDetail(Object ...obj);
    }

    interface IOnlineExamView extends IZnzbActivityContract.IZnzbActivityView<OnlineExamContract.IOnlineExamPresenter>{
        void updateDetail(List<OnlineExamBean> data);
    }
}
