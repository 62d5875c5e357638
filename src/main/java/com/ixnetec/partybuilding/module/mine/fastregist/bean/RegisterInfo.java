package com.ixnetec.partybuilding.module.mine.fastregist.bean;

/**
 * 快速注册返回的data（registerInfo）；现有代码只看code和msg
 */
public class RegisterInfo {
}
