/*
 * Parcelable holder for an int id and two strings, value and refer; UploadAdapter shows value as
 * each row's text.
 */
package com.ixnetec.partybuilding.module.affairs.develop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DevelopPartyBean implements Parcelable {
    private int id;
    private String value;
    private String refer;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getRefer() {
        return refer;
    }

    protected DevelopPartyBean(Parcel in) {
        // The read order id, value, refer must mirror writeToParcel exactly; a new field has to be
        // added at the same position in both.
        id = in.readInt();
        value = in.readString();
        refer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeString(refer);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    public static final Creator<DevelopPartyBean> CREATOR = new Creator<DevelopPartyBean>() {
        @Override
        public DevelopPartyBean createFromParcel(Parcel in) {
            return new DevelopPartyBean(in);
        }

        @Override
        public DevelopPartyBean[] newArray(int size) {
            return new DevelopPartyBean[size];
        }
    };
}
