package com.ixnetec.partybuilding.module.life.branchpage;

/**
 * 支部主页信息（getOrgImage）；现有代码不读它的字段
 */
public class BranchPageInfo {
}
