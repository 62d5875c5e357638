/*
 * Tab entry for CommonTabLayout that supplies only a title; getTabTitle returns the constructor's
 * string unchanged.
 */
package com.ixnetec.partybuilding.module.life.branchpage;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有标题的tab
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
