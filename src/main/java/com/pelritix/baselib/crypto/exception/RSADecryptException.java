/*
 * Checked exception with a message and an optional cause, adding nothing beyond what Exception
 * already provides.
 */
package com.pelritix.baselib.crypto.exception;

public class RSADecryptException extends Exception {

	private static final long serialVersionUID = 1L;

	public RSADecryptException(String message) {
		super(message);
	}

	public RSADecryptException(String message, Throwable cause) {
		super(message, cause);
	}
}
