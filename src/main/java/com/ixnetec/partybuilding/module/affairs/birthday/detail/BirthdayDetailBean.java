/*
 * Read-only holder for one User in fUser and a list of Info entries, each pairing a creator User
 * with text. The same nested User type, with avatar, real name and joinPartyDate, serves both
 * places.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import java.util.List;

public class BirthdayDetailBean {
    private User fUser;
    private List<Info> list;

    public User getfUser() {
        return fUser;
    }

    public List<Info> getList() {
        return list;
    }

    public static class Info {
        private User creator;
        private String text;

        public User getCreator() {
            return creator;
        }

        public String getText() {
            return text;
        }
    }

    public static class User {
        private String avatar;
        private String realName;
        private long joinPartyDate;

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public long getJoinPartyDate() {
            return joinPartyDate;
        }
    }
}
