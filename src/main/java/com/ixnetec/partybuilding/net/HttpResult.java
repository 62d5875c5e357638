/*
 * Common reply wrapper: code, msg and a typed data payload, plus extra values that only some calls
 * fill (points earned, live permission, card-study counts, total points, liked ids, test times and
 * best score). It has only getters, so a number the reply omits keeps its Java default of 0 and an
 * omitted list stays null.
 */
package com.ixnetec.partybuilding.net;

import java.util.List;

/**
 * 接口返回的统一格式：code为1表示成功，msg为提示，data为数据；其余字段只有部分接口返回
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;
    //本次操作获得的积分
    private int point;
    //是否有直播权限
    private int livePerm;
    //卡片学习：总数、已记住、没记住
    private int totalCount;
    private int remCount;
    private int unremCount;
    //积分任务的总积分
    private int totalPoint;
    //党建圈：已点赞的id
    private List<Integer> diggIds;
    //在线测试：已测试次数
    private int times;
    //测试记录：总测试次数、最高得分
    private int totalTimes;
    private int maxScore;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getPoint() {
        return point;
    }

    public int getLivePerm() {
        return livePerm;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getRemCount() {
        return remCount;
    }

    public int getUnremCount() {
        return unremCount;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public List<Integer> getDiggIds() {
        return diggIds;
    }

    public int getTimes() {
        return times;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public int getMaxScore() {
        return maxScore;
    }
}
