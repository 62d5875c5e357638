/*
 * Groups the presenter, model and view roles for posting a party-life comment: the presenter
 * submits the comment, and the view is told when the post succeeded.
 */
package com.ixnetec.partybuilding.module.community.lifecomment;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

/**
 * 党建生活评论
 */
public interface ILifeCommentContract {

    interface ILifeCommentPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILifeCommentView, ILifeCommentModule>{


        /**
         * The argument order is positional and must match the indexes that LifeCommentModule
         * reads.
         */
        void submitComment(Object... params);
    }

    interface ILifeCommentModule extends IZnzbActivityContract.IZnzbActivityModule{

    }

    interface ILifeCommentView extends IZnzbActivityContract.IZnzbActivityView<ILifeCommentPresenter>{


        void success();
    }
}
