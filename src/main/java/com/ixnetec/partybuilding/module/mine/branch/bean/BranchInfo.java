/*
 * Parcelable node of an organisation tree, so it can travel in Intents and Bundles. An entry is
 * either an organisation, a heading made with only a name, or a person carried in the nested User
 * with a post. FrameworkAdapter tells these apart by user and id.
 */
package com.ixnetec.partybuilding.module.mine.branch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchInfo implements Parcelable {
    private int id;
    private String name;
    /**
     * fullName, parent and type have no setters; within this class only the parcel constructor
     * fills them.
     */
    private String fullName;
    private int parent;
    private int type;
    private String post;
    private User user;

    public BranchInfo() {
    }

    /**
     * Leaves id at 0 and user null, which FrameworkAdapter shows as a title row.
     */
    public BranchInfo(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getParent() {
        return parent;
    }

    public int getType() {
        return type;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, fullName, parent,
     * type, post, user. A new field must go at the same position in both.
     */
    protected BranchInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        fullName = in.readString();
        parent = in.readInt();
        type = in.readInt();
        post = in.readString();
        // The nested User's class loader lets readParcelable find its CREATOR. A null user written
        // by writeParcelable reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeInt(parent);
        dest.writeInt(type);
        dest.writeString(post);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    public static final Creator<BranchInfo> CREATOR = new Creator<BranchInfo>() {
        @Override
        public BranchInfo createFromParcel(Parcel in) {
            return new BranchInfo(in);
        }

        @Override
        public BranchInfo[] newArray(int size) {
            return new BranchInfo[size];
        }
    };

    /**
     * The person of a member row: avatar and real name, parcelled in that order by both the
     * constructor and writeToParcel.
     */
    public static class User implements Parcelable {
        private String avatar;
        private String realName;

        public User() {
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

        protected User(Parcel in) {
            avatar = in.readString();
            realName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(realName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }
}
