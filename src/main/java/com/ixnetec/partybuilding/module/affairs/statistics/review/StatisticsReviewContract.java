/*
 * Declares the calls between the 民主评议 statistics view, its presenter and its module. Every
 * presenter method takes Object varargs whose order is fixed by the comments below, and the view
 * methods carry the answers back.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.affairs.statistics.review.bean.StatisticsReviewResult;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.StatisticsSanBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

/**
 * 民主评议统计：先取有权限的组织（loadBranch），再取年份菜单（loadMenu），再取统计数据（loadData），可向组织发送提醒（sendTip）
 */
public interface StatisticsReviewContract {
    interface IStatisticsReviewView extends IZnzbActivityContract.IZnzbActivityView<IStatisticsReviewPresenter> {
        /**
         * The statistics for one organisation and one year.
         */
        void updateList(StatisticsReviewResult result);

        /**
         * The year menu; StatisticsReviewActivity reads only the keys of its data map.
         */
        void updateMenu(StatisticsSanBean bean);

        void updateBranchList(List<BranchInfo> data);

        /**
         * StatisticsReviewActivity falls back to the user's own organisation here.
         */
        void errorBranch();

        void success();
    }

    /**
     * Adds nothing to the base module interface.
     */
    interface IStatisticsReviewModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface IStatisticsReviewPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IStatisticsReviewView, IStatisticsReviewModule> {
        /**
         * Params in order: orgId, year.
         */
        void loadData(Object... args);

        /**
         * Params in order: orgId, eType.
         */
        void loadMenu(Object... args);

        /**
         * Params in order: orgId, eType, userId, token, time, sign.
         */
        void sendTip(Object... args);

        /**
         * Params in order: userId, token, roleId, time, sign.
         */
        void loadBranch(Object... args);
    }
}
