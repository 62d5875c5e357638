/*
 * Holds one node's numeric id and display name, exposed only through getters with no setters.
 */
package com.ixnetec.partybuilding.module.community.bean;

/**
 * 栏目节点（getNodeList、getLearnNodeList）：首页和红色学堂按它建资讯标签页，每页一个 ContentFragment
 */
public class CommunityInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
