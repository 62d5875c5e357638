/*
 * Runs an RSA round trip with fixed keys. The public key comes from a Base64-encoded X.509
 * certificate, and the private key comes from Base64-encoded bytes. A long text is encrypted with
 * RSAEncrypt through the "BC" provider, and the ciphertext is printed as Base64. That Base64 is
 * then decoded and decrypted with RSADecrypt, and the recovered text is printed. The output
 * matches the input only if the two keys form one pair.
 */
package com.pelritix.baselib.crypto.demo;

import com.pelritix.baselib.crypto.algorithm.RSADecrypt;
import com.pelritix.baselib.crypto.algorithm.RSAEncrypt;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;

import java.security.PrivateKey;
import java.security.PublicKey;

public class RSADemo {


    /**
     * Any exception from key parsing, encryption or decryption leaves main unchanged, since
     * nothing here catches it.
     */
    public static void main(String [] args) throws Exception{

        PublicKey publicKey;
        PrivateKey privateKey;
        RSAEncrypt rsaEncrypt;
        RSADecrypt rsaDecrypt;
        // Holds the plaintext bytes and stays null until the text is assigned below.
        byte[] SSSourceData = null;

        //公钥证书（Base64编码）
        String publicCertificate = "MIIDJTCCAg2gAwIBAgIBMDANBgkqhkiG9w0BAQUFADAtMQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEPMA0GA1UEAwwGU0VSVkVSMB4XDTEwMDUwNzEwMzcxM1oXDTQwMDQyOTEwMzcxNFowLTELMAkGA1UEBhMCQ04xDTALBgNVBAsMBENOQ0IxDzANBgNVBAMMBlNFUlZFUjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALKuqUU+MUl1jR0pFqgWJ1pObBEW2D1tdnzTqRW/jPYATVTjI80QQ/LldE2+YD7WS8KRDO+Gs+AT/APxNrxfsLlliH4rofw4edcQX4l3rjOpsDuBw1NaVa5KlI8zPK8v7KkzSM5/6wG2s6MlOYCejBCwwCh1loWeRe7irzSgaxHpcJtzUwh6vIEvORBRDrrUyOqhpc13mjMEFSXqVEwK83P7MbnzJTIUFkEAwDk42vAYvUhJtg/rvq29aiBESAq7FKQEtEXI0fjSP6ZNv/7/hv3BTecATCVa+aebzGTr/6RtsoWDSdmHMsQCPdyFq93RCSmDkUKNI/L9p7glIJXMjKUCAwEAAaNQME4wHQYDVR0OBBYEFDr9AQi3d0gMba2lOUtpU81HHTvhMB8GA1UdIwQYMBaAFDr9AQi3d0gMba2lOUtpU81HHTvhMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQADggEBABqcgXuPocI8b1mkHuuFaHSBser9eNE5Gr0RABxwi1UMmoqZ0tjLMIEv7LzRAeGcnMiQ5++cmNfa8lHvp88v3kjDsLvkgzY2NZekxDAG8QmjthvElLGK0BRWrBwa77GbdieJydC+lqqglVA6Ix1Df0dHCG4AK3DC3Z9h8KxqjrcNZO4EKYmNbytYj8XWmzzfuw/mVPqEkgpAIVm/Q0O7XhM7lYm8GfZCpGNwQ44jmaea7QNWxvaIUpffqWC6spqz5SWwtcOGkSUTpOJ1YC2QHqhseQJMMmFpNY9+xOCPc79QjK0+qYf6zkfJmW6des+yy0V4uftCIsaULPAEOytCMo0=";
        // The string's bytes are Base64-decoded, parsed as a certificate, and only its public key
        // is kept; the certificate's dates or signature are not checked here.
        publicKey = CryptUtil.generateX509Certificate(Base64.decode(publicCertificate.getBytes())).getPublicKey();

        //私钥
        String privateKeyStr = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCyrqlFPjFJdY0dKRaoFidaTmwRFtg9bAJ147dBw5w0OQ7Y3nTDHMEk8GTFmkU+2bhIwOplloAlH/hV6Km6C8K6WQe+S6G5ROjOWY+Si94ebaW3ypCGLgFwNeTMRgksU+bhR0lMh+lCeaCcUQtFmjeZfPFmcSmFarCn9p34oYlX4TFwt2PJeeeGLxwVZU668KbmxpGFi0vcYMVn8xFXMdMl+eE38kStDPRRYTF1AFksDK4HEiVX350ioEhuCUsGgzXvOSCXnXN79f+pJg/+/1e0lL7nYCshTnhmv1fc6/+vukRWi4sYzyEDBf8natxk7Zbsp5YIzQXc/fl4WFGHnEofUlYCRADSrcDXAQlLNdL8Q1RG2k/mXZaCVVea7BPSFc4ji+PqAX364TC9hrKKKCa2wjJ12wexyGayXfJZNikhFEnJWkxiuFmcQmlxJtfxneA7fLRt3WLQgfrx4WXTVFVKmDRbYRyf0j53oi8j2qZXimd15n/BQbQJ2fqHSpLLCP8MDMRuQM5QBPm09eelw1FpAlgbb+wujlyTJp1XdHvco2OL+z6/zqNs+AR0DCd47RjqH2On8rAGG4/0JlzaAG9PUFihxCpvrZ8Ldth8tj0ssQ4ijilB4HbB7M+ha7uMwjM/f7U+BrH4AgIBm01rQZbCI+BYd2eqKpZoNB3ggJ2pRUeqSDzV8zTu0X7FmJSA8vl38Yp9eumwuTo4lO8IY8TXovJ0QXkOqx80gjkSz7Ly8/kP/1iGwU7hnqbOjcdhT1OXyJFFlDHm6Fj2uGpuavkP6Em2CHvMJ4ZWupu0H/gM4NFhCMsknPtUVKw+MOGRcab0RTwkgg5LtseS10ySAwTccl8dsTaFa2XZ3pJmI9ZRpBJVtc+bkR+CKW+kV8hUrpBlFIg321TsIMbI3Y9MnWQ5LmMqvFPG6BrMNa3MFaeidhrYmHuzoj56IsDXwqbxrvn9dkaK2SRScJXAM8YXYDp7Rc0we8ovsA8tOTaZuuR6YSzuLbga9LOOAh5Cr/USGEZt/d6M1Y4t7NnFC3/VtUnsItbAxGClso6T9yXPrfKuaTFjt3K+VZ5sRXcmZ8/5caNIOGsXZGsNF8YbmoPQy6D/w5yo5EnBmKjZino4k+vSSkKcv9VAHI5HzG/daraGrCtLzQ+FNpXCDNxMfiCMAEbmMy2ORYTqtz8majmoEcacPB3+MH7K+Ohs1KdKUQV6+VmkNJjT0QRZkQEudtkVwUrFcrIZZBfYiadNaX+p/FQjaWPOZGg8THSC2a1UyBWUHvhuPdDQdlSa2ndO5dtOxhb13kMvEOYao35DszPb9ypmh0hC5rj/ov5KzCP43Albvfgz5Xs6BuXU+LO6koW/rQ5dVvdhv5u8YRTwB3Iq5KU+djvxIgkDZ8RaloUYyNHUioD+Ri2L6XruCgZtSQ8M1Pwh218v7zbUjK6lKKlb5tuPU53lJqkDCPEWbCYTcH9FsA8trhjkYuGoBZpAtnl+1n4iN/exzBIEbvVjVvSZv3H+Iqqv3nuiHuQkdkFujhc+2lGqswQybR9HznFELtA8pQdphfB0xFjrB1NHoNOd";
        byte[] privateKeyEncoded = Base64.decode(privateKeyStr.getBytes());
        // The algorithm name "RSA" tells the helper how to read the decoded bytes, and it must
        // match the key type inside the certificate.
        privateKey = CryptUtil.generatePrivateKey(privateKeyEncoded, "RSA");

        rsaEncrypt = new RSAEncrypt();
        rsaDecrypt = new RSADecrypt();

        //RSA 加密
        SSSourceData = "我们在尝鲜 JDK1.5 的时候，相信不少人遇到过 Unsupported major.minor version 49.0 错误，当时定会茫然不知所措。因为刚开始那因为刚开始那会儿，网上与此相关的中文资料因为刚开始那会儿，网上与此相关的中文资料会儿，网上与此相关的中文资料还不多，现在好了，网上一找就知道是如何解决，大多会告诉你".getBytes();
        // getBytes and new String both use the platform default charset, so the printed length
        // counts bytes in that charset, not characters.
        System.out.println("原文【" + SSSourceData.length+"】:"+new String(SSSourceData));
        // "BC" selects the provider by name, and the same name is passed to decrypt below.
        byte[] encryptedData = rsaEncrypt.encrypt(SSSourceData, publicKey, "BC");
        // Base64 turns the raw ciphertext bytes into printable text.
        byte[] base64Bytes = Base64.encode(encryptedData);
        System.out.println("密文：" + new String(base64Bytes));

        //RSA解密
        byte[] decryptData = rsaDecrypt.decrypt(Base64.decode(base64Bytes), privateKey, "BC");
        System.out.println("明文：" +  new String(decryptData));
    }
}
