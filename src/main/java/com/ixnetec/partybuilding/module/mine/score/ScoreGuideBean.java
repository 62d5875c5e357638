package com.ixnetec.partybuilding.module.mine.score;

/**
 * 积分指南（getRuleScoreList）；现有代码不读它的字段
 */
public class ScoreGuideBean {
}
