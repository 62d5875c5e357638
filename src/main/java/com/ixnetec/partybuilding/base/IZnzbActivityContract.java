/*
 * Declares the activity MVP view, module and presenter interfaces, each extending its base
 * counterpart unchanged. The generic bounds tie a view to its presenter and a presenter to its
 * view and module.
 */
package com.ixnetec.partybuilding.base;

import com.ixnetec.common.mvp.activity.IBaseActivityContract;

public interface IZnzbActivityContract {

    interface IZnzbActivityView<T extends IZnzbActivityPresenter> extends IBaseActivityContract.IBaseActivityView<T> {

    }

    interface IZnzbActivityModule extends IBaseActivityContract.IBaseActivityModule {

    }

    interface IZnzbActivityPresenter<T extends IZnzbActivityView, M extends IZnzbActivityModule> extends
            IBaseActivityContract.IBaseActivityPresenter<T, M> {

    }

}
