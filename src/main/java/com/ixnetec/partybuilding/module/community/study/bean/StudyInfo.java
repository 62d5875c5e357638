/*
 * Holds one study item's id, index, description, people count, publish date and status through
 * plain getters and setters, with a toString that lists every field.
 */
package com.ixnetec.partybuilding.module.community.study.bean;

public class StudyInfo
{
    private int id;
    private int index;
    private String desc;
    private int peopleCount;
    private long publishDate;
    /**
     * StudyAdapter maps 0, 1 and 2 to three different badge images and sets no image for any other
     * value.
     */
    private int studyStatus;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public int getPeopleCount()
    {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount)
    {
        this.peopleCount = peopleCount;
    }

    public long getPublishDate()
    {
        return publishDate;
    }

    public void setPublishDate(long publishDate)
    {
        this.publishDate = publishDate;
    }

    public int getStudyStatus()
    {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus)
    {
        this.studyStatus = studyStatus;
    }

    @Override
    public String toString()
    {
        // The description is printed inside single quotes, and a null description appears as the
        // text null.
        return "StudyInfo{" +
                "id=" + id +
                ", index=" + index +
                ", desc='" + desc + '\'' +
                ", peopleCount=" + peopleCount +
                ", publishDate=" + publishDate +
                ", studyStatus=" + studyStatus +
                '}';
    }
}
