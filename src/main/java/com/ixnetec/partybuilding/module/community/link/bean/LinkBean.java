/*
 * Holds one link entry: its title, its source name and its target URL, read through getters.
 */
package com.ixnetec.partybuilding.module.community.link.bean;

public class LinkBean {
    private String title;
    private String source;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }
}
