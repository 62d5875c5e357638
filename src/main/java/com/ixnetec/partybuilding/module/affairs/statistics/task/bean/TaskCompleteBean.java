/*
 * Read-only data with an id, an int status, a User.PartyOrg and a list of User objects; without
 * setters, the fields stay 0 or null unless filled from outside.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;
import java.util.List;

public class TaskCompleteBean {
    private int id;
    private int status;
    private User.PartyOrg partyOrg;
    private List<User> user;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public User.PartyOrg getPartyOrg() {
        return partyOrg;
    }

    public List<User> getUser() {
        return user;
    }
}
