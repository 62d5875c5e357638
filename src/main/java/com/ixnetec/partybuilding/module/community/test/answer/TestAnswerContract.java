/*
 * Declares the view, presenter and model contracts for submitting test answers: the presenter
 * forwards the request array to the model and hands the server reply to the view.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class TestAnswerContract {

    interface ITestAnswerView extends IZnzbActivityContract.IZnzbActivityView<ITestAnswerPresenter> {
        /**
         * 更新试题结果
         *
         * @param data 数据
         */
        void updateResult(HttpResult<TestResultBean> data);
    }

    /**
     * postResult's arguments must come in the seven-slot order that TestAnswerModule.loadData
     * casts.
     */
    interface ITestAnswerPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ITestAnswerView, ITestAnswerModule> {
        /**
         * 提交试题结果
         */
        void postResult(Object... requests);
    }

    interface ITestAnswerModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
