/*
 * Encrypts data in a single RSA PKCS#1 operation with a given public key and a named provider. The
 * static block registers Bouncy Castle as "BC" if it is absent. encrypt rejects a null key and
 * wraps any cipher exception in RSAEncryptException.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.exception.RSAEncryptException;

import java.security.PublicKey;
import java.security.Security;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 基于Bouncy Castle安全框架实现的RSA加密算法
 *
 */
public class RSAEncrypt {

    static {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * RSA加密指定字节数组
     *
     * @param dataBytes    待加密字节数组
     * @param publicKey    公钥
     * @param providerName 算法提供者名称
     * @return 加密后密文字节数组
     */
    public byte[] encrypt(byte[] dataBytes, PublicKey publicKey, String providerName) throws RSAEncryptException {
        if (publicKey == null) {
            throw new RSAEncryptException("无效的公钥参数！");
        }

        byte[] resultBytes = null;
        try {
            // Passing "BC" works once this class is loaded; an unregistered, null or empty
            // provider name makes getInstance throw, and that exception is wrapped like any other
            // failure.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", providerName);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            resultBytes = cipher.doFinal(dataBytes);
        } catch (Exception e) {
            throw new RSAEncryptException("RSA加密失败！", e);
        }
        return resultBytes;
    }

}
