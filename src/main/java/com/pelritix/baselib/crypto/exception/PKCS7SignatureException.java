/*
 * Checked exception carrying a message and, if given, the underlying cause. It adds no state or
 * behaviour beyond Exception.
 */
package com.pelritix.baselib.crypto.exception;

public class PKCS7SignatureException extends Exception {

	private static final long serialVersionUID = 1L;

	public PKCS7SignatureException(String message) {
		super(message);
	}

	public PKCS7SignatureException(String message, Throwable cause) {
		super(message, cause);
	}
}
