/*
 * Declares the presenter, module and view interfaces for the review list. The view gets list,
 * empty and error callbacks, and the presenter takes getList.
 */
package com.ixnetec.partybuilding.module.affairs.review;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;

import java.util.List;

public interface ReviewContract {
    interface IReviewPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IReviewView,IReviewModule> {
        /**
         * The arguments are page, user id, token and org id, in that order.
         */
        void getList(Object... args);
    }
    interface IReviewModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
    interface IReviewView extends IZnzbActivityContract.IZnzbActivityView<IReviewPresenter> {
        void updateList(int action, List<ReviewBean> mList);
        void emptyList();
        void errorList();
    }
}
