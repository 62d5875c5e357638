/*
 * Groups the view, presenter and module interfaces of the session list screen. The presenter's
 * methods take positional varargs, and the module reads them by index, so callers must keep the
 * order the module expects. The module interface adds nothing to its base.
 */
package com.ixnetec.partybuilding.module.affairs.middle;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;

import java.util.List;

public interface MiddleStudyContract {
    interface IMiddleStudyView extends IZnzbActivityContract.IZnzbActivityView<IMiddleStudyPresenter> {

        void updateList(int getType, List<SessionsBean> t);

        void emptyList();

        void errorList();

        void updateModel(SessionsDetailBean data);

    }

    interface IMiddleStudyPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IMiddleStudyView, IMiddleStudyModule> {
        void getList(Object... objects);

        void getMiddleList(Object... objects);
    }

    interface IMiddleStudyModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
