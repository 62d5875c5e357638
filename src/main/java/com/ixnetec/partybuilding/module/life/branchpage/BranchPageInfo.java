/*
 * Data holder for the getOrgImage result: a numeric id and a picture address, read through getters
 * only.
 */
package com.ixnetec.partybuilding.module.life.branchpage;

/**
 * 支部主页图片（getOrgImage）：id为更换图片时的orgAdId，pic为图片地址
 */
public class BranchPageInfo {
    private int id;
    private String pic;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
