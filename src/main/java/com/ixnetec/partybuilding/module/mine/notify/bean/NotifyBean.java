/*
 * A notice group with a title, content and send time, holding its individual messages as a Details
 * list. Details lets a caller rewrite a message's title, content and send time, while its id and
 * read status stay as received.
 */
package com.ixnetec.partybuilding.module.mine.notify.bean;

import java.util.List;

public class NotifyBean {
    private String title;
    private String content;
    private long sendDate;
    private List<Details> details;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getSendDate() {
        return sendDate;
    }

    public List<Details> getDetails() {
        return details;
    }

    /**
     * One message in a group; getReadStatus returns the int exactly as the server sent it, and no
     * meaning for its values is fixed here.
     */
    public static class Details {
        private int id;
        private String title;
        private String content;
        private long sendDate;
        private int readStatus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getSendDate() {
            return sendDate;
        }

        public void setSendDate(long sendDate) {
            this.sendDate = sendDate;
        }

        public int getReadStatus() {
            return readStatus;
        }
    }
}
