/*
 * Holds the branch ranking data: a list of ranked branches plus one separate entry for the user's
 * own branch. Each BranchRank carries the counts, ratio, average and two independent ranks that
 * IntegralBranchAdapter reads. The adapter picks one rank and one score per display mode.
 */
package com.ixnetec.partybuilding.module.community.integral.branch.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

import java.util.List;

public class IntegralBranchInfo {


    /**
     * Entries are shown in list order, but the place printed on each row is the entry's stored
     * rank, not its position in the list.
     */
    private List<BranchRank> rank;

    /**
     * The user's own branch, kept outside the list but with the same shape as the listed entries.
     */
    private BranchRank myRank;

    public List<BranchRank> getRank() {
        return rank;
    }

    public void setRank(List<BranchRank> rank) {
        this.rank = rank;
    }

    public BranchRank getMyRank() {
        return myRank;
    }

    public void setMyRank(BranchRank myRank) {
        this.myRank = myRank;
    }

    /**
     * One branch's ranking row. Numeric fields stay 0 when not set, and a rank of 0 is displayed
     * as the number 0 rather than as a medal.
     */
    public static class BranchRank{

        private int id;

        // 参与人数
        private int involvePeopleCount;

        // 支部应参与人数
        private int totalPeopleCount;

        // 参与率
        private float involveRatio;

        // 人均积分
        private double averagePoint;

        // 人均积分排名
        private int averagePointRank;

        // 参与率排名
        private int involveRatioRank;

        private String dateRange;

        /**
         * Shown as a whole number in the total points column in both display modes.
         */
        private int totalPoint;

        /**
         * The adapter reads this org's full name for every row, so each entry is expected to carry
         * an org.
         */
        private User.Org org;

        public int getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public String getDateRange() {
            return dateRange;
        }

        public void setDateRange(String dateRange) {
            this.dateRange = dateRange;
        }

        public User.Org getOrg() {
            return org;
        }

        public void setOrg(User.Org org) {
            this.org = org;
        }

        /**
         * Shown in average mode, formatted to at most three decimals with "分" appended.
         */
        public double getAveragePoint() {
            return averagePoint;
        }

        public void setAveragePoint(double averagePoint) {
            this.averagePoint = averagePoint;
        }

        public int getInvolveRatioRank() {
            return involveRatioRank;
        }

        public void setInvolveRatioRank(int involveRatioRank) {
            this.involveRatioRank = involveRatioRank;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInvolvePeopleCount() {
            return involvePeopleCount;
        }

        public void setInvolvePeopleCount(int involvePeopleCount) {
            this.involvePeopleCount = involvePeopleCount;
        }

        public int getTotalPeopleCount() {
            return totalPeopleCount;
        }

        public void setTotalPeopleCount(int totalPeopleCount) {
            this.totalPeopleCount = totalPeopleCount;
        }

        /**
         * Stored as a fraction: the adapter multiplies it by 100 and appends a percent sign.
         */
        public float getInvolveRatio() {
            return involveRatio;
        }

        public void setInvolveRatio(float involveRatio) {
            this.involveRatio = involveRatio;
        }

        /**
         * Used only in average mode; involveRatioRank is used in participation mode.
         */
        public int getAveragePointRank() {
            return averagePointRank;
        }

        public void setAveragePointRank(int averagePointRank) {
            this.averagePointRank = averagePointRank;
        }
    }
}
