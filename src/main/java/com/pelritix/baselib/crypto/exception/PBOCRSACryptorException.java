/*
 * Checked exception carrying a message and, if given, the underlying cause. It adds no state or
 * behaviour beyond Exception.
 */
package com.pelritix.baselib.crypto.exception;

public class PBOCRSACryptorException extends Exception {

	private static final long serialVersionUID = 1L;

	public PBOCRSACryptorException(String message) {
		super(message);
	}

	public PBOCRSACryptorException(String message, Throwable cause) {
		super(message, cause);
	}
}
