/*
 * Holds a single answer string; Serializable, so it can be put in an Intent or Bundle.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import java.io.Serializable;

public class AnswerResultBean implements Serializable {
    private String answer;

    public String getAnswer() {
        return answer;
    }
}
