/*
 * A read-only entry of the home column grid. ColumnAdapter shows its name and banner image, and a
 * click uses number, listType and id to choose the screen to open.
 */
package com.ixnetec.partybuilding.module.index.bean;

public class ColumnInfo {
    /**
     * Passed as "id" to NodeActivity when number is null or empty.
     */
    private int id;
    private String name;
    //栏目编号：有编号的栏目打开 ColumnActivity（其子节点），没有的打开 NodeActivity
    private String number;
    //ColumnActivity 的列表样式："1" ContentFragment，"0" ContentFragment2
    private String listType;
    /**
     * The image source that Glide loads into the grid cell.
     */
    private String banner;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getListType() {
        return listType;
    }

    public String getBanner() {
        return banner;
    }
}
