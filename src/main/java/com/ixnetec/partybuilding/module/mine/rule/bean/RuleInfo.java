package com.ixnetec.partybuilding.module.mine.rule.bean;

/**
 * 积分规则（getRuleList）；现有代码不读它的字段
 */
public class RuleInfo {
}
