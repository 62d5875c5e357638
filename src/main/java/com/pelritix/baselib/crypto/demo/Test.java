/*
 * Registers the BouncyCastle provider when the class loads, because both the DES decryption and
 * the certificate work rely on it. doDecrypt turns a hex key and hex ciphertext into hex plaintext
 * using DES in CBC mode without padding. main encrypts a fixed block with DESEncrypt, then reads a
 * certificate file and checks its validity dates. It then adds a CA certificate to the trust list
 * before checking the certificate's signature against it.
 */
package com.pelritix.baselib.crypto.demo;

import cfca.sadk.x509.certificate.X509Cert;
import cfca.sadk.x509.certificate.X509CertVerifier;

import com.pelritix.baselib.crypto.algorithm.DESEncrypt;
import com.pelritix.baselib.crypto.exception.DESDecryptException;
import com.pelritix.baselib.crypto.util.BytesUtil;

import java.io.FileInputStream;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Test {

    static {
        // Adds the provider only when none named "BC" is present, so reloading does not register
        // it twice.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public static String doDecrypt(String text, String key) throws DESDecryptException {
        String result;
        // DESKeySpec uses the first 8 bytes of the key; a key shorter than 8 bytes fails and is
        // wrapped below.
        byte[] binaryKey = BytesUtil.hex2binary(key);

        try {
            // The IV is given explicitly, so this random source does not change the result.
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(binaryKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES", "BC");
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher;
            // With NoPadding the ciphertext must be a multiple of 8 bytes (16 hex characters). Any
            // padding in the plaintext is returned as is. The chain starts from a zero IV.
            cipher = Cipher.getInstance("DES/CBC/NoPadding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(new byte[8]), sr);
            byte[] encryptedData = cipher.doFinal(BytesUtil.hex2binary(text));

            // The decrypted bytes are returned as hex, not as text.
            result = BytesUtil.binary2hex(encryptedData);
        } catch (Exception e) {
            // Failures such as a short key, ciphertext that is not a multiple of 8 bytes, or a
            // missing provider are rethrown with the original as the cause.
            throw new DESDecryptException("DES解密失败", e);
        }

        return result;
    }
    public static void main(String[] args) throws Exception{

       // The data is 16 hex characters, which is one 8-byte block, and the key is 32 hex
       // characters, which is 16 bytes.
       String decryptString = DESEncrypt.doEncrypt("0000000000000000","01010101010101010101010101010101");

        System.out.println(decryptString);
        FileInputStream bais = new FileInputStream("d:\\tmp\\JavaV3demo\\TestData\\sm2.cer");

        byte[] data = new byte[bais.available()];
        bais.read(data);
        bais.close();

        // Parses the raw file bytes as an X.509 certificate for the checks below.
        X509Cert Cert = new X509Cert(data);
        // See if the certificate expired.
        if (X509CertVerifier.verifyCertDate(Cert)) {
            System.out.println("date is valid:"
                    + Cert.getNotBefore() + "---"
                    + Cert.getNotAfter());
        } else {
            System.out.println("out of date:"
                    + Cert.getNotBefore() + "---"
                    + Cert.getNotAfter());
        }

        // update trust CA list.
        X509CertVerifier.updateTrustCertsMap("d:\\tmp\\JavaV3demo\\TestData\\CFCA_TEST_SM2_OCA11.cer"); // 读取CFCA测试CA
        // verify cert sign
        if (X509CertVerifier.validateCertSign(Cert)) {
            // This branch is reached only if the certificate's signature checks out against the CA
            // just added to the trust list.
            System.out.println("signature is right!");
        } else {
            System.out.println("signature is wrong!");
        }

        System.out.println("SM2CertVerify() end...");
    }
}
