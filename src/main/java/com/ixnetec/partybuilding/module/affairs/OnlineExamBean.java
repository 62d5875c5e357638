/*
 * Two-int value type that can be written into an Android Parcel and rebuilt from one; the
 * protected constructor only takes a Parcel.
 */
package com.ixnetec.partybuilding.module.affairs;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineExamBean implements Parcelable {
    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    protected OnlineExamBean(Parcel in) {
        // Read order must match writeToParcel, type then count, or the two values swap.
        type = in.readInt();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<OnlineExamBean> CREATOR = new Creator<OnlineExamBean>() {
        @Override
        public OnlineExamBean createFromParcel(Parcel in) {
            return new OnlineExamBean(in);
        }

        @Override
        public OnlineExamBean[] newArray(int size) {
            return new OnlineExamBean[size];
        }
    };
}
