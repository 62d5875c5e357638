/*
 * Declares the lecture list's view callbacks, the presenter's single load entry point and a module
 * type with no extra methods. These tie LectureFragment, LecturePresenter and LectureModule
 * together through the shared base contract.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.lecture.bean.LectureBean;

import java.util.List;

public class LectureContract {
    interface ILectureView extends IZnzbFragmentContract.IZnzbFragmentView<ILecturePresenter> {
        void updateList(int action, List<LectureBean> data);

        void emptyList();

        void errorList();
    }

    interface ILecturePresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<ILectureView, ILectureModule> {
        void loadData(Object... params);
    }

    interface ILectureModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }
}
