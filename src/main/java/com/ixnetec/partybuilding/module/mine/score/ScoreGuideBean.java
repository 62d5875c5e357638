package com.ixnetec.partybuilding.module.mine.score;

import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideBean;

/**
 * 积分指南（getRuleScoreList）：和积分任务（getRuleIntroList）是同一接口的同一种条目
 */
public class ScoreGuideBean extends IntegralGuideBean {
}
