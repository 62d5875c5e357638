/*
 * Triple DES through the Bouncy Castle provider. It offers random key creation, a shortcut for ECB
 * with PKCS5 padding, and general encrypt and decrypt that take any transformation and an optional
 * IV. Both directions pass through crypt. Crypt stretches 8- or 16-byte keys to 24 bytes before
 * building the key spec.
 */
package com.pelritix.baselib.crypto.algorithm;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 基于Bouncy Castle Provider的3DES算法
 *
 */
public class DESede {

	/**
	 * Read by the static block and by every getInstance call in this class.
	 */
	public static String SECURITY_PROVIDER = "BC";

	/**
	 * 3DES密钥长度：168位（24字节）
	 */
	public static final int DESEDE_KEY_168_BIT = 168;

	static {
		if (Security.getProvider(SECURITY_PROVIDER) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/**
	 * 生成随机3DES密钥
	 * @param keySize 密钥长度（位）
	 */
	public static byte[] createKey(int keySize) throws Exception {
		KeyGenerator generator = KeyGenerator.getInstance("DESede", SECURITY_PROVIDER);
		generator.init(keySize);
		// Returns the raw encoded key bytes, ready to pass as key to encrypt or decrypt.
		return generator.generateKey().getEncoded();
	}

	/**
	 * DESede/ECB/PKCS5Padding加密
	 */
	public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
		return encrypt(data, key, "DESede/ECB/PKCS5Padding", null);
	}

	/**
	 * DESede/ECB/PKCS5Padding解密
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
		return decrypt(data, key, "DESede/ECB/PKCS5Padding", null);
	}

	/**
	 * 3DES加密
	 * @param key 8字节（单DES）、16字节（双倍长）或24字节（三倍长）密钥
	 * @param transformation 如"DESede/ECB/NoPadding"、"DESede/CBC/NoPadding"
	 * @param iv CBC模式的初始向量（ECB模式为null）
	 */
	public static byte[] encrypt(byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
		return crypt(Cipher.ENCRYPT_MODE, data, key, transformation, iv);
	}

	public static byte[] decrypt(byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
		return crypt(Cipher.DECRYPT_MODE, data, key, transformation, iv);
	}

	private static byte[] crypt(int mode, byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
		// K1K2K3：8字节密钥为K1K1K1，16字节密钥为K1K2K1
		if (key.length != 8 && key.length != 16 && key.length != 24) {
			throw new IllegalArgumentException("DESede key must be 8, 16 or 24 bytes");
		}
		// Every key is copied into 24 bytes. Positions past the given length repeat the first 8
		// bytes. Example with a 16-byte key: i = 18 takes key[18 % 8] = key[2], so the third
		// sub-key equals the first.
		byte[] key24 = new byte[24];
		for (int i = 0; i < 24; i++) {
			key24[i] = key[i < key.length ? i : i % 8];
		}
		Cipher cipher = Cipher.getInstance(transformation, SECURITY_PROVIDER);
		SecretKeySpec secretKey = new SecretKeySpec(key24, "DESede");
		// A null IV initialises without parameters, which suits ECB. CBC transformations need a
		// non-null 8-byte IV.
		if (iv == null) {
			cipher.init(mode, secretKey);
		} else {
			cipher.init(mode, secretKey, new IvParameterSpec(iv));
		}
		return cipher.doFinal(data);
	}
}
