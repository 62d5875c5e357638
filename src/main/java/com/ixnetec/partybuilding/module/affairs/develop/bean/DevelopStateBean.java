/*
 * Holds a current step id and that step's status, both -1 until their setters run, and prints both
 * in toString.
 */
package com.ixnetec.partybuilding.module.affairs.develop.bean;

public class DevelopStateBean {
    /**
     * Both fields keep -1 when never set, so -1 is what a reader gets for a step that was not
     * filled in.
     */
    private int curStepId = -1;
    private int curStepStatus = -1;

    public int getCurStepId() {
        return curStepId;
    }

    public void setCurStepId(int curStepId) {
        this.curStepId = curStepId;
    }

    public int getCurStepStatus() {
        return curStepStatus;
    }

    public void setCurStepStatus(int curStepStatus) {
        this.curStepStatus = curStepStatus;
    }

    @Override
    public String toString() {
        return "DevelopStateBean{" +
                "curStepId=" + curStepId +
                ", curStepStatus=" + curStepStatus +
                '}';
    }
}
