/*
 * Holds one option of a test question. id, text and the int isAnswer have getters only, and select
 * is the one field with a setter, so it is the only state changed locally.
 */
package com.ixnetec.partybuilding.module.community.test.detail.bean;

import java.io.Serializable;

public class TestQuestionOpt implements Serializable {
    private int id;
    private String text;
    private int isAnswer;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
