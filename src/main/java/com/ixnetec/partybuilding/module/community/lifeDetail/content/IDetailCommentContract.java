/*
 * Declares the three roles of the comment screen: the view callbacks DetailCommentFragment
 * implements, the request methods DetailCommentPresenter implements, and a module type that adds
 * nothing to its base. The presenter methods take untyped varargs, so argument order is an
 * agreement between the fragment that builds them and DetailCommentModule, which reads them by
 * position.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;

import java.util.List;

public interface IDetailCommentContract {
    interface IDetailCommentView extends IZnzbFragmentContract.IZnzbFragmentView<IDetailCommentPresenter>{
        void success(int action);

        void empty();

        void error();

        /**
         * action tells whether data replaces the list or is appended; data may be null or empty
         * for a MORE page.
         */
        void updateList(int action, List<Comment> data);
    }

    interface IDetailCommentPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IDetailCommentView,IDetailCommentModule>{
         void getComment(Object... params);
         void getUserComment(Object... params);
         void visitorLike(Object... params);
         void userLike(Object... params);
         void deleteComment(Object... params);
         void addComment(Object... params);
         void commend(Object... params);
         void uncommend(Object... params);

    }

    interface IDetailCommentModule extends IZnzbFragmentContract.IZnzbFragmentModule{
    }
}
