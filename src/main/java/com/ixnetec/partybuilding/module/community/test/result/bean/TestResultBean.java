/*
 * Holds one finished test's result: the score and two numeric times, the exam it belongs to, and
 * the per-question answers that TestResultAdapter shows one per cell. It has getters only, and as
 * a Serializable it can travel where java.io.Serializable is accepted.
 */
package com.ixnetec.partybuilding.module.community.test.result.bean;

import com.ixnetec.partybuilding.module.community.test.answer.AnswerResultBean;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestDetailBean;
import java.io.Serializable;
import java.util.List;

public class TestResultBean implements Serializable {
    private long created;
    private int score;
    private int spentTime;
    private TestDetailBean exam;
    private List<AnswerResultBean> detail;

    public long getCreated() {
        return created;
    }

    public int getScore() {
        return score;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public TestDetailBean getExam() {
        return exam;
    }

    public List<AnswerResultBean> getDetail() {
        return detail;
    }
}
