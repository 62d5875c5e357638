/*
 * A read-only update record of four strings, version, size, desc and link, each with a getter and
 * no setter.
 */
package com.ixnetec.partybuilding.module.index.update.bean;

public class UpdateAppBean {
    private String version;
    private String size;
    private String desc;
    private String link;

    public String getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
