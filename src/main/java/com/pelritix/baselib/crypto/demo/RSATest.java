/*
 * Generates a fresh 1024-bit RSA key pair and exercises the RSA helper with it. A short message is
 * encrypted with the encoded public key and decrypted with the encoded private key, printing sizes
 * and a hex form along the way. A text is then signed with the private key, and RSA.verify is run
 * on the signature with the public key.
 */
package com.pelritix.baselib.crypto.demo;

import com.pelritix.baselib.crypto.algorithm.RSA;
import com.pelritix.baselib.crypto.util.BytesUtil;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

public class RSATest {

    public static void main(String[] args) throws Exception {
        // A new pair is made on each run, so the ciphertext and signature differ from run to run.
        KeyPair rsaKeyPair = RSA.generateRSAKeyPair(1024);

        // 获取私钥和公钥
        PrivateKey privateKey = rsaKeyPair.getPrivate();
        PublicKey publicKey = rsaKeyPair.getPublic();

        byte[] message = "12345678#$90".getBytes();
        System.out.println("message size(byte):" + message.length);

        // Keys are passed in their encoded byte form from getEncoded, not as key objects.
        byte[] encryptedData = RSA.encrypt(message, publicKey.getEncoded());
        System.out.println("encryptedData size(byte):" + encryptedData.length);
        System.out.println("encryptedData:" + BytesUtil.binary2hex(encryptedData));
        // This prints the length of the hex string, which is two characters per byte.
        System.out.println("encryptedData size(byte):" + BytesUtil.binary2hex(encryptedData).length());
        System.out.println("size:" + encryptedData.length);
        byte[] decryptedData = RSA.decrypt(encryptedData, privateKey.getEncoded());
        System.out.println("decryptedData size(byte):" + decryptedData.length);
        System.out.println("decryptedData:" + new String(decryptedData));

        byte[] signedData = RSA.sign("我爱你！".getBytes(), privateKey.getEncoded());
        System.out.println("signedData size(byte):" + signedData.length);

        // What verify returns depends on the RSA helper; here it is printed as a string.
        byte[] verifiedData = RSA.verify(signedData, publicKey.getEncoded());
        System.out.println("verifiedData:" + new String(verifiedData));

    }

}
