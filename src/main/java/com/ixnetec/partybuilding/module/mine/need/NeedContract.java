/*
 * Declares the view, module and presenter roles of the need list screen on top of the shared
 * fragment contract. The presenter loads the list with getList, and in NeedPresenter each response
 * leads to exactly one of updateList, emptyList or errorList.
 */
package com.ixnetec.partybuilding.module.mine.need;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.TodoBean;

import java.util.List;

public interface NeedContract {

    interface INeedView extends IZnzbFragmentContract.IZnzbFragmentView<INeedPresenter> {
        void updateList(List<TodoBean> list);
        void emptyList();
        void errorList();
    }

    interface INeedModule extends IZnzbFragmentContract.IZnzbFragmentModule {
    }

    interface INeedPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<INeedView, INeedModule> {
        void getList(Object... objects);
    }

}
