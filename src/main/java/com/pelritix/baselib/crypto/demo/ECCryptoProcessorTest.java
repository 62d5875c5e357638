/*
 * Shows how ECCryptoProcessor is used to sign and to verify. One processor instance holds all the
 * state: the signer certificate and private key are set before sign is called, and two trusted
 * certificates are added before verify is called. The message is signed and the size and text of
 * the result are printed. Verification then runs on a separately supplied signed message, not on
 * the one just produced, and prints the embedded content and the signer's subject name. Each of
 * the two operations is timed in milliseconds.
 */
package com.pelritix.baselib.crypto.demo;

import com.pelritix.baselib.crypto.processor.ECCryptoProcessor;

/**
 * ECCryptoProcessor签名与验签Demo类
 */
public class ECCryptoProcessorTest {

    /**
     * Everything runs inside one try block, so the first exception from any step skips all later
     * steps; its stack trace is printed and main returns normally.
     */
    public static void main(String[] args) {
        try {
            //初使化实例
            ECCryptoProcessor p = new ECCryptoProcessor();

            //使用签名证书为签名者
            String signerCert = "MIIDrDCCAxWgAwIBAgIQE/tf6esqTcS2jfVMlOzz4DANBgkqhkiG9w0BAQUFADAkMQsw" +
                    "CQYDVQQGEwJDTjEVMBMGA1UEChMMQ0ZDQSBURVNUIENBMB4XDTA5MDUyMTAwMjIwMVoX" +
                    "DTEwMDUyMTAwMjIwMVowfTELMAkGA1UEBhMCQ04xFTATBgNVBAoTDENGQ0EgVEVTVCBD" +
                    "QTENMAsGA1UECxMEdGNjYjEUMBIGA1UECxMLRW50ZXJwcmlzZXMxMjAwBgNVBAMUKTA0" +
                    "MUAwMzUwNTgyMTk3OTA1MzEyMDExQGVjY2xpZW50QDAwMDAwMDE4MIGfMA0GCSqGSIb3" +
                    "DQEBAQUAA4GNADCBiQKBgQCDNlCOg097j3E/V7LHqtkKhs2FH8EHTz2mZPLw+wJnhg+D" +
                    "udOyermP9yeqe29uXwfLQgkT8NSNf82AnXEUGQP/nYvIXj8hbtIhtjB+XLdaoRwZoCQx" +
                    "yFFxiueTztx0JQFKiLFCMv3YuHaep6ymwawNC3nfZpUSebGAdUt5UwC6sQIDAQABo4IB" +
                    "hDCCAYAwHwYDVR0jBBgwFoAURnLcJXKfAk5Vg7WA+Qvb6ZOz9EUwHQYDVR0OBBYEFP8L" +
                    "m9Whc3ALnXIyuJZqmSYWAVkDMAsGA1UdDwQEAwIFoDAMBgNVHRMEBTADAQEAMDsGA1Ud" +
                    "JQQ0MDIGCCsGAQUFBwMBBggrBgEFBQcDAgYIKwYBBQUHAwMGCCsGAQUFBwMEBggrBgEF" +
                    "BQcDCDCB5QYDVR0fBIHdMIHaME6gTKBKpEgwRjELMAkGA1UEBhMCQ04xFTATBgNVBAoT" +
                    "DENGQ0EgVEVTVCBDQTEMMAoGA1UECxMDQ1JMMRIwEAYDVQQDEwljcmwxMjdfNDEwgYeg" +
                    "gYSggYGGf2xkYXA6Ly8yMTAuNzQuNDEuODc6Mzg5L0NOPWNybDEyN180MSxPVT1DUkws" +
                    "Tz1DRkNBIFRFU1QgQ0EsQz1DTj9jZXJ0aWZpY2F0ZVJldm9jYXRpb25MaXN0P2Jhc2U/" +
                    "b2JqZWN0Y2xhc3M9Y1JMRGlzdHJpYnV0aW9uUG9pbnQwDQYJKoZIhvcNAQEFBQADgYEA" +
                    "b3W+O3FA9tckuzcLSX6vJTN7rYlPWB/nOkR0Svs56GaU4YaW2MQzIMCiwS0SCR3dyRMt" +
                    "VAMMa39n8IiJYCW34j5oPtk0Gh6kXslcNu/OCMR/+o7M9YDCw95IMm2nNa+/6q2otL51" +
                    "CNZzuurx878trIZGMOWZ3fovn1SAf4I4dV8=";

            //签名证书私钥
            String signerPrivatekey = "A1JDSE1z/u6ed3vHA0cIVjk0VCaoivzmPLMb3LgHpPdn21Muzc/bgFS7FgqNR/a2" +
                    "pZaG/PcfONODA836mAbLqg1AjrlTOHucoOzFXvQ3m11yvJ9+v17P45w8sMBeaatBdBqJ" +
                    "6x12+X+Nk9Vqi5hPBsup+Qdaz886SkprdeknvqR+MsBVp8tE65okUnGG9fB2b7exd/hV" +
                    "FNQSPA1a4tS5GPCdR/leITpA8W1ojlSWgU9blJWnHMZ4snHRyC1qowMJg8c+4twRKsSP" +
                    "XmwsqkJ6vTUPixdYFYKZ28rrMFVtFGt2lC3FDPo93A5SkdS3JszyK4B90VVRi0FJmLB/" +
                    "XzCMwn2UImdSlG3SaRHEmFm++3RSTkfpllG+OmNxFoih5phcf0XLHn2QdwqTYtVXjJNH" +
                    "3X4RlcMrWPBNS7UVQVv6EZhXd5xOrNvmAW3BC/7R13SKPUY0TzJcg4OeU2Lba0gzivKo" +
                    "dA8my1/NXCeM6avmPFdf72SwwpG0/v5FiTxsJ81vPQ5jXOg4fkiMBrPGd/EPqCUf7/CM" +
                    "DVJwIzH3v9AzEhSbJCCxFAgTEFmE98iDsz7J7LbzRPvdr7VkOdipzGYD+tIrzSwzsKpb" +
                    "GNa9yOypv3VNhb0VaB8I0XHAyKBlqWAIEAw3t2s+BZcwzRp3ZdlnJLOi5N6ezt33Va0x" +
                    "qWqOBjNjTEDf61CFkOWeuUX2QdEYIhv9W81Pl7Dq+25s674FgWLNOO2abvXo3fKgn0M5" +
                    "XPq1T2RxFYeHCYhMh4j+UIci7FBz5ZhXN+EG2AFz/GL45OIFXYPgsmMxP0O+CU48tVok" +
                    "aD/x0P9/dxQQ2Fn6tWEpRGO207C2ZA4M3W7DCZ1Tlerc47ONVARi6AU19g==";

            // The Base64 text itself is passed as bytes in the platform default charset, not
            // decoded DER; Base64 characters are ASCII, so the bytes are the same under any
            // ASCII-compatible default.
            p.setSignerCertificate(signerCert.getBytes());

            // The key bytes are passed in the same Base64 text form as the certificate, together
            // with the password string that protects them.
            p.setSignerPrivatekey(signerPrivatekey.getBytes(), "<KEY_PASSWORD>");

            //待签名数据
            String srcMessage = "hello, 世界!";
            // The message has non-ASCII characters, so the bytes signed below by getBytes() depend
            // on the platform default charset; a verifier that re-encodes the text differently
            // would see different bytes.
            System.out.println("source message：" + srcMessage);

            //Ready to sign...
            System.out.print("do signing ...");
            // Wall-clock timing covers only the sign call, not processor construction or setting
            // the key material.
            long t0 = System.currentTimeMillis();

            //开始签名
            byte[] signedData = p.sign(srcMessage.getBytes());
            long t1 = System.currentTimeMillis();
            System.out.println("ok. Spend " + (t1 - t0) + " ms");
            // This is the length of the returned byte array, whatever encoding sign uses for its
            // output.
            System.out.println("signed messge size(bytes):" + signedData.length);
            // The signed bytes are decoded with the default charset only so they can be printed;
            // this is readable if sign returns text such as Base64.
            System.out.println("signed messge:" + new String(signedData));

            // A fixed, previously produced signed message in Base64 text, converted to bytes on
            // the next line in the same way as the certificates.
            String signData = "MIIE1gYJKoZIhvcNAQcCoIIExzCCBMMCAQExDjAMBggqhkiG9w0CBQUAMAsGCSqGSIb3" +
                    "DQEHAaCCA7YwggOyMIIDG6ADAgECAhB1UCREozjkiC1mAq/2m9+MMA0GCSqGSIb3DQEB" +
                    "BQUAMCoxCzAJBgNVBAYTAkNOMRswGQYDVQQKExJDRkNBIE9wZXJhdGlvbiBDQTIwHhcN" +
                    "MTAwOTA2MDkwMzQwWhcNMTUwOTA2MDkwMzQwWjCBgjELMAkGA1UEBhMCQ04xGzAZBgNV" +
                    "BAoTEkNGQ0EgT3BlcmF0aW9uIENBMjENMAsGA1UECxMEQ05DQjESMBAGA1UECxMJQ3Vz" +
                    "dG9tZXJzMTMwMQYDVQQDFCowNDFAMDQ0NTI4MTE5NzgxMjA3MzcxM0BDQUlIQUlUQU9A" +
                    "MDAwMDAwMDEwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAMGmFzata+zoLK33sWyM" +
                    "ajZFcMeshx8erROSJoi2OzVyWn09Dqj2sEX/fG0Hj0Stq++R1Awvj0dndGQSVZWQwJ5c" +
                    "lPePq6YRRiwA8TdD+ub7NhmJEKnGN3zt5Wwkl2nmEOSbIqyeI3DEem2Ycq2QkyOu9VuN" +
                    "mtTZ0h06ENuUzT7hAgMBAAGjggF+MIIBejAfBgNVHSMEGDAWgBTwje2zQbv77wgeVQLD" +
                    "MTfvPBROzTAdBgNVHQ4EFgQU+XtNNY/aync3JXw5GYpdCFLSq0kwCwYDVR0PBAQDAgXg" +
                    "MAwGA1UdEwQFMAMBAQAwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCsGAQUFBwMEMIH9BgNV" +
                    "HR8EgfUwgfIwVqBUoFKkUDBOMQswCQYDVQQGEwJDTjEbMBkGA1UEChMSQ0ZDQSBPcGVy" +
                    "YXRpb24gQ0EyMQwwCgYDVQQLEwNDUkwxFDASBgNVBAMTC2NybDEwMV82MTY5MIGXoIGU" +
                    "oIGRhoGObGRhcDovL2NlcnQ4NjMuY2ZjYS5jb20uY246Mzg5L0NOPWNybDEwMV82MTY5" +
                    "LE9VPUNSTCxPPUNGQ0EgT3BlcmF0aW9uIENBMixDPUNOP2NlcnRpZmljYXRlUmV2b2Nh" +
                    "dGlvbkxpc3Q/YmFzZT9vYmplY3RjbGFzcz1jUkxEaXN0cmlidXRpb25Qb2ludDANBgkq" +
                    "hkiG9w0BAQUFAAOBgQAuMIND5GgaElt5pvZPln870O7t5HPcOIDgoHT0liUY+/chmJ6c" +
                    "oRuAhcTniEJg+ehWoN5WyRaQijwmn0GPV46n5NdQSx7OkB8n0e0wFyC0UKxcIhQ9WB4K" +
                    "i7GwaEjHmxTZJ/6hIaEyInaVCjT6PZvsxylwirhRBumb2W0C3vnEZTGB5jCB4wIBATA+" +
                    "MCoxCzAJBgNVBAYTAkNOMRswGQYDVQQKExJDRkNBIE9wZXJhdGlvbiBDQTICEHVQJESj" +
                    "OOSILWYCr/ab34wwDAYIKoZIhvcNAgUFADANBgkqhkiG9w0BAQEFAASBgLIVv1II8Oer" +
                    "njF66kLBDnku35kbJFSYI2jfAflkgEbIdJ0XnFJQ09BS25RGcO2NBRcbUyqP8rDpFnF2" +
                    "2PcVz6cZRx9kfMnfCctLVcN5yTndPoPWMatz9dyavCsUNAH8aavO30CURnDtjQUXG1Mq" +
                    "j/Kw6RZxA+bBu0Y0Gyj9I19C";
            //签名数据
            byte[] signedData1 = signData.getBytes();


            // Trusted certificates are added to the same processor before verify, in the same
            // Base64 text-as-bytes form as the signer certificate.
            p.addTrustedCertificate(("MIICezCCAeSgAwIBAgIEPPyMXjANBgkqhkiG9w0BAQUFADAgMQswCQYDVQQGEwJDTjER" +
                    "MA8GA1UEChMIQ0ZDQSBSQ0EwHhcNMDQwODEwMDgzNjM3WhcNMTQwNzI1MTYwMDAwWjAk" +
                    "MQswCQYDVQQGEwJDTjEVMBMGA1UEChMMQ0ZDQSBURVNUIENBMIGfMA0GCSqGSIb3DQEB" +
                    "AQUAA4GNADCBiQKBgQDYrs50M7hq8y0LzFjfN3UPQzGiBg1kLinPqJcSx7oRXey15WpL" +
                    "LMLthcfp9Gn/7uXmtNL6athr91YXzrB3Rcp53U3zqScGE9h2ktFQ3SNdZP6c/VSQ+27p" +
                    "AVxWRUC+F6pmUsno+jd1mftYjhKRV8yvCRpSV6HDzhLK83xbkoCfiQIDAQABo4G9MIG6" +
                    "MEIGA1UdHwQ7MDkwN6A1oDOkMTAvMQswCQYDVQQGEwJDTjERMA8GA1UEChMIQ0ZDQSBS" +
                    "Q0ExDTALBgNVBAMTBENSTDEwCwYDVR0PBAQDAgEGMB8GA1UdIwQYMBaAFACaNPJR+VMU" +
                    "YXRucqEG3seBcBu8MB0GA1UdDgQWBBRGctwlcp8CTlWDtYD5C9vpk7P0RTAMBgNVHRME" +
                    "BTADAQH/MBkGCSqGSIb2fQdBAAQMMAobBFY2LjADAgSQMA0GCSqGSIb3DQEBBQUAA4GB" +
                    "AJ69l0Y1K+ayEvojzBHfzozMf0a0aQMaEbiil+RJQ8lvwWHZOeaRTcJOxyiPoQ5DZqhE" +
                    "usXavFPX4J/mE3H5PCnV5tF7tSO7vEguhs8m2IXxrOZCpKmCJVevNdV9x0m9eD629NVJ" +
                    "Gf683raMx39Ft4HQFaLT+EXbnSAWvYemPyOW").getBytes());

            // A second trusted certificate; the processor now holds both for the verify call
            // below.
            p.addTrustedCertificate(("MIICiTCCAfKgAwIBAgIEOUSYdzANBgkqhkiG9w0BAQUFADAkMQswCQYDVQQGEwJDTjEV" +
                    "MBMGA1UEChMMQ0ZDQSBSb290IENBMB4XDTA0MTIwNjA2MjkzN1oXDTE5MTEyMDE2MDAw" +
                    "MFowKjELMAkGA1UEBhMCQ04xGzAZBgNVBAoTEkNGQ0EgT3BlcmF0aW9uIENBMjCBnzAN" +
                    "BgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAsb+Mf+YTYJUO7JvPqHM3sL4pN6dbSMDKMaVS" +
                    "XgjdhNMAf9bbwz6uPQ1GaOz2fd0HjWGe9lV9czuouGL5PRwNBKVUUYXvuRkhszmNEPt5" +
                    "IVXNrk94bt2rlCTFQTMUrDQGkpoeT3BlMRShFOQZyiKqkhuGt1g4HZ9urfzKFT+5Z2sC" +
                    "AwEAAaOBwTCBvjBGBgNVHR8EPzA9MDugOaA3pDUwMzELMAkGA1UEBhMCQ04xFTATBgNV" +
                    "BAoTDENGQ0EgUm9vdCBDQTENMAsGA1UEAxMEQ1JMMTALBgNVHQ8EBAMCAQYwHwYDVR0j" +
                    "BBgwFoAUfxqihn9JCd+XoKYCmug8dPvtzsMwHQYDVR0OBBYEFPCN7bNBu/vvCB5VAsMx" +
                    "N+88FE7NMAwGA1UdEwQFMAMBAf8wGQYJKoZIhvZ9B0EABAwwChsEVjYuMAMCBJAwDQYJ" +
                    "KoZIhvcNAQEFBQADgYEAd2ZprRt4V2QXuxt0bkJ4DWeOw6OBHu/R5GGDe4LOxzgWU6ep" +
                    "Ze3gkehhgDxAaVa+XJmSJa3mZr5/j9QZqXHFtLznVWMERkvd3AK2K7pCe9Glc9wjSl8G" +
                    "LJN+tj4CfuGl25dE3ZFVPU/rQgsUI0FOdnFxuwPJKNrB2fMquu7Vsxs=").getBytes());


            System.out.print("do verifying ...");
            t0 = System.currentTimeMillis();
            // Any return value is discarded, so the "ok" printed next shows only that verify threw
            // no exception.
            p.verify(signedData1);
            t1 = System.currentTimeMillis();
            System.out.println("ok. Spend " + (t1 - t0) + " ms");
            // The embedded original content is taken from signedData1 and decoded with the default
            // charset.
            System.out.println("source messge:" + new String(p.getOrderMessage(signedData1)));
            // getSubjectDN is called on the certificate object that the processor extracts from
            // the signed message.
            System.out.println("signer certificate:" + p.getSignerCertificate(signedData1).getSubjectDN());
        } catch (Exception e) {
            // Reached by a failure in any step, including a verify that rejects signedData1 by
            // throwing.
            e.printStackTrace();
        }

    }
}
