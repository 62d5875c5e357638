/*
 * Declares the view, presenter and module roles of the life-circle comment screen.
 * LifeCommentModule casts the presenter's untyped arguments by position, so callers must pass
 * values in the order each API call expects. Results come back to the view as a replaced or
 * appended list, an empty or error state, or a success callback per action.
 */
package com.ixnetec.partybuilding.module.life.comment;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public interface ILifeCommentContract {
    interface ILifeCommentView extends IZnzbActivityContract.IZnzbActivityView<ILifeCommentPresenter> {
        void errorList();

        void empty();

        void updateList(int type, List<Comment> data);

        void success(int type, HttpResult result);
    }

    interface ILifeCommentPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILifeCommentView, ILifeCommentModule> {
        void editLifeComment(Object... objects);

        void getLifeComment(Object... objects);

        void getUserLifeComment(Object... objects);

        void userLike(Object... objects);

        void visitorLike(Object... objects);

        void commend(Object... objects);

        void uncommend(Object... objects);

        void delete(Object... objects);
    }

    interface ILifeCommentModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
