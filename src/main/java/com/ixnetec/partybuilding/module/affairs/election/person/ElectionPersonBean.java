/*
 * Read-only holder pairing an int type and an electionDate long with a User from the login bean
 * package.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class ElectionPersonBean {
    private int type;
    private long electionDate;
    private User user;

    public int getType() {
        return type;
    }

    public long getElectionDate() {
        return electionDate;
    }

    public User getUser() {
        return user;
    }
}
