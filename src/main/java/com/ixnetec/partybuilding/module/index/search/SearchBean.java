package com.ixnetec.partybuilding.module.index.search;

/**
 * 搜索结果（SearchModelInter回调）；现有代码不读它的字段
 */
public class SearchBean {
}
