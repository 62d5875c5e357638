/*
 * Holds one content item as read-only values: an int id; the title, description, small image, url
 * and video strings; a long publishDate; and two ints, hasRead and faved. Each field has a getter
 * and none has a setter.
 */
package com.ixnetec.partybuilding.module.index.bean;

public class Info {
    private int id;
    private String title;
    private String description;
    private String smallImg;
    private String url;
    private String video;
    private long publishDate;
    private int hasRead;
    private int faved;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public int getHasRead() {
        return hasRead;
    }

    public int getFaved() {
        return faved;
    }
}
