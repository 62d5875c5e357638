/*
 * Checked exception carrying a message and, if given, the underlying cause. It adds no state or
 * behaviour beyond Exception.
 */
package com.pelritix.baselib.crypto.exception;

public class CSMPCryptoProcessorException extends Exception {

	private static final long serialVersionUID = 1L;

	public CSMPCryptoProcessorException(String message) {
		super(message);
	}

	public CSMPCryptoProcessorException(String message, Throwable cause) {
		super(message, cause);
	}
}
