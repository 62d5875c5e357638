/*
 * Encrypts hex plaintext with single DES in ECB mode without padding through Bouncy Castle and
 * returns hex ciphertext. Unlike the decrypt side, exceptions are passed on unwrapped.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.util.BytesUtil;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * DES加密（ECB，无填充）
 */
public class DESEncrypt {

	static {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/**
	 * @param text 十六进制明文（8字节的整数倍）
	 * @param key 十六进制DES密钥（取前8字节）
	 * @return 十六进制密文
	 */
	public static String doEncrypt(String text, String key) throws Exception {
		// DESKeySpec reads the first 8 bytes of the decoded key and ignores any further bytes.
		DESKeySpec dks = new DESKeySpec(BytesUtil.hex2binary(key));
		SecretKey securekey = SecretKeyFactory.getInstance("DES", "BC").generateSecret(dks);
		// Without padding, the plaintext must be a multiple of 8 bytes or doFinal throws.
		Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, securekey);
		return BytesUtil.binary2hex(cipher.doFinal(BytesUtil.hex2binary(text)));
	}
}
