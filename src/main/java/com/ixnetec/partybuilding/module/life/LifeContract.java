package com.ixnetec.partybuilding.module.life;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;

/**
 * Contract of the party-circle tab: whether the signed-in user may publish (getLimit).
 */
public class LifeContract {
    interface ILifeView extends IZnzbFragmentContract.IZnzbFragmentView<ILifePresenter> {
        void updateLimit(LifeLimitInfo info);
    }

    interface ILifePresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<ILifeView, ILifeModule> {
        void loadLimit(Object... params);
    }

    interface ILifeModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }
}
