package com.ixnetec.partybuilding.module.life;

/**
 * 党建圈发布权限（getLimit）：publish 为 true 时 LifeFragment 显示发布入口
 */
public class LifeLimitInfo {
    private boolean publish;

    public boolean isPublish() {
        return publish;
    }
}
