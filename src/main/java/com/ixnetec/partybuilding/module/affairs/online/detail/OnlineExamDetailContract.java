/*
 * Declares the view, presenter and module roles of the assessment detail screen on top of the
 * shared base contract. The view only receives the statistics list, the presenter's getDetail
 * takes the organisation id first, and the module adds nothing.
 */
package com.ixnetec.partybuilding.module.affairs.online.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.OnlineExamBean;

import java.util.List;

public interface OnlineExamDetailContract {

    interface IOnlineExamDetailView extends IZnzbActivityContract.IZnzbActivityView<IOnlineExamDetailPresenter>{

        void updateList(List<OnlineExamBean> list);
    }

    interface IOnlineExamDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IOnlineExamDetailView, IOnlineExamDetailModule>{

        void getDetail(Object... objects);
    }

    interface IOnlineExamDetailModule extends IZnzbActivityContract.IZnzbActivityModule{

    }
}
