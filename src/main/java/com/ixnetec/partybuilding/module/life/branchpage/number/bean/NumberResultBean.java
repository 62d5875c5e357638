/*
 * Holds the two lists of an organization's people, leaders as LeaderBean and members as
 * NumberBean, with plain getters and setters and no other logic.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number.bean;

import java.util.List;

/**
 * 党组织所有人bean类
 */
public class NumberResultBean {
    private List<LeaderBean> leader;
    private List<NumberBean> member;

    public List<LeaderBean> getLeader() {
        return leader;
    }

    public void setLeader(List<LeaderBean> leader) {
        this.leader = leader;
    }

    public List<NumberBean> getMember() {
        return member;
    }

    public void setMember(List<NumberBean> member) {
        this.member = member;
    }
}
