/*
 * Declares the module, presenter and view roles for the review detail screen. The presenter's
 * getDetail forwards untyped arguments to the module, and the view receives the parsed ReviewBean
 * through updateInfo.
 */
package com.ixnetec.partybuilding.module.affairs.review.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;

public interface ReviewDetailContract {

    interface IReviewDetailModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IReviewDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ReviewDetailContract.IReviewDetailView, ReviewDetailContract.IReviewDetailModule> {
        /**
         * Arguments are untyped; ReviewDetailModule casts them as an int followed by two Strings,
         * in that order.
         */
        void getDetail(Object... args);

    }

    interface IReviewDetailView extends IZnzbActivityContract.IZnzbActivityView<ReviewDetailContract.IReviewDetailPresenter> {

        void updateInfo(ReviewBean detailBean);
    }
}
