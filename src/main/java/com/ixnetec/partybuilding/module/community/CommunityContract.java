/*
 * Defines the presenter, view and module roles for a fragment screen in the community module. The
 * presenter has five request methods that take untyped argument lists. The view gets its results
 * through four typed callbacks: ActivityInfo, a list of CommunityInfo, SubDataBean and StudyBean.
 * The module role adds nothing to its base.
 */
package com.ixnetec.partybuilding.module.community;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.bean.ActivityInfo;
import com.ixnetec.partybuilding.module.community.bean.CommunityInfo;
import com.ixnetec.partybuilding.module.study.StudyBean;
import com.ixnetec.partybuilding.module.study.SubDataBean;

import java.util.List;

public class CommunityContract {

    /**
     * Interfaces nested in a class with no access modifier are package-private, so only classes in
     * this package can implement or refer to them.
     */
    interface ICommunityPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<ICommunityView, ICommunityModule>{
        void loadRelate(Object... args);

        void loadNodeData(Object... args);

        void checkSubData(Object...args);

        void studyList(Object... args);

        void addPoint(Object... args);
    }

    interface ICommunityView extends IZnzbFragmentContract.IZnzbFragmentView<ICommunityPresenter>{
        void updateRelate(ActivityInfo activityInfo);

        void updateNodeList(List<CommunityInfo> list);
        void updateSub(SubDataBean subData);

        void updateStudy(StudyBean studyBean);
    }

    interface ICommunityModule extends IZnzbFragmentContract.IZnzbFragmentModule{}
}
