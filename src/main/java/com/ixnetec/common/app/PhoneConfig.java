/*
 * Holds device-wide static values: a storage root path, a user-agent string and a stored device
 * id. init() must run before these are read, since until then they stay empty. User and role ids
 * are not cached here but are read from Constant on each call.
 */
package com.ixnetec.common.app;

import android.os.Build;
import android.os.Environment;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.partybuilding.cons.Constant;

/**
 * 手机配置类
 */
public class PhoneConfig {

	/**
	 * 根目录路径
	 */
	public static String SDPATH="";
	/**
	 * 用户设备ID
	 */
	public static String DEVICEID="";
	/**
	 * 请求头信息
	 */
	public static String USERAGENT="";
	private String USERID = "";
	private String RULEID = "";


	/**
	 * 初始化设备信息
	 */
	public static void init() {
		SDPATH=Environment.getExternalStorageDirectory() +"/";
		String version=Build.VERSION.RELEASE;
		String BRAND = Build.BRAND +" ";
		String MODEL = Build.MODEL;
		// The brand keeps a trailing space, so it is dropped only when the model already names it
		// as a separate word: brand "X" with model "X 10" gives "X 10", not "X X 10".
		if (MODEL.toLowerCase().contains(BRAND.toLowerCase())){
			BRAND="";
		}
		USERAGENT="znzb/"+ AppUtil.getVersionName()+" (Mobile; Android "+version+"; "+BRAND+MODEL+")";
		DEVICEID = (String) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "uid", "");
	}
	/**
	 *获取用户号码
	 */
	public static String getUserId(){
		return Constant.getUserId();
	}
	/**
	 * 获取用户身份
	 */
	public static String getRuleId(){
		// A role id of 0 is returned as an empty string.
		return Constant.getRuleId()!= 0 ? Constant.getRuleId()+"": "";
	}
}
