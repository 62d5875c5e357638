package com.ixnetec.partybuilding.module.life;

/**
 * 党建圈发布权限（getLimit）；现有代码不读它的字段
 */
public class LifeLimitInfo {
}
