/*
 * Declares the three roles of the comment screen: the module that runs requests, the view that
 * shows results and the presenter between them, each based on the matching base contract.
 * Presenter methods take untyped argument arrays and pass them on to the module. The view gets
 * list pages, empty and error states, and success callbacks keyed by action code.
 */
package com.ixnetec.partybuilding.module.index.comment;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public interface ICommentContract {

    interface ICommentModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface ICommentView extends IZnzbActivityContract.IZnzbActivityView<ICommentPresenter> {

        /**
         * what tells a first page apart from a load-more page, and data may be null or empty for a
         * load-more page.
         */
        void updateList(int what, List<Comment> data);

        void errorList();

        void empty();

        /**
         * Gets the whole reply of a successful edit, whose data is an Integer.
         */
        void successComment(HttpResult result);

        /**
         * action is the presenter code of the like, delete, commend or uncommend request that
         * succeeded.
         */
        void successLike(int action);
    }

    interface ICommentPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ICommentView, ICommentModule> {

        void getComment(Object... args);

        void getUserComment(Object... args);

        void editComment(Object... args);

        void visitorLike(Object... args);

        void userLike(Object... args);

        void delete(Object... args);

        void commend(Object... args);

        void uncommend(Object... args);
    }
}
