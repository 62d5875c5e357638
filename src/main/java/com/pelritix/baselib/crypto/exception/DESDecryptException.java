/*
 * Checked exception thrown by DESDecrypt.doDecrypt. It wraps any decryption failure together with
 * its cause.
 */
package com.pelritix.baselib.crypto.exception;

public class DESDecryptException extends Exception {

	private static final long serialVersionUID = 1L;

	public DESDecryptException(String message) {
		super(message);
	}

	public DESDecryptException(String message, Throwable cause) {
		super(message, cause);
	}
}
