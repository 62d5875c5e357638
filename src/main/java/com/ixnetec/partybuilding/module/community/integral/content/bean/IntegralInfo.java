/*
 * Holds a points ranking as a list of Rank entries, each giving a place number, a point total and
 * the User it belongs to.
 */
package com.ixnetec.partybuilding.module.community.integral.content.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;
import java.util.List;

public class IntegralInfo {
    private List<Rank> rank;

    public List<Rank> getRank() {
        return rank;
    }

    public static class Rank {
        private int rank;
        private int point;
        private User user;

        public int getRank() {
            return rank;
        }

        public int getPoint() {
            return point;
        }

        public User getUser() {
            return user;
        }
    }
}
