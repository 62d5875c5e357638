/*
 * One saved item: its record id, creation time and the collected Info entry. It is read-only and
 * filled when the reply is deserialized.
 */
package com.ixnetec.partybuilding.module.mine.mycollect.bean;

import com.ixnetec.partybuilding.module.index.bean.Info;

public class MyCollect {
    private int id;
    private long created;
    private Info info;

    public int getId() {
        return id;
    }

    public long getCreated() {
        return created;
    }

    public Info getInfo() {
        return info;
    }
}
