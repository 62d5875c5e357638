/*
 * Declares the presenter, module and view roles for the integral screen. The presenter loads the
 * menu and the ranking data, and the view receives the results through its update, empty and error
 * callbacks.
 */
package com.ixnetec.partybuilding.module.community.integral.content;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;

public class IntegralContract {

    /** ui表现层 */
    interface IIntegralPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<IIntegralView, IIntegralModule>{

        /**
         * Both loaders take untyped varargs, so the caller and the implementation must agree on
         * the order and types of the arguments.
         */
        void loadMenu(Object... objects);

        void loadRangData(Object... objects);
    }

    /** 填充数据模型层 */
    interface IIntegralModule extends IZnzbFragmentContract.IZnzbFragmentModule{


    }

    /** 页面展示层  */
    interface IIntegralView extends IZnzbFragmentContract.IZnzbFragmentView<IIntegralPresenter>{

        void updateMenu(MenuInfo menuInfo);

        void updateRangList(IntegralInfo info);

        void updateRangListMore(IntegralInfo info);

        void empty();

        void errorList();
    }
}
