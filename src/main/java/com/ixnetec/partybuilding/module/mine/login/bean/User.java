/*
 * Serializable profile of the signed-in user, with nested party organisation, workplace and role
 * records. MineFragment reads the real name (falling back to the username), the party
 * organisation's name and the avatar. Every nested class is Serializable too, because Java
 * serialization needs the whole object graph to be. No serialVersionUID is declared, so the stream
 * id is derived from the class shape; changing members here or in the nested classes makes copies
 * serialized before the change unreadable.
 */
package com.ixnetec.partybuilding.module.mine.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（登录返回的data），保存在Constant里，所以可序列化
 */
public class User implements Serializable {
    private String id;
    private String username;
    /**
     * When null, MineFragment shows the username instead.
     */
    private String realName;
    private String avatar;
    private String mobile;
    private String gender;
    private long birthDate;
    private long joinPartyDate;
    private int politicalStatus;
    private String partyPost;
    private String companyPost;
    /**
     * May be null; MineFragment then shows an empty organisation line.
     */
    private PartyOrg partyOrg;
    private Org org;
    private Role role;
    /**
     * Serializing the user also serializes this list, so its List implementation and every Role in
     * it must be serializable.
     */
    private List<Role> roles;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public long getJoinPartyDate() {
        return joinPartyDate;
    }

    public void setJoinPartyDate(long joinPartyDate) {
        this.joinPartyDate = joinPartyDate;
    }

    public int getPoliticalStatus() {
        return politicalStatus;
    }

    public String getPartyPost() {
        return partyPost;
    }

    public void setPartyPost(String partyPost) {
        this.partyPost = partyPost;
    }

    public String getCompanyPost() {
        return companyPost;
    }

    public void setCompanyPost(String companyPost) {
        this.companyPost = companyPost;
    }

    public PartyOrg getPartyOrg() {
        return partyOrg;
    }

    public void setPartyOrg(PartyOrg partyOrg) {
        this.partyOrg = partyOrg;
    }

    public Org getOrg() {
        return org;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public List<Role> getRoles() {
        return roles;
    }

    //党组织
    public static class PartyOrg implements Serializable {
        private String id;
        private String name;
        /**
         * Has no setter, unlike id and name.
         */
        private String fullName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullName() {
            return fullName;
        }
    }

    //所在单位
    public static class Org implements Serializable {
        private String id;
        private String name;
        private String fullName;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public int getType() {
            return type;
        }
    }

    //身份（角色）
    public static class Role implements Serializable {
        private int id;
        private String name;
        private int perms;
        private int rank;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPerms() {
            return perms;
        }

        public int getRank() {
            return rank;
        }
    }
}
