/*
 * Checked exception with a message and an optional cause, adding nothing beyond what Exception
 * already provides.
 */
package com.pelritix.baselib.crypto.exception;

public class TimeStampException extends Exception {

	private static final long serialVersionUID = 1L;

	public TimeStampException(String message) {
		super(message);
	}

	public TimeStampException(String message, Throwable cause) {
		super(message, cause);
	}
}
