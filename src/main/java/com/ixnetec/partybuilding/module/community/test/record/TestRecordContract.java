/*
 * Declares the three roles of the test record screen. The view receives a page of results or an
 * empty signal, the presenter fetches a page, and the module adds nothing to its base contract.
 */
package com.ixnetec.partybuilding.module.community.test.record;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public interface TestRecordContract {
    interface ITestRecordView extends IZnzbActivityContract.IZnzbActivityView<ITestRecordPresenter> {
        void updateList(int action, HttpResult<List<TestResultBean>> data);

        void empty();
    }

    interface ITestRecordModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface ITestRecordPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ITestRecordView, ITestRecordModule> {
        /**
         * The parameters are positional: test id, page, user id.
         */
        void getList(Object... params);
    }
}
