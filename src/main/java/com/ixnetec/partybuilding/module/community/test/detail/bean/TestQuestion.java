/*
 * Holds one test question: its id, an integer type, the stem and analysis text, and its options as
 * a list of TestQuestionOpt, which is Serializable too.
 */
package com.ixnetec.partybuilding.module.community.test.detail.bean;

import java.io.Serializable;
import java.util.List;

public class TestQuestion implements Serializable {
    private int id;
    private int type;
    private String stem;
    private String analysis;
    private List<TestQuestionOpt> questionOpt;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getStem() {
        return stem;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<TestQuestionOpt> getQuestionOpt() {
        return questionOpt;
    }
}
