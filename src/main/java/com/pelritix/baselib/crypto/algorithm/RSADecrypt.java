/*
 * Decrypts one RSA input with a caller-supplied private key. The static block registers Bouncy
 * Castle as "BC" if it is absent. decrypt rejects a null key, runs doFinal over the whole input
 * and wraps any exception in RSADecryptException.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.exception.RSADecryptException;

import java.security.PrivateKey;
import java.security.Security;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSADecrypt {
	
	 static {
	        if (Security.getProvider("BC") == null) {
	            Security.addProvider(new BouncyCastleProvider());
	        }
	    }
	 
	/**
	 * 代码用于RSA解密指定字节数组
	 * @param dataBytes 待解密字节数组
	 * @param privateKey 私钥
	 * @param providerName 算法提供者名称（未使用）
	 * @return 解密后明文字节数组
	 */
	public byte[] decrypt(byte[] dataBytes, PrivateKey privateKey, String providerName) throws RSADecryptException {
		if(privateKey == null){
			throw new RSADecryptException("无效的私钥参数！");
		}
		
		byte[] resultBytes = null;
		try {
			// No provider or padding is named, so the first registered provider offering "RSA"
			// picks the padding, which must match how the data was encrypted.
			Cipher cipher = Cipher.getInstance("RSA");
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			resultBytes = cipher.doFinal(dataBytes);
		} catch(Exception e) {
			throw new RSADecryptException("RSA解密失败！", e);
		}
		return resultBytes;
	}
}
