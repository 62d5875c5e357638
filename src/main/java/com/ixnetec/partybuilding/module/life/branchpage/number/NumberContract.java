/*
 * Declares the member list screen's three roles. The presenter loads leaders through loadData and
 * member pages through loadDataMumber. The view receives leaders through update and member pages
 * through updateStaff, where the action code tells a refresh from a load-more; it also has empty
 * and error hooks. The interfaces have package access, so only types in this package can implement
 * them.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number;

import com.ixnetec.partybuilding.base.IZnzbFragmentContract;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.LeaderBean;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;

import java.util.List;

public class NumberContract {
    interface INumberModule extends IZnzbFragmentContract.IZnzbFragmentModule {

    }

    interface INumberView extends IZnzbFragmentContract.IZnzbFragmentView<INumberPresenter> {
        /**
         * 更新组织领导成员或则其他时，使用该方法
         * @param list
         */
        void update(List<LeaderBean> list);

        /**
         * 更新非组织领导成员或则其他
         */
        void updateStaff(int action,List<NumberBean> title);

        /**
         * 当数据为空时，使用该方法
         */
        void empty();

        /**
         * 当发生错误时，使用该方法
         */
        void error();
    }

    /**
     * loadData takes the organization id. loadDataMumber takes the organization id and then the
     * page number, and page 1 selects the refresh action.
     */
    interface INumberPresenter extends IZnzbFragmentContract.IZnzbFragmentPresenter<INumberView, INumberModule> {
        /**
         * 加载组织领导列表时用该方法
         * @param objects
         */
        void loadData(Object... objects);

        /**
         * 加载数据时用该方法
         * @param objects
         */
        void loadDataMumber(Object... objects);
    }
}
