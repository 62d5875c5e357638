/*
 * Data holder pairing a post string with a User, read through getters only.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class LeaderBean {
    private String post;
    private User user;

    public String getPost() {
        return post;
    }

    public User getUser() {
        return user;
    }
}
