/*
 * Serializable holder for one course series or live session, passed into OnlineDetailFragment
 * through a Bundle under the key "info"; the fragment reads its title, cover URL, course count,
 * total hours and total viewers to fill its header.
 */
package com.ixnetec.partybuilding.module.community.online.bean;

import java.io.Serializable;

/**
 * Serializable is needed because the object is stored with Bundle.putSerializable and read back
 * with getSerializable.
 */
public class OnlineBean implements Serializable
{

    /**
     * 课程数
     */
    private String courses;
    /**
     * 课程封面
     */
    private String coverImg;
    /**
     * 到期时间
     */
    private long expire;
    /**
     * 课程id
     */
    private int id;
    /**
     * 推流地址
     */
    private String pushURL;
    /**
     * 课程学时
     */
    private String totalHours;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * 系列课名称
     */
    private String title;

    /**
     * 封面地址
     */
    private String coverURL;

    public int getPlayers()
    {
        return players;
    }

    public void setPlayers(int players)
    {
        this.players = players;
    }

    /**
     * 直播在线人数
     */
    private int players;
    /**
     * 播放地址
     */
    private String playURL;

    /**
     * The fragment shows this number with "人次" appended.
     */
    public int getTotalPlayers()
    {
        return totalPlayers;
    }

    /**
     * 总人次
     */
    public void setTotalPlayers(int totalPlayers)
    {
        this.totalPlayers = totalPlayers;
    }

    private int totalPlayers;

    /**
     * The fragment loads the header image from this URL, not from coverImg.
     */
    public String getCoverURL()
    {
        return coverURL;
    }

    public void setCoverURL(String coverURL)
    {
        this.coverURL = coverURL;
    }

    public String getPlayURL()
    {
        return playURL;
    }
    public void setPlayURL(String playURL)
    {
        this.playURL = playURL;
    }

    /**
     * Kept as a String, so the fragment concatenates it with "次" exactly as given; a null value
     * would print as "null".
     */
    public String getCourses()
    {
        return courses;
    }

    public void setCourses(String courses)
    {
        this.courses = courses;
    }

    public String getCoverImg()
    {
        return coverImg;
    }

    public void setCoverImg(String coverImg)
    {
        this.coverImg = coverImg;
    }

    public long getExpire()
    {
        return expire;
    }

    public void setExpire(long expire)
    {
        this.expire = expire;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getPushURL()
    {
        return pushURL;
    }

    public void setPushURL(String pushURL)
    {
        this.pushURL = pushURL;
    }

    /**
     * Also a String; the fragment appends "小时" to it unchanged.
     */
    public String getTotalHours()
    {
        return totalHours;
    }

    public void setTotalHours(String totalHours)
    {
        this.totalHours = totalHours;
    }
}
