/*
 * Immutable entry: all three values are set once in the constructor and afterwards only read
 * through getters.
 */
package com.ixnetec.partybuilding.module.affairs;

/**
 * 党务页的一个入口：图标、名称和要打开的页面（null表示未开放）
 */
public class AffairsItem {
    private int drawable;
    private String text;
    private Class<?> obj;

    public AffairsItem(int drawable, String text, Class<?> obj) {
        this.drawable = drawable;
        this.text = text;
        this.obj = obj;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }

    public Class<?> getObj() {
        return obj;
    }
}
