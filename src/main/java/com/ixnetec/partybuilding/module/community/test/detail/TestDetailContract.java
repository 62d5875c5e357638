/*
 * Declares the view, presenter and model contracts for loading one online test's detail; the
 * presenter requests it and the view receives the parsed TestDetailBean.
 */
package com.ixnetec.partybuilding.module.community.test.detail;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestDetailBean;

public interface TestDetailContract {
    interface ITestDetailView extends IZnzbActivityContract.IZnzbActivityView<ITestDetailPresenter> {
        /**
         * 更新数据
         *
         * @param data 数据
         */
        void updateDetail(TestDetailBean data);
    }

    /**
     * getDetail expects the test id as an Integer and then the user id as a String, the order
     * TestDetailModule casts.
     */
    interface ITestDetailPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ITestDetailView, ITestDetailModule> {
        /**
         * 获取在线测试详情
         */
        void getDetail(Object...request);

    }

    interface ITestDetailModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
