/*
 * One comment with its ids, type, title, text, author, picture list, creation time and four int
 * fields. Only status, diggs and haveDigg have setters, so callers can change those in place on an
 * existing instance. Everything else is read-only once the object exists.
 */
package com.ixnetec.partybuilding.module.index.comment.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;
import java.util.List;

public class Comment {
    private int id;
    private int fid;
    private String type;
    private String title;
    private String text;
    private User user;
    private List<String> pics;
    private long creationDate;
    private int status;
    private int diggs;
    private int haveDigg;
    private int anchorDeleted;

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public List<String> getPics() {
        return pics;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this instance's field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getDiggs() {
        return diggs;
    }

    public void setDiggs(int diggs) {
        this.diggs = diggs;
    }

    public int getHaveDigg() {
        return haveDigg;
    }

    public void setHaveDigg(int haveDigg) {
        this.haveDigg = haveDigg;
    }

    public int getAnchorDeleted() {
        return anchorDeleted;
    }
}
