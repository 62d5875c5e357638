/*
 * Defines the comment screen's three roles. The view asks the presenter to list, like, delete,
 * recommend or un-recommend comments, and the presenter answers through the view methods. The
 * module interface adds nothing beyond its base.
 */
package com.ixnetec.partybuilding.module.index.commend;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;

import java.util.List;

public interface CommendContract {

    interface ICommendPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ICommendView, ICommendModule> {

        /**
         * CommendActivity passes the page number and then the user id, and CommendModule casts
         * them in that order.
         */
        void getList(Object... objects);

        //用户点赞
        void userLike(Object... objects);

        //未登录点赞
        void visitorLike(Object... objects);

        /**
         * Expects a String array of ids, then the user id, token, timestamp and sign.
         */
        void delete(Object... objects);

        /**
         * Expects the comment id, user id, token, timestamp, sign and community id, in that order;
         * uncommend takes the same arguments.
         */
        void commend(Object... objects);

        void uncommend(Object... objects);
    }

    interface ICommendView extends IZnzbActivityContract.IZnzbActivityView<ICommendPresenter> {

        void updateList(int type, List<Comment> list);

        void emptyList();

        void errorList();

        //操作成功
        void successLike(int type);
    }

    interface ICommendModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
