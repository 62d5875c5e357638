package com.ixnetec.partybuilding.module.index.bean;

/**
 * 首页轮播图（getAdList）；现有代码只整体缓存它，不读字段
 */
public class BannerInfo {
}
