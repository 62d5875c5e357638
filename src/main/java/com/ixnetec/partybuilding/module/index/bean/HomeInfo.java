/*
 * Holds the home page data: banners, a count of online users and a points ranking list.
 */
package com.ixnetec.partybuilding.module.index.bean;

import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;

import java.util.List;

public class HomeInfo {

    private List<BannerInfo> banners;

    private long onlineUsers;

    private List<IntegralInfo.Rank> pointRank;

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public long getOnlineUsers() {
        return onlineUsers;
    }

    public void setOnlineUsers(long onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    /**
     * The accessor names say rank while the field is pointRank; both accessors read and write the
     * same list.
     */
    public List<IntegralInfo.Rank> getRank() {
        return pointRank;
    }

    public void setRank(List<IntegralInfo.Rank> pointRank) {
        this.pointRank = pointRank;
    }
}
