/*
 * Read-only holder for one record's full detail: id, type, title, descr, url, place, emcee,
 * recorder, three counts, start and end dates, join and view statuses, and a list of Files. Every
 * field is read only through a getter, and nothing here checks for a null files list.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.detail;

import java.util.List;

public class SessionsDetailBean {
    private int id;
    private int type;
    private String title;
    private String descr;
    private String url;
    private String place;
    private String emcee;
    private String recorder;
    /**
     * planCount, factCount and meetingCount are independent ints; nothing here ties one to
     * another.
     */
    private int planCount;
    private int factCount;
    private int meetingCount;
    private long startDate;
    private long endDate;
    private int joinStatus;
    private int viewStatus;
    private List<Files> files;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getUrl() {
        return url;
    }

    public String getPlace() {
        return place;
    }

    public String getEmcee() {
        return emcee;
    }

    public String getRecorder() {
        return recorder;
    }

    public int getPlanCount() {
        return planCount;
    }

    public int getFactCount() {
        return factCount;
    }

    public int getMeetingCount() {
        return meetingCount;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public List<Files> getFiles() {
        return files;
    }

    /**
     * Each entry holds a name and a file string; unlike UploadInfoBean.Files, the second value is
     * called file, not url.
     */
    public static class Files {
        private String name;
        private String file;

        public String getName() {
            return name;
        }

        public String getFile() {
            return file;
        }
    }
}
