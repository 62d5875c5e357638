package com.ixnetec.partybuilding.module.main;

/**
 * One tab of MainActivity's bottom bar: its icon selector, its title and the fragment class that
 * MainActivity creates for it.
 */
public class MainBottomItem {
    private int drawable;
    private String text;
    private Class<?> obj;

    public MainBottomItem(int drawable, String text, Class<?> obj) {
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
