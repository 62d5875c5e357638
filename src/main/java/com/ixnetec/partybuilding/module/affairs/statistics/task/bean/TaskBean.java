package com.ixnetec.partybuilding.module.affairs.statistics.task.bean;

/**
 * 考核任务列表的一项（getTaskList）；现有代码不读它的字段
 */
public class TaskBean {
}
