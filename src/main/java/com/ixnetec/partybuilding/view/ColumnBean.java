/*
 * Holds one bar's label and value; setData can replace the value later, while the name stays fixed
 * from construction.
 */
package com.ixnetec.partybuilding.view;

/**
 * ColumnAnimationView的一根柱子：名称和数值
 */
public class ColumnBean {
    private String name;
    private int data;

    public ColumnBean(String name, int data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
