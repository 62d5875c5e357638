/*
 * Read-only holder for a list of People entries, each carrying an avatar, a real name, a blessing
 * count, an id and a blessed int. Nothing here sets the fields or checks for a null list.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import java.util.List;

public class BirthdayBean {
    private List<People> list;

    public List<People> getList() {
        return list;
    }

    public static class People {
        private String avatar;
        private String realName;
        private int blessingCount;
        private int id;
        private int blessed;

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public int getBlessingCount() {
            return blessingCount;
        }

        public int getId() {
            return id;
        }

        public int getBlessed() {
            return blessed;
        }
    }
}
