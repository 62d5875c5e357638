/*
 * Drives the review statistics screen: each public load method asks the module for data under one
 * action code, and all except loadBranch first show a progress dialog. onSuccess switches on that
 * same code, casts the result and pushes it to the view. A response code of 1 counts as success.
 * On any other code the action decides what happens: the server message is shown, an error hook is
 * called, or the response is dropped.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.review.bean.StatisticsReviewResult;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class StatisticsReviewPresenter extends
        ZnzbActivityPresenter<StatisticsReviewContract.IStatisticsReviewView,
                StatisticsReviewContract.IStatisticsReviewModule> implements StatisticsReviewContract.IStatisticsReviewPresenter {
    /**
     * The module's dispatch switch uses these same four codes, and both sides choose behaviour by
     * value alone, so the codes must stay distinct.
     */
    public static final int ACTION_GET_ORG = 14;
    public static final int ACTION_SEND_TIP = 15;
    public static final int ACTION_GET_BRANCH = 16;
    public static final int ACTION_GET_MENU = 13;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case ACTION_GET_ORG:
                // The cast assumes the module produced a StatisticsReviewResult for this code; a
                // non-1 code here updates nothing and shows no message.
                StatisticsReviewResult bean = (StatisticsReviewResult) result;
                if (bean.getCode() == 1) {
                    mView.updateList(bean);
                }
                break;
            case ACTION_SEND_TIP:
                HttpResult tip = (HttpResult) result;
                if (tip.getCode() == 1) {
                    mView.success();
                }else {
                    showToast(tip.getMsg());
                }
                break;
            case ACTION_GET_BRANCH:
                HttpResult branchResult = (HttpResult) result;
                if (branchResult.getCode() == 1) {
                    // A successful response with null data leaves the branch list untouched rather
                    // than clearing it.
                    if (branchResult.getData() != null) {
                        mView.updateBranchList((List) branchResult.getData());
                    }
                } else {
                    mView.errorBranch();
                }
                break;
            case ACTION_GET_MENU:
                StatisticsSanBean menu = (StatisticsSanBean) result;
                if (menu.getCode() == 1) {
                    mView.updateMenu(menu);
                } else {
                    showToast(menu.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable error) {
        super.onError(requestCode, error);
    }

    @Override
    public void onCompleted(int requestCode) {
        super.onCompleted(requestCode);
    }

    @Override
    public void loadData(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_ORG, this, args);
    }

    @Override
    public void loadMenu(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_MENU, this, args);
    }

    @Override
    public void sendTip(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_SEND_TIP, this, args);
    }

    @Override
    public void loadBranch(Object... args) {
        // Unlike the other load methods, this one opens no progress dialog.
        mModule.requestData(ACTION_GET_BRANCH, this, args);
    }
}
