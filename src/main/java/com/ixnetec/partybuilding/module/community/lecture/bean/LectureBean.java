/*
 * Holds one lecture entry: its numeric id, its title and a small image address, read through
 * getters.
 */
package com.ixnetec.partybuilding.module.community.lecture.bean;

public class LectureBean {
    private int id;
    private String title;
    private String smallImg;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSmallImg() {
        return smallImg;
    }
}
