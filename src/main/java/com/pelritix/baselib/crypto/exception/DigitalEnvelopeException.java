/*
 * Checked exception carrying a message and, if given, the underlying cause. It adds no state or
 * behaviour beyond Exception.
 */
package com.pelritix.baselib.crypto.exception;

public class DigitalEnvelopeException extends Exception {

	private static final long serialVersionUID = 1L;

	public DigitalEnvelopeException(String message) {
		super(message);
	}

	public DigitalEnvelopeException(String message, Throwable cause) {
		super(message, cause);
	}
}
