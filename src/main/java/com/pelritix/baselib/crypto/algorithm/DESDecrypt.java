/*
 * Decrypts a hex ciphertext with single DES in ECB mode without padding, using the Bouncy Castle
 * provider, and returns the plaintext as hex. Any failure, from bad hex to a wrong length, reaches
 * the caller as a DESDecryptException that wraps the cause.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.exception.DESDecryptException;
import com.pelritix.baselib.crypto.util.BytesUtil;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * DES解密（ECB，无填充）
 */
public class DESDecrypt {

	static {
		// Registers Bouncy Castle once, only if no "BC" provider is present yet, so that the "BC"
		// lookups below succeed.
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/**
	 * @param text 十六进制密文
	 * @param key 十六进制DES密钥（取前8字节）
	 * @return 十六进制明文
	 */
	public static String doDecrypt(String text, String key) throws DESDecryptException {
		try {
			DESKeySpec dks = new DESKeySpec(BytesUtil.hex2binary(key));
			SecretKey securekey = SecretKeyFactory.getInstance("DES", "BC").generateSecret(dks);
			// With NoPadding, the ciphertext must be a whole number of 8-byte blocks (16 hex
			// characters per block). Otherwise doFinal throws, and that exception is wrapped
			// below.
			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding", "BC");
			cipher.init(Cipher.DECRYPT_MODE, securekey);
			return BytesUtil.binary2hex(cipher.doFinal(BytesUtil.hex2binary(text)));
		} catch (Exception e) {
			throw new DESDecryptException("DES解密失败", e);
		}
	}
}
