/*
 * Holds one list entry as read-only data: a User, three int codes, four texts, three Org
 * references and two nested lists of Audit and NextStatusList items. The class has no setters or
 * constructors, so every field stays at its Java default (0 or null) unless it is filled from
 * outside the class. Callers should check the objects and lists for null before use.
 */
package com.ixnetec.partybuilding.module.affairs.shift.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;
import java.util.List;

public class ShiftListBean {
    private User user;
    private int status;
    private int completed;
    private int canAudit;
    private String descr;
    private String outerOrgName;
    private String whoWillAudit;
    private Org fromOrg;
    private Org toOrg;
    private Org toOrgParent;
    private List<Audit> auditList;
    private List<NextStatusList> nextStatusList;

    public User getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public int getCompleted() {
        return completed;
    }

    public int getCanAudit() {
        return canAudit;
    }

    public String getDescr() {
        return descr;
    }

    public String getOuterOrgName() {
        return outerOrgName;
    }

    public String getWhoWillAudit() {
        return whoWillAudit;
    }

    public Org getFromOrg() {
        return fromOrg;
    }

    public Org getToOrg() {
        return toOrg;
    }

    public Org getToOrgParent() {
        return toOrgParent;
    }

    public List<Audit> getAuditList() {
        return auditList;
    }

    public List<NextStatusList> getNextStatusList() {
        return nextStatusList;
    }

    /**
     * Org pairs an int id with a name and serves all three of fromOrg, toOrg and toOrgParent.
     */
    public static class Org {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Audit {
        private String descr;

        public String getDescr() {
            return descr;
        }
    }

    /**
     * The status here is a String while the outer status is an int, so comparing the two needs a
     * conversion.
     */
    public static class NextStatusList {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
