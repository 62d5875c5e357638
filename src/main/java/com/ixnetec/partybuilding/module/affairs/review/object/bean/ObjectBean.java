/*
 * Read-only wrapper around a single User from the login bean package.
 */
package com.ixnetec.partybuilding.module.affairs.review.object.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class ObjectBean {
    private User user;

    public User getUser() {
        return user;
    }
}
