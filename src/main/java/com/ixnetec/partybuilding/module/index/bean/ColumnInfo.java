package com.ixnetec.partybuilding.module.index.bean;

public class ColumnInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
