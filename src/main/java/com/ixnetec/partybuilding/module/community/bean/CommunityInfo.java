package com.ixnetec.partybuilding.module.community.bean;

/**
 * 栏目节点（getNodeList、getLearnNodeList）；现有代码只整体缓存它，不读字段
 */
public class CommunityInfo {
}
