/*
 * News list reply: each entry carries an id, title, small image string, publish time and read flag
 * exactly as received, with getters only.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import java.util.List;

public class NewsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String smallImg;
        private long publishDate;
        private int hasRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public long getPublishDate() {
            return publishDate;
        }

        public int getHasRead() {
            return hasRead;
        }
    }
}
