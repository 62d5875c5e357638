/*
 * Runs one console walk-through of the library's signing helpers. It loads an RSA private key and
 * an X.509 certificate from embedded Base64 text, adds trust anchors to the shared TrustManager,
 * then makes and checks a timestamp over a fixed label. Next it produces a PKCS#7 signature over a
 * short message and prints its Base64 form. Finally it parses a separate embedded PKCS#7 blob to
 * extract its signer certificate and enclosed message. The key and certificate loaded in the first
 * try block feed every later step, so any failure there is printed and rethrown, and the run ends
 * before the timestamp step.
 */
package com.pelritix.baselib.crypto.demo;

import com.pelritix.baselib.crypto.manager.TrustManager;
import com.pelritix.baselib.crypto.protocol.PKCS7Signature;
import com.pelritix.baselib.crypto.protocol.TimeStamp;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.BytesUtil;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.HexUtil;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Holds only the static entry point, with no fields or instance state.
 */
public class SignatureDemo {


    /**
     * Declared to throw Exception so that setup failures rethrown from the first try block stop
     * the program with their stack trace.
     */
    public static void main(String[] args) throws Exception {

        // Shared trust store that receives the anchors added below; the addTrust call fetches it
        // again through getInstance.
        TrustManager trustManager = TrustManager.getInstance();
        // Starts as null so the variable is definitely assigned after the try block; if loading
        // fails, the rethrow stops later code from ever seeing null.
        PrivateKey privateKeyUser = null;

        X509Certificate userCert = null;
        try {
            // The Base64 text is turned into bytes before decoding, and the decoded key bytes go
            // to generatePrivateKey with the algorithm name "RSA".
            privateKeyUser = CryptUtil.generatePrivateKey(
                Base64.decode("MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCyrqlFPjFJdY0dKRaoFidaTmwRFtg9bAJ147dBw5w0OQ7Y3nTDHMEk8GTFmkU+2bhIwOplloAlH/hV6Km6C8K6WQe+S6G5ROjOWY+Si94ebaW3ypCGLgFwNeTMRgksU+bhR0lMh+lCeaCcUQtFmjeZfPFmcSmFarCn9p34oYlX4TFwt2PJeeeGLxwVZU668KbmxpGFi0vcYMVn8xFXMdMl+eE38kStDPRRYTF1AFksDK4HEiVX350ioEhuCUsGgzXvOSCXnXN79f+pJg/+/1e0lL7nYCshTnhmv1fc6/+vukRWi4sYzyEDBf8natxk7Zbsp5YIzQXc/fl4WFGHnEofUlYCRADSrcDXAQlLNdL8Q1RG2k/mXZaCVVea7BPSFc4ji+PqAX364TC9hrKKKCa2wjJ12wexyGayXfJZNikhFEnJWkxiuFmcQmlxJtfxneA7fLRt3WLQgfrx4WXTVFVKmDRbYRyf0j53oi8j2qZXimd15n/BQbQJ2fqHSpLLCP8MDMRuQM5QBPm09eelw1FpAlgbb+wujlyTJp1XdHvco2OL+z6/zqNs+AR0DCd47RjqH2On8rAGG4/0JlzaAG9PUFihxCpvrZ8Ldth8tj0ssQ4ijilB4HbB7M+ha7uMwjM/f7U+BrH4AgIBm01rQZbCI+BYd2eqKpZoNB3ggJ2pRUeqSDzV8zTu0X7FmJSA8vl38Yp9eumwuTo4lO8IY8TXovJ0QXkOqx80gjkSz7Ly8/kP/1iGwU7hnqbOjcdhT1OXyJFFlDHm6Fj2uGpuavkP6Em2CHvMJ4ZWupu0H/gM4NFhCMsknPtUVKw+MOGRcab0RTwkgg5LtseS10ySAwTccl8dsTaFa2XZ3pJmI9ZRpBJVtc+bkR+CKW+kV8hUrpBlFIg321TsIMbI3Y9MnWQ5LmMqvFPG6BrMNa3MFaeidhrYmHuzoj56IsDXwqbxrvn9dkaK2SRScJXAM8YXYDp7Rc0we8ovsA8tOTaZuuR6YSzuLbga9LOOAh5Cr/USGEZt/d6M1Y4t7NnFC3/VtUnsItbAxGClso6T9yXPrfKuaTFjt3K+VZ5sRXcmZ8/5caNIOGsXZGsNF8YbmoPQy6D/w5yo5EnBmKjZino4k+vSSkKcv9VAHI5HzG/daraGrCtLzQ+FNpXCDNxMfiCMAEbmMy2ORYTqtz8majmoEcacPB3+MH7K+Ohs1KdKUQV6+VmkNJjT0QRZkQEudtkVwUrFcrIZZBfYiadNaX+p/FQjaWPOZGg8THSC2a1UyBWUHvhuPdDQdlSa2ndO5dtOxhb13kMvEOYao35DszPb9ypmh0hC5rj/ov5KzCP43Albvfgz5Xs6BuXU+LO6koW/rQ5dVvdhv5u8YRTwB3Iq5KU+djvxIgkDZ8RaloUYyNHUioD+Ri2L6XruCgZtSQ8M1Pwh218v7zbUjK6lKKlb5tuPU53lJqkDCPEWbCYTcH9FsA8trhjkYuGoBZpAtnl+1n4iN/exzBIEbvVjVvSZv3H+Iqqv3nuiHuQkdkFujhc+2lGqswQybR9HznFELtA8pQdphfB0xFjrB1NHoNOd".getBytes())
                , "RSA");
            // This certificate pairs with the key above for both the timestamp and the PKCS#7
            // signature; a later step may replace it with the signer certificate taken from the
            // parsed blob.
            userCert = CryptUtil
                .generateX509Certificate(Base64
                    .decode("MIIDJTCCAg2gAwIBAgIBMDANBgkqhkiG9w0BAQUFADAtMQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEPMA0GA1UEAwwGU0VSVkVSMB4XDTEwMDUwNzEwMzcxM1oXDTQwMDQyOTEwMzcxNFowLTELMAkGA1UEBhMCQ04xDTALBgNVBAsMBENOQ0IxDzANBgNVBAMMBlNFUlZFUjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALKuqUU+MUl1jR0pFqgWJ1pObBEW2D1tdnzTqRW/jPYATVTjI80QQ/LldE2+YD7WS8KRDO+Gs+AT/APxNrxfsLlliH4rofw4edcQX4l3rjOpsDuBw1NaVa5KlI8zPK8v7KkzSM5/6wG2s6MlOYCejBCwwCh1loWeRe7irzSgaxHpcJtzUwh6vIEvORBRDrrUyOqhpc13mjMEFSXqVEwK83P7MbnzJTIUFkEAwDk42vAYvUhJtg/rvq29aiBESAq7FKQEtEXI0fjSP6ZNv/7/hv3BTecATCVa+aebzGTr/6RtsoWDSdmHMsQCPdyFq93RCSmDkUKNI/L9p7glIJXMjKUCAwEAAaNQME4wHQYDVR0OBBYEFDr9AQi3d0gMba2lOUtpU81HHTvhMB8GA1UdIwQYMBaAFDr9AQi3d0gMba2lOUtpU81HHTvhMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQADggEBABqcgXuPocI8b1mkHuuFaHSBser9eNE5Gr0RABxwi1UMmoqZ0tjLMIEv7LzRAeGcnMiQ5++cmNfa8lHvp88v3kjDsLvkgzY2NZekxDAG8QmjthvElLGK0BRWrBwa77GbdieJydC+lqqglVA6Ix1Df0dHCG4AK3DC3Z9h8KxqjrcNZO4EKYmNbytYj8XWmzzfuw/mVPqEkgpAIVm/Q0O7XhM7lYm8GfZCpGNwQ44jmaea7QNWxvaIUpffqWC6spqz5SWwtcOGkSUTpOJ1YC2QHqhseQJMMmFpNY9+xOCPc79QjK0+qYf6zkfJmW6des+yy0V4uftCIsaULPAEOytCMo0=".getBytes())
                );

            byte[] data_sub = Base64
                    .decode("MIIDtDCCAx2gAwIBAgIQJCsz+kYB9xdN7YB3oFjVkTANBgkqhkiG9w0BAQUFADAqMQswCQYDVQQGEwJDTjEbMBkGA1UEChMSQ0ZDQSBPcGVyYXRpb24gQ0EyMB4XDTEwMDcxNDA2MzcyMloXDTEzMDcxNDA2MzcyMlowgYQxCzAJBgNVBAYTAkNOMRswGQYDVQQKExJDRkNBIE9wZXJhdGlvbiBDQTIxDTALBgNVBAsTBENOQ0IxFDASBgNVBAsTC0VudGVycHJpc2VzMTMwMQYDVQQDFCowNDFAMDMzMDIyNjE5NjIxMjA4MjQwNkBsdnBlaXJvbmdAMDAwMDAwMDIwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAM3h3fQiejlEW0DxXKEN6UpA4K7JUN8uNTknxgFacxB110hMzn9zuCANuYGMUcbPO4vvUYKEc2sUP/BfrmrSSCIFiv/RfCWbCNoINGDc2exSOba4oJoLS6A228TDfH1H7C8vs48tPtkWyZHV+2Cg7ZxX5buVNDeNf+0UpWWsca/JAgMBAAGjggF+MIIBejAfBgNVHSMEGDAWgBTwje2zQbv77wgeVQLDMTfvPBROzTAdBgNVHQ4EFgQU8utHCOlYsNfO4xz4rP6FOMXpiUgwCwYDVR0PBAQDAgXgMAwGA1UdEwQFMAMBAQAwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCsGAQUFBwMEMIH9BgNVHR8EgfUwgfIwVqBUoFKkUDBOMQswCQYDVQQGEwJDTjEbMBkGA1UEChMSQ0ZDQSBPcGVyYXRpb24gQ0EyMQwwCgYDVQQLEwNDUkwxFDASBgNVBAMTC2NybDEwNF8xOTkxMIGXoIGUoIGRhoGObGRhcDovL2NlcnQ4NjMuY2ZjYS5jb20uY246Mzg5L0NOPWNybDEwNF8xOTkxLE9VPUNSTCxPPUNGQ0EgT3BlcmF0aW9uIENBMixDPUNOP2NlcnRpZmljYXRlUmV2b2NhdGlvbkxpc3Q/YmFzZT9vYmplY3RjbGFzcz1jUkxEaXN0cmlidXRpb25Qb2ludDANBgkqhkiG9w0BAQUFAAOBgQCMGHfpOF0XerT59eajpFrktU83dJuD96a2GI6GGqPoQWs7stw5lJqDwNS+gx2cmge5xGPlh/Nn0UUYNz6UA2grRjo49Ch49luMmhAhfvBlY9MghfM9M5frtQIi2GIRAcd8a6iHMADjjkUjISgCqAvewBX1pIVZItYoG9hkT3NfEg==".getBytes());

            // Parsing this second certificate here means a malformed encoding throws into the
            // catch block below and stops the run.
            CryptUtil.generateX509Certificate(data_sub);

            //添加证书目录下所有可信证书

            trustManager.addTrustAuthority("C:\\b_Cert");

            // addTrust receives the certificate as a String built from its Base64 bytes; a false
            // return is only reported, so the run carries on without that anchor.
            if (!TrustManager.getInstance()
                    .addTrust(BytesUtil.bytesToString("MIIDJTCCAg2gAwIBAgIBMDANBgkqhkiG9w0BAQUFADAtMQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEPMA0GA1UEAwwGU0VSVkVSMB4XDTEwMDUwNzEwMzcxM1oXDTQwMDQyOTEwMzcxNFowLTELMAkGA1UEBhMCQ04xDTALBgNVBAsMBENOQ0IxDzANBgNVBAMMBlNFUlZFUjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALKuqUU+MUl1jR0pFqgWJ1pObBEW2D1tdnzTqRW/jPYATVTjI80QQ/LldE2+YD7WS8KRDO+Gs+AT/APxNrxfsLlliH4rofw4edcQX4l3rjOpsDuBw1NaVa5KlI8zPK8v7KkzSM5/6wG2s6MlOYCejBCwwCh1loWeRe7irzSgaxHpcJtzUwh6vIEvORBRDrrUyOqhpc13mjMEFSXqVEwK83P7MbnzJTIUFkEAwDk42vAYvUhJtg/rvq29aiBESAq7FKQEtEXI0fjSP6ZNv/7/hv3BTecATCVa+aebzGTr/6RtsoWDSdmHMsQCPdyFq93RCSmDkUKNI/L9p7glIJXMjKUCAwEAAaNQME4wHQYDVR0OBBYEFDr9AQi3d0gMba2lOUtpU81HHTvhMB8GA1UdIwQYMBaAFDr9AQi3d0gMba2lOUtpU81HHTvhMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQADggEBABqcgXuPocI8b1mkHuuFaHSBser9eNE5Gr0RABxwi1UMmoqZ0tjLMIEv7LzRAeGcnMiQ5++cmNfa8lHvp88v3kjDsLvkgzY2NZekxDAG8QmjthvElLGK0BRWrBwa77GbdieJydC+lqqglVA6Ix1Df0dHCG4AK3DC3Z9h8KxqjrcNZO4EKYmNbytYj8XWmzzfuw/mVPqEkgpAIVm/Q0O7XhM7lYm8GfZCpGNwQ44jmaea7QNWxvaIUpffqWC6spqz5SWwtcOGkSUTpOJ1YC2QHqhseQJMMmFpNY9+xOCPc79QjK0+qYf6zkfJmW6des+yy0V4uftCIsaULPAEOytCMo0="
                    .getBytes()))) {
                System.out.println("添加可信证书出错");
            }
        } catch (Exception e) {
            // Prints and then rethrows, so no later step runs with a null key or certificate.
            e.printStackTrace();
            throw e;
        }


        // Builds a timestamp token over the fixed label bytes with the loaded certificate and
        // private key; the same bytes are printed below and then passed back for verification.
        byte[] tsSelfSign = TimeStamp.makeTimeStamp("TIMESTAMP CNCB".getBytes(), userCert, privateKeyUser);

        // Base64-encodes the token twice, once to print the encoded length and once to print the
        // text itself.
        System.out.println("timestamp:[" + Base64.encode(tsSelfSign).length + "]" + new String(Base64.encode(tsSelfSign)));
        // Checks the token against the same certificate and key that produced it; the result only
        // chooses which line is printed.
        if (TimeStamp.verifyTimeStamp(tsSelfSign, userCert, privateKeyUser))
            System.out.println("verify timestamp ok");
        else
            System.out.println("verify timestamp failure");

        String message0 = "hello, 世界！";
        CryptUtil.digest(message0.getBytes(), "SHA-1");

        // 数字签名 （脱离签名）
        String message = "hello, 世界！";
        // 返回签名数据
        try {
            // Aliases for the loaded key and certificate; the same certificate serves as the
            // signer and as the one-element chain.
            PrivateKey prKey_EE1 = privateKeyUser;
            X509Certificate usrCert_EE1 = userCert;
            // getBytes uses the platform default charset, so the bytes signed for the non-ASCII
            // characters in the message depend on that setting.
            byte[] bs = PKCS7Signature.sign(message.getBytes(), prKey_EE1,  //私钥
                    usrCert_EE1,  //签名者本身公钥证书
                    new X509Certificate[]{usrCert_EE1}, //签名者证书链
                    true);
            //直接输出base64
            String detachMsg = new String(Base64.encode(bs));
            // Prints the byte length of the Base64 string, which equals its character count
            // because Base64 output is ASCII.
            System.out.println("密文数据大小:" + detachMsg.getBytes().length);
            System.out.println("密文数据:" + detachMsg);
            // 验证签名
            // base64->byte

            byte[] bs2 = Base64.decode("MIIE1gYJKoZIhvcNAQcCoIIExzCCBMMCAQExDjAMBggqhkiG9w0CBQUAMAsGCSqGSIb3DQEHAaCCA7YwggOyMIIDG6ADAgECAhB1UCREozjkiC1mAq/2m9+MMA0GCSqGSIb3DQEBBQUAMCoxCzAJBgNVBAYTAkNOMRswGQYDVQQKExJDRkNBIE9wZXJhdGlvbiBDQTIwHhcNMTAwOTA2MDkwMzQwWhcNMTUwOTA2MDkwMzQwWjCBgjELMAkGA1UEBhMCQ04xGzAZBgNVBAoTEkNGQ0EgT3BlcmF0aW9uIENBMjENMAsGA1UECxMEQ05DQjESMBAGA1UECxMJQ3VzdG9tZXJzMTMwMQYDVQQDFCowNDFAMDQ0NTI4MTE5NzgxMjA3MzcxM0BDQUlIQUlUQU9AMDAwMDAwMDEwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAMGmFzata+zoLK33sWyMajZFcMeshx8erROSJoi2OzVyWn09Dqj2sEX/fG0Hj0Stq++R1Awvj0dndGQSVZWQwJ5clPePq6YRRiwA8TdD+ub7NhmJEKnGN3zt5Wwkl2nmEOSbIqyeI3DEem2Ycq2QkyOu9VuNmtTZ0h06ENuUzT7hAgMBAAGjggF+MIIBejAfBgNVHSMEGDAWgBTwje2zQbv77wgeVQLDMTfvPBROzTAdBgNVHQ4EFgQU+XtNNY/aync3JXw5GYpdCFLSq0kwCwYDVR0PBAQDAgXgMAwGA1UdEwQFMAMBAQAwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCsGAQUFBwMEMIH9BgNVHR8EgfUwgfIwVqBUoFKkUDBOMQswCQYDVQQGEwJDTjEbMBkGA1UEChMSQ0ZDQSBPcGVyYXRpb24gQ0EyMQwwCgYDVQQLEwNDUkwxFDASBgNVBAMTC2NybDEwMV82MTY5MIGXoIGUoIGRhoGObGRhcDovL2NlcnQ4NjMuY2ZjYS5jb20uY246Mzg5L0NOPWNybDEwMV82MTY5LE9VPUNSTCxPPUNGQ0EgT3BlcmF0aW9uIENBMixDPUNOP2NlcnRpZmljYXRlUmV2b2NhdGlvbkxpc3Q/YmFzZT9vYmplY3RjbGFzcz1jUkxEaXN0cmlidXRpb25Qb2ludDANBgkqhkiG9w0BAQUFAAOBgQAuMIND5GgaElt5pvZPln870O7t5HPcOIDgoHT0liUY+/chmJ6coRuAhcTniEJg+ehWoN5WyRaQijwmn0GPV46n5NdQSx7OkB8n0e0wFyC0UKxcIhQ9WB4Ki7GwaEjHmxTZJ/6hIaEyInaVCjT6PZvsxylwirhRBumb2W0C3vnEZTGB5jCB4wIBATA+MCoxCzAJBgNVBAYTAkNOMRswGQYDVQQKExJDRkNBIE9wZXJhdGlvbiBDQTICEHVQJESjOOSILWYCr/ab34wwDAYIKoZIhvcNAgUFADANBgkqhkiG9w0BAQEFAASBgLIVv1II8OernjF66kLBDnku35kbJFSYI2jfAflkgEbIdJ0XnFJQ09BS25RGcO2NBRcbUyqP8rDpFnF22PcVz6cZRx9kfMnfCctLVcN5yTndPoPWMatz9dyavCsUNAH8aavO30CURnDtjQUXG1Mqj/Kw6RZxA+bBu0Y0Gyj9I19C".getBytes());
            // bs2 is a separate embedded PKCS#7 blob, not the signature just produced;
            // getCertification pulls its embedded certificate and may return null, which the check
            // below handles.
            X509Certificate signCert = PKCS7Signature.getCertification(bs2);

            if (null != signCert) {
                // From here on, the printed DN and serial number come from the blob's signer; if
                // extraction failed, the loaded certificate is still used.
                userCert = signCert;
            } else {
                System.out.println("从签名数据中取证书失败");
            }


            PKCS7Signature.verifyDetachedSignature("dfe".getBytes(),
                    bs2, (java.security.PublicKey) null);
            String dn = userCert.getSubjectX500Principal().getName();
            // toByteArray gives the two's-complement form, so a serial whose top bit is set gains
            // a leading zero byte. For example, serial 128 yields the bytes {0x00, 0x80} passed to
            // binary2hex.
            String sn = HexUtil.binary2hex(userCert.getSerialNumber().toByteArray());
            // Recovers the content enclosed in the blob and decodes it with the default charset
            // for printing.
            String plainMsg = new String(PKCS7Signature.getSourceMessage(bs2));
            System.out.println("证书DN\t\t：【" + dn + "】");
            System.out.println("证书序列号\t：【" + sn + "】");
            System.out.println("明文数据\t：【" + plainMsg + "】");
        } catch (Exception e) {
            // Exceptions in the signing section are printed but not rethrown, so main returns
            // normally after a failure here.
            e.printStackTrace();
        }


    }
}
