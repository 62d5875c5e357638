/*
 * Holds shared constants: a fragment title key and permission request codes offset from one base
 * value.
 */
package com.ixnetec.common.app;

public class BaseCons {

	public static final String FRAGMENT_TITLE = "fragment_title";

	public final static int REQUEST_CODE_PERMISSION_BASE = 0xFF;
	/**
	 * Works out to 331 (255 + 76).
	 */
	public final static int REQUEST_CODE_PERMISSION_CALL_PHONE = REQUEST_CODE_PERMISSION_BASE + 0x4c;
	public final static int REQUEST_CODE_PERMISSION_READ_SMS = REQUEST_CODE_PERMISSION_BASE + 0x4f;

}
