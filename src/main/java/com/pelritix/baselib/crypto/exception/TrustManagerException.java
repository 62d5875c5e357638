/*
 * Checked exception thrown by TrustManager when it cannot add a trusted certificate or a
 * certificate fails verification.
 */
package com.pelritix.baselib.crypto.exception;

public class TrustManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public TrustManagerException(String message) {
		super(message);
	}

	public TrustManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
