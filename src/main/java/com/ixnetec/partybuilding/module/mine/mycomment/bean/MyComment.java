/*
 * One comment the user wrote: its id, fid, type, text and creation time, plus four fields for what
 * was commented on (an Info, an event, a circle entry or a party-school item). It has only
 * getters, so any field the reply leaves out keeps its Java default, which is null for the four
 * object fields, and callers must check those before use.
 */
package com.ixnetec.partybuilding.module.mine.mycomment.bean;

import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.module.community.online.bean.OnlineBean;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.module.life.content.bean.LifeInfoBean;

public class MyComment {
    private int id;
    private int fid;
    private String type;
    private String text;
    private long creationDate;
    private Info info;
    private LifeInfo event;
    private LifeInfoBean circle;
    private OnlineBean partySchool;

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public Info getInfo() {
        return info;
    }

    public LifeInfo getEvent() {
        return event;
    }

    public LifeInfoBean getCircle() {
        return circle;
    }

    public OnlineBean getPartySchool() {
        return partySchool;
    }
}
