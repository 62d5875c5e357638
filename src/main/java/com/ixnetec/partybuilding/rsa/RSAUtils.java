/*
 * Encrypts a string for the server with an RSA public key taken from a system property and returns
 * Base64 text. Each call decodes the key again, so a changed property takes effect at the next
 * call.
 */
package com.ixnetec.partybuilding.rsa;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密：RSA/ECB/PKCS1Padding，公钥（X.509，Base64）由设置KEY_PROPERTY给出，结果为Base64
 */
public class RSAUtils {
    //服务器公钥的设置
    public static final String KEY_PROPERTY = "partybuilding.rsa.public";

    public static String encrypt(String data) throws Exception {
        // The property must hold a Base64 X.509 public key; a value that does not parse makes
        // generatePublic throw, and every failure reaches the caller as an Exception.
        byte[] keyBytes = Base64.decode(System.getProperty(KEY_PROPERTY, ""), Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding uses 11 bytes, so a 1024-bit key can encrypt at most 117 UTF-8 bytes;
        // NO_WRAP keeps the output on one line with no newlines.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
