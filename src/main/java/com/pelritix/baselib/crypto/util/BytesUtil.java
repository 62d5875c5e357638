/*
 * Helpers that move between ints, hex text and strings. The hex conversions delegate to HexUtil.
 */
package com.pelritix.baselib.crypto.util;

/**
 * 字节数组工具类
 */
public class BytesUtil {

	/**
	 * int转换为4字节（高位在前）
	 */
	public static byte[] intToBytes(int value) {
		// Big-endian order: 0x01020304 becomes {1, 2, 3, 4}.
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

	/**
	 * 4字节（高位在前）转换为int
	 */
	public static int bytesToInt(byte[] b) {
		// Each byte is masked with 0xff, so a negative byte such as -1 adds 0xff rather than
		// sign-extending. Only the first four bytes are read.
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
	}

	public static String binary2hex(byte[] data) {
		return HexUtil.binary2hex(data);
	}

	public static byte[] hex2binary(String hex) {
		return HexUtil.hex2binary(hex);
	}

	public static String bytesToString(byte[] data) {
		// Decodes with the platform default charset.
		return new String(data);
	}
}
