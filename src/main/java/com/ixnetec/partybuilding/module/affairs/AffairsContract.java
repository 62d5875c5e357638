/*
 * Declares the module, presenter and view roles of the affairs screen. The presenter's loadData
 * starts a request, and the view receives the resulting OnlineExamBean list through updateList.
 */
package com.ixnetec.partybuilding.module.affairs;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;

import java.util.List;

public class AffairsContract {
    interface IAffairsModule extends IZnzbFragmentContract.IZnzbFragmentModule {
    }

    interface IAffairsPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IAffairsView, IAffairsModule> {
        void loadData(Object... objects);
    }

    interface IAffairsView extends IZnzbFragmentContract.IZnzbFragmentView<IAffairsPresenter> {
        void updateList(List<OnlineExamBean> data);
    }
}
