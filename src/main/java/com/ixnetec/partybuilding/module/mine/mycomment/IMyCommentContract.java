/*
 * Declares the comment-list screen's view, presenter and module as nested interfaces on the app's
 * base contract. The view learns results through updateList, success, empty or error. The
 * presenter's getComment and deleteComment take positional Object arguments, which MyCommentModule
 * casts.
 */
package com.ixnetec.partybuilding.module.mine.mycomment;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.mycomment.bean.MyComment;

import java.util.List;

public interface IMyCommentContract {

    interface IMyCommentModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IMyCommentView extends IZnzbActivityContract.IZnzbActivityView<IMyCommentPresenter> {

        void updateList(int action, List<MyComment> data);

        void success();

        void empty();

        void error();
    }

    interface IMyCommentPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IMyCommentView, IMyCommentModule> {

        void getComment(Object... args);

        void deleteComment(Object... args);

    }

}
