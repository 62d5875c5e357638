/*
 * Declares the view, presenter and module contracts for the self-evaluation comment page. The
 * presenter takes loosely typed varargs requests from the view and reports back through the view
 * callbacks.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfListBean;

import java.util.List;

public interface SelfCommentContract {
    interface ISelfCommentView extends IZnzbActivityContract.IZnzbActivityView<ISelfCommentPresenter> {

        void updateList(int type, List<SelfListBean> list);//更新列表

        void emptyList();// 空

        void errorList();// 错误

        void updateSelf(SelfBean bean);

        void onSuccess();


    }

    interface ISelfCommentPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ISelfCommentView, ISelfCommentModule> {

        /**
         * Arguments are untyped varargs, so a wrong count or type shows up only as a cast failure
         * further down the chain.
         */
        void getList(Object... args);

        void getDemocratic(Object... args);

        void postComment(Object... args);

    }

    interface ISelfCommentModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
