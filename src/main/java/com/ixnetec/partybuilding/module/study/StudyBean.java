/*
 * Whole study reply: a code and a list of columns. Each column holds a name, a number and its
 * child channels, and each channel carries a string id, name, number, banner and list type.
 * SubDataBean reuses the channel type.
 */
package com.ixnetec.partybuilding.module.study;

import java.util.List;

/**
 * 栏目+频道的整个返回（study）
 */
public class StudyBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A column; its children list is null if the reply leaves it out, so check it before
     * iterating.
     */
    public static class DataBean {
        private String name;
        private String number;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * A channel; id and number are Strings here, not ints, so compare them with equals.
         */
        public static class ChildrenBean {
            private String id;
            private String name;
            private String number;
            private String banner;
            private String listType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getBanner() {
                return banner;
            }

            public String getListType() {
                return listType;
            }
        }
    }
}
