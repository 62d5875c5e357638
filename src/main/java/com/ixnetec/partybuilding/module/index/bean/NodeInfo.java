/*
 * A named node with a list of Children. Only Children is Parcelable, so it can go into an Intent
 * or Bundle on its own; NodeInfo itself cannot.
 */
package com.ixnetec.partybuilding.module.index.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class NodeInfo {
    private String name;
    private List<Children> children;

    public String getName() {
        return name;
    }

    public List<Children> getChildren() {
        return children;
    }

    public static class Children implements Parcelable {
        private int id;
        private String nodeName;

        public int getId() {
            return id;
        }

        public String getNodeName() {
            return nodeName;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, an int and then a string.
         */
        protected Children(Parcel in) {
            id = in.readInt();
            nodeName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If this order changes, the constructor must change with it, or the fields are read
            // back into the wrong places.
            dest.writeInt(id);
            dest.writeString(nodeName);
        }

        @Override
        public int describeContents() {
            // 0 because a Children holds no file descriptors.
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild Children from a Parcel;
         * newArray builds typed arrays of them.
         */
        public static final Creator<Children> CREATOR = new Creator<Children>() {
            @Override
            public Children createFromParcel(Parcel in) {
                return new Children(in);
            }

            @Override
            public Children[] newArray(int size) {
                return new Children[size];
            }
        };
    }
}
