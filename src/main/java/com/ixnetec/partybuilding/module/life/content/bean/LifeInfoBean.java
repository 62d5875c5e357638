/*
 * Data holder for one circle post: text, author, picture list, video, publish time, like, comment,
 * view and recommend counts, and a per-user like flag.
 */
package com.ixnetec.partybuilding.module.life.content.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;
import java.util.List;

public class LifeInfoBean {
    private int id;
    private String title;
    private String descr;
    private User user;
    private List<String> pics;
    private String video;
    private long publishDate;
    private int diggs;
    /**
     * haveDigg is an int rather than a boolean, so callers compare its value.
     */
    private int haveDigg;
    private int comments;
    private int views;
    private int commend;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public User getUser() {
        return user;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getVideo() {
        return video;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public int getDiggs() {
        return diggs;
    }

    /**
     * diggs and commend are the only settable fields, so a like or recommend change can update the
     * item in place.
     */
    public void setDiggs(int diggs) {
        this.diggs = diggs;
    }

    public int getHaveDigg() {
        return haveDigg;
    }

    public int getComments() {
        return comments;
    }

    public int getViews() {
        return views;
    }

    public int getCommend() {
        return commend;
    }

    public void setCommend(int commend) {
        this.commend = commend;
    }
}
