/*
 * HomeFragment feeds getImage to the carousel, and on a click passes getTitle and getUrl to
 * WebViewActivity as "title" and "url".
 */
package com.ixnetec.partybuilding.module.index.bean;

/**
 * 首页轮播图（getAdList）：图片、标题，点击打开的网页
 */
public class BannerInfo {
    private String image;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
