package com.pelritix.baselib.crypto.protocol;

import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.HexUtil;
import com.pelritix.baselib.crypto.util.SM2CrtUtil;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Round-trip tests for PKCS7Signature: attached and detached signing with an RSA and an SM2 key
 * pair. Exceptions are caught and printed, so most methods report their outcome on the console.
 * Only testSignWithSM2Crt uses assertions.
 */
public class PKCS7SignatureTest {


    @Before
    public void setUp() throws Exception {
    }

    @Test
    public void testAttatchedSignatureWithRSACrt() {
        System.out.println("-----testAttatchedSignatureWithRSACrt begin-----");

        try {
            // 准备私钥和证书
            PrivateKey pk = CryptUtil.generatePrivateKey(Base64.decode("MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCyrqlFPjFJdY0dKRaoFidaTmwRFtg9bHX902fKf1o9CV2B2mEQHTNk8WOSugG+4wjHqPnnkwFqN/vS2Yf9B2T8WKc+I7A5ZSgQFK+Gp46egtD4soHCKfNnOhZBLiceU+zcE8dHz+cFkxEpXHbAafnRrIHccXvGzwRw5p13hXlS4KVah7KJzpgDRqeROF413RoozyKLk1xsLMGl0mJFQlYp+wN26qSaIUZMIZB5DMysSL6OXkFX272oiPphUIfJtuOkJQSNeLH16w+aVg/+/7p5fC5dDVcyXivkf4xu1/+khyMKv8xHyrASPw3iqndl8Kubl2HGnHLr/in8BFBVmCfqFdHOEGPMjxEPJGzERtD4N2RZ0m/tVBtUXYfs6NASBt0fl+OaGU697QC5zvPPNWn6xnT08vywzPghPwOVJfphYVkRDenseQmcZdtsHitmoeY1lSNe3YRTelwa9XTOHUDPtOLlJEtr7y65sh2k5fAQdeb85d/QHlLH1xsUVrONFZ3APLLpAP6QFMf50dzbb5ImWawrj+cscofCDt0BcQdkk2KS+f0/ydMn+OM8SOb38UfrO9Sg4wKQQ7/4NkreDI9EXZrwbPumsG8Dfbi3mt4rmR5gugjU3CvU1K+do3nEcrJ/g0D+YyR2LqTNp55yRDiPC+WOv0leXcHpGM6ubE8gBMzzVJtQ8sTj2N7VaZHV3fz73Pm2yjuswEo9rK4OL1FXxnB6GXhEvh73isqUp6Lb9/bS/9tHuR8jaaySnlklR8ESdGSXqTFk9Zn7gBerlmgK0Fh5OPcPU8TZmzj6I/mQ6MZjRMzfrYeTRLh+OBDVebv7QNtvup4BcbdE54tVLfCfcd2yyDjTu9MH0cXwH6KLzZNPcl+upP+WEL+hI3oCtgQiKDn027RdYXwW4Z1VcEO1UvPpoBGB3VyUKn7RCjogfjuLxRsmai13RkCVkqmnuii7xjoQ7TXQaIYOI9DAUYn7Wm8ql6fpdW2iJDxQepM0YJghVdoj6XDMQs1Sz/KWIGEe/c8H3D8l3ToOB0/SdOhrSmrFsQFgjt5H7kGKskLgzEKkv9H+CZ8fOCpyW6/5meOANHpDGCiRI9JxmpVYa8R/c5wr2AiQhVuQvcd5s+nMXcAzx3XNAV7PwB/vajuJdSwAwI+JNbOIPKeSltGNJBmrEo8IGGOotz5jsefhQhwjYD2+UK9A+Dfh5IsLWRZ5+CusMQiK0AQAaCCzraoFoHjBjvACMPrOsbbIsK+q/ZLfhFGSIPp6XHUA1c1SaWXPPclyAkAQweRs7mzG7pmTkse39bRuRZGuk63FppKk7qyqz7iS2xz/wd3CaUP75Fuzahel0No4QjDN+DE9vxR/yN8iGaueg6g0RGCgV0Te0PL+rvjuUrpJC8YvtvJGnKNKoyL+Px5O1EgbQcFyEK3L8Fzw500z4heCuE2zSIpy9zmGO17cBmlGAAOIcYKDtJ6SnZ6tivghXcItXRbPrcm+7d9gN/nohDHAmbTbVhYQh8U+Jsnt3mfrYdXvqwPiekm+7bRgnwSruQ4CoeOVBpI4dKwvpfO6qDpiY3QKyOVz".getBytes()), "RSA");
            // This certificate is used in the sign call both as the signer and as the only entry
            // of the certificate array. The null-key verification and getCertification below need
            // a certificate carried inside the signature.
            X509Certificate crt = CryptUtil.generateX509Certificate(Base64.decode("MIIDJTCCAg2gAwIBAgIBMDANBgkqhkiG9w0BAQUFADAtMQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEPMA0GA1UEAwwGU0VSVkVSMB4XDTEwMDUwNzEwMzcxM1oXDTQwMDQyOTEwMzcxNFowLTELMAkGA1UEBhMCQ04xDTALBgNVBAsMBENOQ0IxDzANBgNVBAMMBlNFUlZFUjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALKuqUU+MUl1jR0pFqgWJ1pObBEW2D1tdnzTqRW/jPYATVTjI80QQ/LldE2+YD7WS8KRDO+Gs+AT/APxNrxfsLlliH4rofw4edcQX4l3rjOpsDuBw1NaVa5KlI8zPK8v7KkzSM5/6wG2s6MlOYCejBCwwCh1loWeRe7irzSgaxHpcJtzUwh6vIEvORBRDrrUyOqhpc13mjMEFSXqVEwK83P7MbnzJTIUFkEAwDk42vAYvUhJtg/rvq29aiBESAq7FKQEtEXI0fjSP6ZNv/7/hv3BTecATCVa+aebzGTr/6RtsoWDSdmHMsQCPdyFq93RCSmDkUKNI/L9p7glIJXMjKUCAwEAAaNQME4wHQYDVR0OBBYEFDr9AQi3d0gMba2lOUtpU81HHTvhMB8GA1UdIwQYMBaAFDr9AQi3d0gMba2lOUtpU81HHTvhMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQADggEBABqcgXuPocI8b1mkHuuFaHSBser9eNE5Gr0RABxwi1UMmoqZ0tjLMIEv7LzRAeGcnMiQ5++cmNfa8lHvp88v3kjDsLvkgzY2NZekxDAG8QmjthvElLGK0BRWrBwa77GbdieJydC+lqqglVA6Ix1Df0dHCG4AK3DC3Z9h8KxqjrcNZO4EKYmNbytYj8XWmzzfuw/mVPqEkgpAIVm/Q0O7XhM7lYm8GfZCpGNwQ44jmaea7QNWxvaIUpffqWC6spqz5SWwtcOGkSUTpOJ1YC2QHqhseQJMMmFpNY9+xOCPc79QjK0+qYf6zkfJmW6des+yy0V4uftCIsaULPAEOytCMo0=".getBytes()));

            // 签名数据
            byte[] signedData = PKCS7Signature.sign("hello, 世界！".getBytes(), pk, crt, new X509Certificate[] { crt }, true);
            // The last sign argument is true, so the original content is embedded in the
            // signature. The signature is kept as Base64 text and decoded back to DER before each
            // attached-signature call.
            String dstData = new String(Base64.encode(signedData));
            System.out.println("签名数据大小（带原文）:" + dstData.getBytes().length);
            System.out.println("密文数据（带原文）:" + dstData);

            // 验证签名数据（使用传入的证书验证）
            PKCS7Signature.verifyAttachedSignature(Base64.decode(dstData.getBytes()), crt.getPublicKey());
            // Reaching this line means the call returned without throwing. Any return value of
            // verifyAttachedSignature is ignored.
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
            // BigInteger.toByteArray is two's complement, so a serial whose top bit is set gets a
            // leading zero byte. For example, 128 becomes 0x00 0x80, and the hex text shows that
            // extra byte.
            String crtSN = HexUtil.binary2hex(crt.getSerialNumber().toByteArray());
            // The embedded content is recovered from the attached signature. new String uses the
            // default charset, the same one getBytes used when signing, so the text round-trips.
            String srcData = new String(PKCS7Signature.getSourceMessage(Base64.decode(dstData.getBytes())));
            // getSigAlgName names the algorithm the certificate itself was signed with, not the
            // algorithm of the PKCS#7 signature.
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
            PrivateKey pk = CryptUtil.generatePrivateKey(Base64.decode("MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCyrqlFPjFJdY0dKRaoFidaTmwRFtg9bHX902fKf1o9CV2B2mEQHTNk8WOSugG+4wjHqPnnkwFqN/vS2Yf9B2T8WKc+I7A5ZSgQFK+Gp46egtD4soHCKfNnOhZBLiceU+zcE8dHz+cFkxEpXHbAafnRrIHccXvGzwRw5p13hXlS4KVah7KJzpgDRqeROF413RoozyKLk1xsLMGl0mJFQlYp+wN26qSaIUZMIZB5DMysSL6OXkFX272oiPphUIfJtuOkJQSNeLH16w+aVg/+/7p5fC5dDVcyXivkf4xu1/+khyMKv8xHyrASPw3iqndl8Kubl2HGnHLr/in8BFBVmCfqFdHOEGPMjxEPJGzERtD4N2RZ0m/tVBtUXYfs6NASBt0fl+OaGU697QC5zvPPNWn6xnT08vywzPghPwOVJfphYVkRDenseQmcZdtsHitmoeY1lSNe3YRTelwa9XTOHUDPtOLlJEtr7y65sh2k5fAQdeb85d/QHlLH1xsUVrONFZ3APLLpAP6QFMf50dzbb5ImWawrj+cscofCDt0BcQdkk2KS+f0/ydMn+OM8SOb38UfrO9Sg4wKQQ7/4NkreDI9EXZrwbPumsG8Dfbi3mt4rmR5gugjU3CvU1K+do3nEcrJ/g0D+YyR2LqTNp55yRDiPC+WOv0leXcHpGM6ubE8gBMzzVJtQ8sTj2N7VaZHV3fz73Pm2yjuswEo9rK4OL1FXxnB6GXhEvh73isqUp6Lb9/bS/9tHuR8jaaySnlklR8ESdGSXqTFk9Zn7gBerlmgK0Fh5OPcPU8TZmzj6I/mQ6MZjRMzfrYeTRLh+OBDVebv7QNtvup4BcbdE54tVLfCfcd2yyDjTu9MH0cXwH6KLzZNPcl+upP+WEL+hI3oCtgQiKDn027RdYXwW4Z1VcEO1UvPpoBGB3VyUKn7RCjogfjuLxRsmai13RkCVkqmnuii7xjoQ7TXQaIYOI9DAUYn7Wm8ql6fpdW2iJDxQepM0YJghVdoj6XDMQs1Sz/KWIGEe/c8H3D8l3ToOB0/SdOhrSmrFsQFgjt5H7kGKskLgzEKkv9H+CZ8fOCpyW6/5meOANHpDGCiRI9JxmpVYa8R/c5wr2AiQhVuQvcd5s+nMXcAzx3XNAV7PwB/vajuJdSwAwI+JNbOIPKeSltGNJBmrEo8IGGOotz5jsefhQhwjYD2+UK9A+Dfh5IsLWRZ5+CusMQiK0AQAaCCzraoFoHjBjvACMPrOsbbIsK+q/ZLfhFGSIPp6XHUA1c1SaWXPPclyAkAQweRs7mzG7pmTkse39bRuRZGuk63FppKk7qyqz7iS2xz/wd3CaUP75Fuzahel0No4QjDN+DE9vxR/yN8iGaueg6g0RGCgV0Te0PL+rvjuUrpJC8YvtvJGnKNKoyL+Px5O1EgbQcFyEK3L8Fzw500z4heCuE2zSIpy9zmGO17cBmlGAAOIcYKDtJ6SnZ6tivghXcItXRbPrcm+7d9gN/nohDHAmbTbVhYQh8U+Jsnt3mfrYdXvqwPiekm+7bRgnwSruQ4CoeOVBpI4dKwvpfO6qDpiY3QKyOVz".getBytes()), "RSA");
            X509Certificate crt = CryptUtil.generateX509Certificate(Base64.decode("MIIDJTCCAg2gAwIBAgIBMDANBgkqhkiG9w0BAQUFADAtMQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEPMA0GA1UEAwwGU0VSVkVSMB4XDTEwMDUwNzEwMzcxM1oXDTQwMDQyOTEwMzcxNFowLTELMAkGA1UEBhMCQ04xDTALBgNVBAsMBENOQ0IxDzANBgNVBAMMBlNFUlZFUjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALKuqUU+MUl1jR0pFqgWJ1pObBEW2D1tdnzTqRW/jPYATVTjI80QQ/LldE2+YD7WS8KRDO+Gs+AT/APxNrxfsLlliH4rofw4edcQX4l3rjOpsDuBw1NaVa5KlI8zPK8v7KkzSM5/6wG2s6MlOYCejBCwwCh1loWeRe7irzSgaxHpcJtzUwh6vIEvORBRDrrUyOqhpc13mjMEFSXqVEwK83P7MbnzJTIUFkEAwDk42vAYvUhJtg/rvq29aiBESAq7FKQEtEXI0fjSP6ZNv/7/hv3BTecATCVa+aebzGTr/6RtsoWDSdmHMsQCPdyFq93RCSmDkUKNI/L9p7glIJXMjKUCAwEAAaNQME4wHQYDVR0OBBYEFDr9AQi3d0gMba2lOUtpU81HHTvhMB8GA1UdIwQYMBaAFDr9AQi3d0gMba2lOUtpU81HHTvhMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQADggEBABqcgXuPocI8b1mkHuuFaHSBser9eNE5Gr0RABxwi1UMmoqZ0tjLMIEv7LzRAeGcnMiQ5++cmNfa8lHvp88v3kjDsLvkgzY2NZekxDAG8QmjthvElLGK0BRWrBwa77GbdieJydC+lqqglVA6Ix1Df0dHCG4AK3DC3Z9h8KxqjrcNZO4EKYmNbytYj8XWmzzfuw/mVPqEkgpAIVm/Q0O7XhM7lYm8GfZCpGNwQ44jmaea7QNWxvaIUpffqWC6spqz5SWwtcOGkSUTpOJ1YC2QHqhseQJMMmFpNY9+xOCPc79QjK0+qYf6zkfJmW6des+yy0V4uftCIsaULPAEOytCMo0=".getBytes()));

            // 签名数据
            byte[] signedData = PKCS7Signature.sign("hello, 世界！".getBytes(), pk, crt, new X509Certificate[] { crt }, false);
            // Here sign got false, so the content is not embedded. The detached verification must
            // be given the same bytes again, and both copies come from getBytes with the default
            // charset.
            String dstData = new String(Base64.encode(signedData));
            System.out.println("签名数据大小（带原文）:" + dstData.getBytes().length);
            System.out.println("密文数据（带原文）:" + dstData);

            // 验证签名数据（使用传入的证书验证）
            PKCS7Signature.verifyDetachedSignature("hello, 世界！".getBytes(), dstData.getBytes(), "MIIDJTCCAg2gAwIBAgIBMDANBgkqhkiG9w0BAQUFADAtMQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEPMA0GA1UEAwwGU0VSVkVSMB4XDTEwMDUwNzEwMzcxM1oXDTQwMDQyOTEwMzcxNFowLTELMAkGA1UEBhMCQ04xDTALBgNVBAsMBENOQ0IxDzANBgNVBAMMBlNFUlZFUjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALKuqUU+MUl1jR0pFqgWJ1pObBEW2D1tdnzTqRW/jPYATVTjI80QQ/LldE2+YD7WS8KRDO+Gs+AT/APxNrxfsLlliH4rofw4edcQX4l3rjOpsDuBw1NaVa5KlI8zPK8v7KkzSM5/6wG2s6MlOYCejBCwwCh1loWeRe7irzSgaxHpcJtzUwh6vIEvORBRDrrUyOqhpc13mjMEFSXqVEwK83P7MbnzJTIUFkEAwDk42vAYvUhJtg/rvq29aiBESAq7FKQEtEXI0fjSP6ZNv/7/hv3BTecATCVa+aebzGTr/6RtsoWDSdmHMsQCPdyFq93RCSmDkUKNI/L9p7glIJXMjKUCAwEAAaNQME4wHQYDVR0OBBYEFDr9AQi3d0gMba2lOUtpU81HHTvhMB8GA1UdIwQYMBaAFDr9AQi3d0gMba2lOUtpU81HHTvhMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQADggEBABqcgXuPocI8b1mkHuuFaHSBser9eNE5Gr0RABxwi1UMmoqZ0tjLMIEv7LzRAeGcnMiQ5++cmNfa8lHvp88v3kjDsLvkgzY2NZekxDAG8QmjthvElLGK0BRWrBwa77GbdieJydC+lqqglVA6Ix1Df0dHCG4AK3DC3Z9h8KxqjrcNZO4EKYmNbytYj8XWmzzfuw/mVPqEkgpAIVm/Q0O7XhM7lYm8GfZCpGNwQ44jmaea7QNWxvaIUpffqWC6spqz5SWwtcOGkSUTpOJ1YC2QHqhseQJMMmFpNY9+xOCPc79QjK0+qYf6zkfJmW6des+yy0V4uftCIsaULPAEOytCMo0=".getBytes());
            // The detached verifier is handed the Base64 text of the signature and of the
            // certificate as bytes. The attached calls above get decoded DER instead.
            System.out.println("验证不带原文签名成功（使用传入的证书公钥）");

            // 验证签名数据（使用签名数据自带的证书验证）
            PKCS7Signature.verifyDetachedSignature("hello, 世界！".getBytes(), dstData.getBytes(), (byte[]) null);
            System.out.println("验证不带原文签名成功（使用自带的证书公钥）");
            // getCertification takes decoded bytes, unlike the detached verifier just above.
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
            PrivateKey pk = CryptUtil.decryptPrivateKey(Base64.decode("A1NNMvKNXI9BWq/vusquQWAJlfyk51b4heIjlngpw/cqV3DBSFbRjkOKVzwzMPaBiO4SpAk7NommGu7ACL51QxuKUHjCyfIvZCnaqkY/qnceesLc3CYDPEfo80a7eKDwKmMpRKOLA5TeuZmxG1z85d0st3d=".getBytes()), "4AJuJJa4BndbqbBZ".toCharArray());
            // Unlike the RSA tests, the private key goes through decryptPrivateKey with a char[]
            // password rather than generatePrivateKey with an algorithm name.
            X509Certificate crt = CryptUtil.generateX509Certificate(Base64.decode("MIIB5TCCAZCgAwIBAgIBADAMBggqgRzPVQGDdQUAMDIxDzANBgNVBAMMBlNFUlZFUjESMBAGA1UECwwJQ0lUSUNCQU5LMQswCQYDVQQGEwJDTjAgFw0xNTAyMDMxMjQwNDZaGA8yMTE1MDExMDEyNDA0NlowMjEPMA0GA1UEAwwGU0VSVkVSMRIwEAYDVQQLDAlDSVRJQ0JBTksxCzAJBgNVBAYTAkNOMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEEk1j9mdP7M4KXwANJjZl88qcTERBz4M8B8iGDiXPsjN6OA3WEiPQgbJ0tWcCIbQkMN0vB0g01O9iU6uPC4YC4qOBkjCBjzBeBgNVHSMEVzBVgBQ2T3aRz8you6PBCaJJEFNrqgh0UaE6pDgwNjELMAkGA1UEAwwCQVUxFjAUBgNVBAoMDUJvdW5jeSBDYXN0bGUxDzANBgNVBAsMBlRlc3QgMoIBAjAOBgNVHQ8BAf8EBAMCBBAwHQYDVR0OBBYEFDZPdpHPzKi7o8EJokkQU2uqCHRRMAwGCCqBHM9VAYN1BQADQQC5e1zzl2Waykc+kpLk2+QvC82XFIf9zXErDCiCwOcoJywDTRoMeZRl1MAHzOWG3xhifk0roGB6J1nOeLlu3e5R".getBytes()));

            // 签名数据
            byte[] signedData = PKCS7Signature.sign("hello, 世界！".getBytes(), pk, crt, new X509Certificate[] { crt }, true);
            String dstData = new String(Base64.encode(signedData));
            System.out.println("签名数据大小（带原文）:" + dstData.getBytes().length);
            System.out.println("密文数据（带原文）:" + dstData);

            // 验证签名数据（使用传入的证书验证）
            PKCS7Signature.verifyAttachedSignature(Base64.decode(dstData.getBytes()), crt.getPublicKey());
            // The same sign and verify calls as the RSA test are used here. Only the key and
            // certificate differ.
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
            // Instance-based SM2 path: the certificate and private key are given as Base64 strings
            // and set before signing. signWithSM2Crt takes only the content and the attached flag,
            // so the signer material comes from the instance.
            PKCS7Signature p7 = new PKCS7Signature();
            p7.setCertificate("MIIBRTCB8aADAgECAgEAMAwGCCqBHM9VAYN1BQAwLTEPMA0GA1UEAwwGU0VSVkVSMQ0wCwYDVQQLDARDTkNCMQswCQYDVQQGEwJDTjAgFw0xNDEyMDcxMjIzNDdaGA8yMTE0MTExMzEyMjM0N1owLTEPMA0GA1UEAwwGU0VSVkVSMQ0wCwYDVQQLDARDTkNCMQswCQYDVQQGEwJDTjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABLoxeKJxggckooza1BbRfKXmIhdmaoQtpbmyyQvv25j/c17N2jiL5GKJqazvkCp62fLRHBwJaK3NJ8zGf7JcDDEwDAYIKoEcz1UBg3UFAANBACedZSwmke2d8gW8RQHmBu4gP1T33sA+ftN4Lg720RwYVN1Rz6NzW/HAdiANrUp0NG8VFMEiecLIHSC11oq/3FM=");
            p7.setPrivateKey("kBJuq8KFoEVZ7uNFPV9xgtqXSt2mbbYoadZAG7pEk7xxxnYDEKGDE444sP1Shy4gSV3rrAY9nJ0QJCm/vx6Pww3piNRDeEPqIIn1owNikIqEh/NXhOsqNXdR+yp3GcgpA2GFbG8QE+AMYCvn9yLeMl==", "LEzTrDKkBLs3JEsG");
            
            byte[] src = "HELLO,爱在每一天".getBytes();
            // The same src is signed twice: true embeds the content, false leaves it out.
            byte[] signData1 = p7.signWithSM2Crt(src, true);
            byte[] signData2 = p7.signWithSM2Crt(src, false);
            
            System.out.println("AttachedSignature:[" + new String(signData1) + "]");
            System.out.println("DetachedSignature:[" + new String(signData2) + "]");

            // The SM2 verifiers return a boolean, so the result is asserted instead of relying on
            // an exception. The certificate is passed as Base64 text bytes.
            Assert.assertTrue(PKCS7Signature.verifyAttachedSM2Signature(
                    signData1, 
                    "MIIBRTCB8aADAgECAgEAMAwGCCqBHM9VAYN1BQAwLTEPMA0GA1UEAwwGU0VSVkVSMQ0wCwYDVQQLDARDTkNCMQswCQYDVQQGEwJDTjAgFw0xNDEyMDcxMjIzNDdaGA8yMTE0MTExMzEyMjM0N1owLTEPMA0GA1UEAwwGU0VSVkVSMQ0wCwYDVQQLDARDTkNCMQswCQYDVQQGEwJDTjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABLoxeKJxggckooza1BbRfKXmIhdmaoQtpbmyyQvv25j/c17N2jiL5GKJqazvkCp62fLRHBwJaK3NJ8zGf7JcDDEwDAYIKoEcz1UBg3UFAANBACedZSwmke2d8gW8RQHmBu4gP1T33sA+ftN4Lg720RwYVN1Rz6NzW/HAdiANrUp0NG8VFMEiecLIHSC11oq/3FM=".getBytes()
                    ));
            Assert.assertTrue(PKCS7Signature.verifyDetachedSM2Signature(
                    src, 
                    signData1, 
                    "MIIBRTCB8aADAgECAgEAMAwGCCqBHM9VAYN1BQAwLTEPMA0GA1UEAwwGU0VSVkVSMQ0wCwYDVQQLDARDTkNCMQswCQYDVQQGEwJDTjAgFw0xNDEyMDcxMjIzNDdaGA8yMTE0MTExMzEyMjM0N1owLTEPMA0GA1UEAwwGU0VSVkVSMQ0wCwYDVQQLDARDTkNCMQswCQYDVQQGEwJDTjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABLoxeKJxggckooza1BbRfKXmIhdmaoQtpbmyyQvv25j/c17N2jiL5GKJqazvkCp62fLRHBwJaK3NJ8zGf7JcDDEwDAYIKoEcz1UBg3UFAANBACedZSwmke2d8gW8RQHmBu4gP1T33sA+ftN4Lg720RwYVN1Rz6NzW/HAdiANrUp0NG8VFMEiecLIHSC11oq/3FM=".getBytes()
                    ));

            // getSourceMessage applies to the attached signature, the one that carries the
            // content.
            byte[] srcDate = PKCS7Signature.getSourceMessage(signData1);
            // For SM2, getSignerCrt returns the signer certificate bytes, which are parsed with
            // SM2CrtUtil.generateSM2Certificate rather than the getCertification call used in the
            // RSA tests.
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
