/*
 * Data holder for a branch member row: id, title, real name, avatar, post, an app-auth date
 * string, points, a type and a User.Role.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class NumberBean {
    private String id;
    private String title;
    private String realName;
    private String avatar;
    private String post;
    private String appAuthDate;
    /**
     * Unlike the five strings above, point, type, role and appAuthDate have no setters, so code
     * can only read them.
     */
    private int point;
    private int type;
    private User.Role role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * The date is kept as a plain string and is not parsed here.
     */
    public String getAppAuthDate() {
        return appAuthDate;
    }

    public int getPoint() {
        return point;
    }

    public int getType() {
        return type;
    }

    public User.Role getRole() {
        return role;
    }
}
