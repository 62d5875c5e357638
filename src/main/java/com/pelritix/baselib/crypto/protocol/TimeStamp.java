/*
 * Builds and checks signed, expiring time-stamp tokens. makeTimeStamp packs the given data, the
 * current time in milliseconds and an expiry time into one buffer, each written as a 4-byte length
 * prefix followed by its bytes. It then signs that buffer as attached PKCS#7/CMS, using RSA
 * through Bouncy Castle or SM2 through the shared session. verifyTimeStamp parses the token and
 * checks every signer against the caller's certificate. It then reads the three fields back in the
 * same order and rejects the token once its expiry has passed. The String overloads Base64-decode
 * the certificate and key, and the overloads without an interval use the ten-minute default.
 */
package com.pelritix.baselib.crypto.protocol;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKCS7SignedData;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.util.Signature;
import cfca.sadk.x509.certificate.X509Cert;

import com.pelritix.baselib.crypto.exception.PKCS7SignatureException;
import com.pelritix.baselib.crypto.exception.TimeStampException;
import com.pelritix.baselib.crypto.util.BytesUtil;
import com.pelritix.baselib.crypto.util.CryptUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class TimeStamp {
    /**
     * Shared by SM2 signing in makeTimeStamp and SM2 verification in verifyTimeStamp; it is set
     * once in the static initializer below.
     */
    private static Session session = null;
    static {
        // The CMS generator, the CertStore and RSA verification all name the "BC" provider, so it
        // is registered here if not already present.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        if (0 == 0) {
            session = new BCSoftLib();
        }
    }

    // 缺省间隔10分钟
    private static long INTERVAL_TIME = 10 * 60 * 1000;

    /**
     * 将签名证书转换为X509证书和密钥，再调用makeTimeStamp
     * @param signedData
     * @param signCertB64
     * @param signKeyB64
     * @return
     * @throws TimeStampException
     */
    public static byte[] makeTimeStamp(byte[] signedData, String signCertB64,
                                       String signKeyB64, long intervalTime) throws TimeStampException {
        java.security.cert.X509Certificate cert = null;
        PrivateKey key = null;
        try {
            // 将签名证书转换成x509证书
            cert = CryptUtil.generateX509Certificate(Base64.decode(signCertB64
                    .getBytes()));
            // 取得签名证书的签名算法
            String sigAlg = cert.getSigAlgName();
            // The key type is chosen from the certificate's signature algorithm name, for example
            // "SHA1WithRSAEncryption" contains "RSA". If neither name matches, key stays null and
            // the core overload rejects it as an invalid private key.
            if (sigAlg.indexOf("RSA") > 0) {// RSA签名算法
                // 将签名证书中的私钥转换成Java密钥
                key = CryptUtil.generatePrivateKey(Base64.decode(signKeyB64
                        .getBytes()), "RSA");
            } else if (sigAlg.indexOf("SM2") > 0) { // SM2签名算法
                // 将签名证书中的私钥转换成Java密钥
                key = CryptUtil.generatePrivateKey(Base64.decode(signKeyB64
                        .getBytes()), "SM2");
            }
        } catch (Exception e) {
            // Any Base64, certificate or key parsing failure is reported as an invalid
            // certificate, with the cause kept.
            throw new TimeStampException("无效数字证书", e);
        }
        return makeTimeStamp(signedData, cert, key, intervalTime);

    }

    public static byte[] makeTimeStamp(byte[] signedData, String signCertB64,
                                       String signKeyB64) throws TimeStampException {
        // The default interval is 10 * 60 * 1000 = 600000 ms.
        return makeTimeStamp(signedData, signCertB64, signKeyB64, INTERVAL_TIME);
    }

    /**
     * 对原文进行签名，生产时间戳
     *
     * @param signedData
     * @return
     * @throws TimeStampException
     */
    public static byte[] makeTimeStamp(byte[] signedData,
                                       java.security.cert.X509Certificate signCert, PrivateKey signKey, long intervalTime)
            throws TimeStampException {
        byte[] _result = null;
        ByteArrayOutputStream bos = null;
        // Checked before any work, so a missing key fails without signing anything.
        if (signKey == null) {
            throw new TimeStampException("无效签名私钥");
        }
        // Null data is treated as empty, so its length prefix is 0.
        if (signedData == null) {
            signedData = "".getBytes();
        }
        try {
            bos = new ByteArrayOutputStream();
            // 依次写入原文、时间戳和过期时间，各自带4字节长度前缀
            byte[] timeStamp = String.valueOf(new Date().getTime()).getBytes();
            // The clock is read separately for each field. With now = 1000000 and intervalTime =
            // 60000, expiredDate holds the decimal text "1060000".
            byte[] expiredDate = String.valueOf(
                    new Date().getTime() + intervalTime).getBytes();
            // The order of data, time stamp and expiry must match the reads in verifyTimeStamp,
            // which rely on each length prefix to find the next field.
            bos.write(BytesUtil.intToBytes(signedData.length));
            bos.write(signedData);
            bos.write(BytesUtil.intToBytes(timeStamp.length));
            bos.write(timeStamp);
            bos.write(BytesUtil.intToBytes(expiredDate.length));
            bos.write(expiredDate);

            String sigAlg = signCert.getSigAlgName();
            if (sigAlg.indexOf("RSA") > 0) {// RSA签名算法
                CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
                generator.addSigner(signKey, signCert,
                        CMSSignedDataGenerator.DIGEST_SHA1);
                // An empty certificate store means the RSA token carries no certificate, so the
                // verifier must supply the signer certificate itself.
                generator
                        .addCertificatesAndCRLs(CertStore.getInstance(
                                "Collection", new CollectionCertStoreParameters(
                                        new ArrayList()), "BC"));
                // Passing true encapsulates the packed buffer in the token, which lets
                // verifyTimeStamp read the fields back from the signed content.
                CMSSignedData sign = generator.generate(
                        new CMSProcessableByteArray(bos.toByteArray()), true,
                        "BC");
                _result = sign.getEncoded();
            } else if (sigAlg.indexOf("SM2") > 0) { // SM2签名算法
                X509Cert[] chain = new X509Cert[1];
                //根据签名证书拿到签名证书X509Cert
                if (signCert instanceof X509Certificate) {
                    chain[0] = ((X509Certificate) signCert).getX509Certificate();
                } else {
                    throw new PKCS7SignatureException("F<sign>"
                            + " parameter signerCertificate is not a valid certificate");
                }

                // The buffer is signed with sm3WithSM2, then packaged with the content attached
                // and the signer certificate in the chain.
                PKCS7SignedData pkcs7SignedData = new PKCS7SignedData(session);
                Mechanism signMechanism = new Mechanism(
                        "sm3WithSM2Encryption");
                byte[] derSignature = session.sign(signMechanism, signKey,
                        bos.toByteArray());
                _result = pkcs7SignedData.packageSM2SignedData(true, null,
                        bos.toByteArray(), derSignature, chain);
            } else {
                // Thrown inside the try block, so the catch below rewraps it as a signing failure
                // with this exception as the cause.
                throw new TimeStampException("不支持的签名算法: " + sigAlg);
            }
        } catch (Exception e) {
            throw new TimeStampException("签名失败", e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                }
            }
        }
        return _result;
    }

    public static byte[] makeTimeStamp(byte[] signedData,
                                       java.security.cert.X509Certificate signCert, PrivateKey signKey)
            throws TimeStampException {
        return makeTimeStamp(signedData, signCert, signKey, INTERVAL_TIME);
    }

    /**
     * 验证生成的时间戳
     *
     * @param timeStamp
     * @return
     * @throws TimeStampException
     */
    public static boolean verifyTimeStamp(byte[] timeStamp,
                                          String signCertB64, String signKeyB64) throws TimeStampException {
        // The key argument plays no part in verification.
        return verifyTimeStamp(timeStamp, signCertB64);
    }

    public static boolean verifyTimeStamp(byte[] timeStamp, String signCertB64)
            throws TimeStampException {
        java.security.cert.X509Certificate cert = null;
        try {
            // 将签名证书转换成x509证书
            cert = CryptUtil.generateX509Certificate(Base64.decode(signCertB64
                    .getBytes()));
        } catch (Exception e) {
            throw new TimeStampException("无效数字证书", e);
        }
        return verifyTimeStamp(timeStamp, cert);
    }

    public static boolean verifyTimeStamp(byte[] timeStamp,
                                          java.security.cert.X509Certificate signCert, PrivateKey signKey)
            throws TimeStampException {
        return verifyTimeStamp(timeStamp, signCert);

    }

    /**
     * 验证生成的时间戳
     *
     * @param timeStamp
     * @return
     * @throws TimeStampException
     */
    public static boolean verifyTimeStamp(byte[] timeStamp,
                                          java.security.cert.X509Certificate x509) throws TimeStampException {
        ByteArrayInputStream bis = null;
        try {
            // TimeStampException is rethrown unchanged by the first catch, so this message reaches
            // the caller as written.
            if (x509 == null) {
                throw new TimeStampException("无效签名数字证书");
            }
            CMSSignedData sign = new CMSSignedData(timeStamp);
            Collection signers = sign.getSignerInfos().getSigners();
            if (signers == null || signers.isEmpty()) {
                throw new TimeStampException("时间戳签名无效!");
            }
            // Every signer must pass. A signer with an unrecognised algorithm OID fails the whole
            // token.
            for (Iterator i = signers.iterator(); i.hasNext(); ) {
                SignerInformation signer = (SignerInformation) i.next();
                String encrAlg = signer.getEncryptionAlgOID();
                // RSA signers are verified directly with the public key of the caller's
                // certificate.
                if ("1.2.840.113549.1.1.1".equals(encrAlg)) {
                    boolean b = signer.verify(x509.getPublicKey(), "BC");
                    if (!b) {
                        throw new TimeStampException("时间戳签名无效!");
                    }
                } else if ("1.2.156.10197.1.301.1".equals(encrAlg)) {
                    //根据签名数据得到PKCS7SignedData
                    Signature p7Signature = new Signature();
                    // SM2 tokens are checked against the certificate embedded in the token. Its
                    // public key encoding must then equal that of the caller's certificate.
                    if (!p7Signature.p7VerifyMessageAttach(timeStamp, session)) {
                        throw new PKCS7SignatureException(
                                "调用p7VerifyMessageAttach接口返回FALSE.");
                    }
                    PublicKey publicKey1 = x509.getPublicKey();
                    PublicKey publicKey2 = p7Signature.getSignerCert().getPublicKey();

                    if (!Arrays.equals(publicKey1.getEncoded(), publicKey2.getEncoded())) {
                        throw new PKCS7SignatureException(
                                "SM2验签失败，入参公钥和签名中的证书公钥签名证书不匹配");
                    }

                } else {
                    throw new TimeStampException("时间戳签名无效!");
                }
            }
            // The fields are read in the order makeTimeStamp wrote them: data, time stamp, expiry.
            byte[] result = (byte[]) sign.getSignedContent().getContent();
            bis = new ByteArrayInputStream(result);
            byte[] temp = new byte[4];
            //①讀取4byte長度+原文
            bis.read(temp);
            byte[] signData = new byte[BytesUtil.bytesToInt(temp)];
            bis.read(signData);
            //②讀取4byte長度+timeStamp
            bis.read(temp);
            byte[] timestamp = new byte[BytesUtil.bytesToInt(temp)];
            bis.read(timestamp);
            //③讀取4byte長度+expiredDate
            bis.read(temp);
            byte[] expiredDate = new byte[BytesUtil.bytesToInt(temp)];
            bis.read(expiredDate);
            //判斷時間戳是否过期
            if (new Date().getTime() > Long.parseLong(new String(expiredDate))) {
                throw new TimeStampException("时间戳已经过期!");
            }
        } catch (TimeStampException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeStampException("无效的时间戳!", e);
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                }
            }
        }
        // Reached only when every check passed; every failure throws instead of returning false.
        return true;
    }
}
