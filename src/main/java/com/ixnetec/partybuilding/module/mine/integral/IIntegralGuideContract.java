/*
 * Declares the view, presenter and module roles for the points-guide screen. The view gets the
 * whole HttpResult rather than just the list, so it can also read the total point count.
 */
package com.ixnetec.partybuilding.module.mine.integral;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public interface IIntegralGuideContract {

    interface IIntegralGuideView extends IZnzbActivityContract.IZnzbActivityView<IIntegralGuidePresenter> {
        void updateList(HttpResult<List<IntegralGuideBean>> integralGuideBeanHttpResult);
    }

    interface IIntegralGuidePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IIntegralGuideView, IIntegralGuideModule> {
        void getRecord(Object... params);
    }

    interface IIntegralGuideModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
