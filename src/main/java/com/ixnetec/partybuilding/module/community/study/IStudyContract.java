/*
 * Declares the view, presenter and module roles of the topic-study screen, binding them to the
 * app's base activity contract so the presenter is typed by both its view and its module.
 */
package com.ixnetec.partybuilding.module.community.study;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.study.bean.StudyInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public interface IStudyContract {

    interface IStudyView extends IZnzbActivityContract.IZnzbActivityView<IStudyPresenter> {
        void updateData(int action, HttpResult<List<StudyInfo>> result);
        void success(HttpResult result);
    }

    interface IStudyPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IStudyView, IStudyModule> {
        /**
         * Arguments are untyped varargs: StudyModule casts them by position, so callers must pass
         * them in the order and types its matching method reads.
         */
        void getStudyData(Object... args);
        void remember(Object... args);
        void unremember(Object... args);
        void updateCard(Object... args);
    }

    interface IStudyModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
