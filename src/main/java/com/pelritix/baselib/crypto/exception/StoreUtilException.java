/*
 * Checked exception with a message and an optional cause, adding nothing beyond what Exception
 * already provides.
 */
package com.pelritix.baselib.crypto.exception;

public class StoreUtilException extends Exception {

	private static final long serialVersionUID = 1L;

	public StoreUtilException(String message) {
		super(message);
	}

	public StoreUtilException(String message, Throwable cause) {
		super(message, cause);
	}
}
