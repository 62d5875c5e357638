/*
 * Computes an SM3 hash in one pass: the whole message goes to a fresh SM3Digest, which writes its
 * 256-bit result into the 32-byte buffer; any exception, including a null message, becomes a
 * DigestException.
 */
package com.pelritix.baselib.crypto.algorithm;

import cfca.sadk.org.bouncycastle.crypto.digests.SM3Digest;

import com.pelritix.baselib.crypto.exception.DigestException;

/**
 * 基于BouncyCastle Provider的摘要算法实现
 *
 */
public class Digest {
	
	/**
	 * 采用SM3算法计算消息摘要
	 * @param message 待计算摘要的消息
 	 * @return 消息摘要
	 * @throws DigestException 计算SM3摘要失败
	 */
	public static byte[] sm3(byte[] message) throws DigestException {
		byte[] digest = new byte[32];
		try {
			SM3Digest sm3 = new SM3Digest();
			sm3.update(message, 0, message.length);
			sm3.doFinal(digest, 0);
			return digest;
		} catch (Exception e) {
			throw new DigestException("计算SM3摘要失败：\nmessage:" + message, e);
		}
	}
}
