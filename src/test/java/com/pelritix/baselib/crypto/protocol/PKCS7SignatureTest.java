/*
 * Runs PKCS#7 sign-and-verify round trips for RSA and SM2 signers, using keys and self-signed
 * certificates that setUp rebuilds and stores as Base64 strings. Each test decodes those strings
 * back into a private key and an X509Certificate. It then signs a short message, either with the
 * message embedded (attached) or left out (detached). It verifies the result against a supplied
 * key or certificate, and again against the certificate carried inside the signature. The first
 * three tests use the static PKCS7Signature helpers, while the last loads an instance through
 * setCertificate and setPrivateKey before calling signWithSM2Crt.
 */
package com.pelritix.baselib.crypto.protocol;

import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.HexUtil;
import com.pelritix.baselib.crypto.util.SM2CrtUtil;

import com.pelritix.baselib.crypto.algorithm.SM2;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class PKCS7SignatureTest {


    // The signer keys and certificates, made here with the library's own code.
    private String rsaKey, rsaCrt, sm2Key, sm2Key2, sm2Crt;

    /**
     * JUnit runs this before each test, so every test gets newly generated random key pairs and
     * the printed Base64 output differs from run to run.
     */
    @Before
    public void setUp() throws Exception {
        // A 1024-bit RSA pair from the "BC" provider; the private key is kept in its unencrypted
        // encoded form, which the RSA tests rebuild with generatePrivateKey.
        KeyPair rsa = CryptUtil.generateKeyPair("RSA", "1024", "BC");
        rsaKey = new String(Base64.encode(rsa.getPrivate().getEncoded()));
        // Self-signed RSA certificate whose serial is built from the bytes of the string "1",
        // signed with SHA-1 with RSA and given the validity argument "365".
        rsaCrt = new String(Base64.encode(CryptUtil.generateSelfSignedCertificate(rsa, "CN=SERVER,OU=CNCB,C=CN",
                "1".getBytes(), "SHA1WithRSAEncryption", "365", "BC").getEncoded()));
        KeyPair sm2 = SM2.generateKeyPair();
        // The same SM2 private key is encrypted twice under two different passwords, and each
        // field opens only with its own password. The SM2 attached test decrypts sm2Key, and
        // testSignWithSM2Crt hands sm2Key2 to setPrivateKey.
        sm2Key = new String(Base64.encode(CryptUtil.encryptPrivateKey(sm2.getPrivate(), "4ASdQXl7SiknxjGF".toCharArray())));
        sm2Key2 = new String(Base64.encode(CryptUtil.encryptPrivateKey(sm2.getPrivate(), "LEdBcNEpDJt4IXrD".toCharArray())));
        // Self-signed SM2 certificate with issuer equal to subject, using sm3WithSM2 and serial
        // "0". It is valid from now for 86400000 ms, that is 24 × 60 × 60 × 1000, one day.
        sm2Crt = new String(Base64.encode(SM2CrtUtil.generateSM2Certificate("CN=SERVER,OU=CNCB,C=CN", "CN=SERVER,OU=CNCB,C=CN",
                sm2.getPublic(), sm2.getPrivate(), "sm3WithSM2Encryption", "0", new java.util.Date(),
                new java.util.Date(System.currentTimeMillis() + 86400000L))));
    }

    @Test
    public void testAttatchedSignatureWithRSACrt() {
        System.out.println("-----testAttatchedSignatureWithRSACrt begin-----");

        // Exceptions from any step are caught and printed below rather than rethrown, so this test
        // reports through console output, not through a JUnit failure.
        try {
            // 准备私钥和证书
            PrivateKey pk = CryptUtil.generatePrivateKey(Base64.decode(rsaKey.getBytes()), "RSA");
            // The one parsed certificate serves both as the signer certificate and as the
            // single-element chain passed to sign.
            X509Certificate crt = CryptUtil.generateX509Certificate(Base64.decode(rsaCrt.getBytes()));

            // 签名数据
            byte[] signedData = PKCS7Signature.sign("hello, 世界！".getBytes(), pk, crt, new X509Certificate[] { crt }, true);
            // The DER signature is Base64-encoded for printing, and each later attached-signature
            // call decodes this text again before use.
            String dstData = new String(Base64.encode(signedData));
            System.out.println("签名数据大小（带原文）:" + dstData.getBytes().length);
            System.out.println("密文数据（带原文）:" + dstData);

            // 验证签名数据（使用传入的证书验证）
            PKCS7Signature.verifyAttachedSignature(Base64.decode(dstData.getBytes()), crt.getPublicKey());
            System.out.println("验证带原文签名成功（使用传入的证书公钥）");

            // 验证签名数据（使用签名数据自带的证书验证）
            PKCS7Signature.verifyAttachedSignature(Base64.decode(dstData.getBytes()), null);
            System.out.println("验证带原文签名成功（使用自带的证书公钥）");

            // 获取从签名数据带的证书
            crt = PKCS7Signature.getCertification(Base64.decode(dstData.getBytes()));
            if (null == crt) {
                System.out.println("从签名数据中取证书失败");
            }

            // 判断证书内容
            String dn = crt.getSubjectX500Principal().getName();
            // Hex of BigInteger.toByteArray(), which adds a leading zero byte whenever the
            // serial's top bit is set, so it may be one byte longer than the serial itself.
            String crtSN = HexUtil.binary2hex(crt.getSerialNumber().toByteArray());
            // This recovers the embedded text only because the signature was made with the attach
            // flag true.
            String srcData = new String(PKCS7Signature.getSourceMessage(Base64.decode(dstData.getBytes())));
            String sigAlgOid = crt.getSigAlgName();

            System.out.println("证书DN\t\t：【" + dn + "】");
            System.out.println("证书序列号\t：【" + crtSN + "】");
            System.out.println("签名算法\t\t：【" + sigAlgOid + "】");
            System.out.println("明文数据\t\t：【" + srcData + "】");

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("-----testAttatchedSignatureWithRSACrt end-----");
    }


    @Test
    public void testDetatchedSignatureWithRSACrt() {
        System.out.println("-----testDetatchedSignatureWithRSACrt begin-----");

        try {
            // 准备私钥和证书
            PrivateKey pk = CryptUtil.generatePrivateKey(Base64.decode(rsaKey.getBytes()), "RSA");
            X509Certificate crt = CryptUtil.generateX509Certificate(Base64.decode(rsaCrt.getBytes()));

            // 签名数据
            byte[] signedData = PKCS7Signature.sign("hello, 世界！".getBytes(), pk, crt, new X509Certificate[] { crt }, false);
            // With the flag false the message is left out, so the verify calls below must be given
            // the original bytes separately. They also receive the Base64 signature text and the
            // Base64 certificate text as bytes, not decoded DER.
            String dstData = new String(Base64.encode(signedData));
            System.out.println("签名数据大小（带原文）:" + dstData.getBytes().length);
            System.out.println("密文数据（带原文）:" + dstData);

            // 验证签名数据（使用传入的证书验证）
            PKCS7Signature.verifyDetachedSignature("hello, 世界！".getBytes(), dstData.getBytes(), rsaCrt.getBytes());
            System.out.println("验证不带原文签名成功（使用传入的证书公钥）");

            // 验证签名数据（使用签名数据自带的证书验证）
            PKCS7Signature.verifyDetachedSignature("hello, 世界！".getBytes(), dstData.getBytes(), (byte[]) null);
            System.out.println("验证不带原文签名成功（使用自带的证书公钥）");
            // Unlike the detached verify calls just above, getCertification is given decoded DER
            // bytes.
            crt = PKCS7Signature.getCertification(Base64.decode(dstData.getBytes()));
            if (null == crt) {
                System.out.println("从签名数据中取证书失败");
            }

            // 判断证书内容
            String dn = crt.getSubjectX500Principal().getName();
            String crtSN = HexUtil.binary2hex(crt.getSerialNumber().toByteArray());
            String sigAlgOid = crt.getSigAlgName();

            System.out.println("证书DN\t\t：【" + dn + "】");
            System.out.println("证书序列号\t：【" + crtSN + "】");
            System.out.println("签名算法\t\t：【" + sigAlgOid + "】");

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("-----testDetatchedSignatureWithRSACrt end-----");
    }


    @Test
    public void testAttatchedSignatureWithSM2Crt() {
        System.out.println("-----testAttatchedSignatureWithSM2Crt begin-----");

        try {
            // 准备私钥和证书
            PrivateKey pk = CryptUtil.decryptPrivateKey(Base64.decode(sm2Key.getBytes()), "4ASdQXl7SiknxjGF".toCharArray());
            // The SM2 certificate is parsed with the generic generateX509Certificate here, while
            // testSignWithSM2Crt parses signer certificates through SM2CrtUtil.
            X509Certificate crt = CryptUtil.generateX509Certificate(Base64.decode(sm2Crt.getBytes()));

            // 签名数据
            byte[] signedData = PKCS7Signature.sign("hello, 世界！".getBytes(), pk, crt, new X509Certificate[] { crt }, true);
            String dstData = new String(Base64.encode(signedData));
            System.out.println("签名数据大小（带原文）:" + dstData.getBytes().length);
            System.out.println("密文数据（带原文）:" + dstData);

            // 验证签名数据（使用传入的证书验证）
            PKCS7Signature.verifyAttachedSignature(Base64.decode(dstData.getBytes()), crt.getPublicKey());
            System.out.println("验证带原文签名成功（使用传入的证书公钥）");

            // 验证签名数据（使用签名数据自带的证书验证）
            PKCS7Signature.verifyAttachedSignature(Base64.decode(dstData.getBytes()), null);
            System.out.println("验证带原文签名成功（使用自带的证书公钥）");

            // 获取从签名数据带的证书
            crt = PKCS7Signature.getCertification(Base64.decode(dstData.getBytes()));
            if (null == crt) {
                System.out.println("从签名数据中取证书失败");
            }

            // 判断证书内容
            String dn = crt.getSubjectX500Principal().getName();
            String crtSN = HexUtil.binary2hex(crt.getSerialNumber().toByteArray());
            String srcData = new String(PKCS7Signature.getSourceMessage(Base64.decode(dstData.getBytes())));
            String sigAlgOid = crt.getSigAlgName();

            System.out.println("证书DN\t\t：【" + dn + "】");
            System.out.println("证书序列号\t：【" + crtSN + "】");
            System.out.println("签名算法\t\t：【" + sigAlgOid + "】");
            System.out.println("明文数据\t\t：【" + srcData + "】");

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("-----testAttatchedSignatureWithSM2Crt end-----");
    }


    @Test
    public void testSignWithSM2Crt() {
        System.out.println("-----testSignWithSM2Crt begin-----");

        try {
            // The instance API loads the Base64 certificate and the password-protected Base64 key
            // into the object, and signWithSM2Crt then signs with that loaded state.
            PKCS7Signature p7 = new PKCS7Signature();
            p7.setCertificate(sm2Crt);
            // This password matches sm2Key2 only; sm2Key was encrypted under the other password in
            // setUp.
            p7.setPrivateKey(sm2Key2, "LEdBcNEpDJt4IXrD");
            
            byte[] src = "HELLO,爱在每一天".getBytes();
            // Two signatures from the same loaded state, where true embeds the message and false
            // leaves it out. Both are printed with new String and later passed to the verifiers
            // and getSourceMessage without Base64 decoding.
            byte[] signData1 = p7.signWithSM2Crt(src, true);
            byte[] signData2 = p7.signWithSM2Crt(src, false);
            
            System.out.println("AttachedSignature:[" + new String(signData1) + "]");
            System.out.println("DetachedSignature:[" + new String(signData2) + "]");

            // Verified against the Base64 certificate text as bytes; assertTrue turns a false
            // result into a test failure, while a thrown exception still goes to the catch below.
            Assert.assertTrue(PKCS7Signature.verifyAttachedSM2Signature(
                    signData1, 
                    sm2Crt.getBytes()
                    ));
            Assert.assertTrue(PKCS7Signature.verifyDetachedSM2Signature(
                    src, 
                    signData1, 
                    sm2Crt.getBytes()
                    ));

            byte[] srcDate = PKCS7Signature.getSourceMessage(signData1);
            // getSignerCrt returns the signer certificate as bytes, which SM2CrtUtil turns back
            // into an X509Certificate whose subject and algorithm are printed.
            X509Certificate cert = SM2CrtUtil.generateSM2Certificate(PKCS7Signature.getSignerCrt(signData1));
            cert = SM2CrtUtil.generateSM2Certificate(PKCS7Signature.getSignerCrt(signData1));
            System.out.println("签名证书(从带原名的签名中提取):[" + cert.getSubjectDN() + "][" + cert.getSigAlgName() + "]");
            System.out.println("签名证书(从不带原名的签名中提取):[" + cert.getSubjectDN() + "][" + cert.getSigAlgName() + "]");
            System.out.println("签名原文消息:[" + new String(srcDate) + "]");

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("-----testSignWithSM2Crt end-----");
    }
}
