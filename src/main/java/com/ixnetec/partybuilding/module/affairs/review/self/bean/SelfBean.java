/*
 * Serializable read-only holder for an id, text, a pics list of strings and an int
 * mutualEvaluationStatus, handed to views through updateSelf.
 */
package com.ixnetec.partybuilding.module.affairs.review.self.bean;

import java.io.Serializable;
import java.util.List;

public class SelfBean implements Serializable {
    private int id;
    private String text;
    private List<String> pics;
    private int mutualEvaluationStatus;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getMutualEvaluationStatus() {
        return mutualEvaluationStatus;
    }
}
