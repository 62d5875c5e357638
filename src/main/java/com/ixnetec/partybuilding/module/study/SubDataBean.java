/*
 * Category list reply: a code plus a flat list of channel entries, the same child type that the
 * study reply nests inside columns.
 */
package com.ixnetec.partybuilding.module.study;

import java.util.List;

/**
 * 分类列表的整个返回（subData）
 */
public class SubDataBean {
    private int code;
    private List<StudyBean.DataBean.ChildrenBean> data;

    public int getCode() {
        return code;
    }

    public List<StudyBean.DataBean.ChildrenBean> getData() {
        return data;
    }
}
