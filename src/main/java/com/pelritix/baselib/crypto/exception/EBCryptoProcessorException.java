/*
 * Checked exception declared by the sign and verify methods of ECCryptoProcessor. It carries a
 * message and an optional cause.
 */
package com.pelritix.baselib.crypto.exception;

public class EBCryptoProcessorException extends Exception {

	private static final long serialVersionUID = 1L;

	public EBCryptoProcessorException(String message) {
		super(message);
	}

	public EBCryptoProcessorException(String message, Throwable cause) {
		super(message, cause);
	}
}
