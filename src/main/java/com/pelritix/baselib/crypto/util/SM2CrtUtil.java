/*
 * Creates and reads SM2 certificate material through the SADK library. It builds signed PKCS#10
 * requests and issues X.509 certificates with key identifier and key usage extensions. It also
 * packs a certificate and key into SM2 PFX data, reads them back out, and parses certificates and
 * private keys into wrapper types. All signing goes through one static software session made when
 * the class loads. Each public method is independent, and failures come back as
 * CertificateUtilException with the cause attached.
 */
package com.pelritix.baselib.crypto.util;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.asn1.pkcs.PKCS12_SM2;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;
import cfca.sadk.org.bouncycastle.asn1.DERBitString;
import cfca.sadk.org.bouncycastle.asn1.DERNull;
import cfca.sadk.org.bouncycastle.asn1.DEROctetString;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequest;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import cfca.sadk.org.bouncycastle.asn1.x500.X500Name;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.Extension;
import cfca.sadk.org.bouncycastle.asn1.x509.KeyUsage;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import cfca.sadk.org.bouncycastle.crypto.Digest;
import cfca.sadk.org.bouncycastle.crypto.digests.SHA1Digest;
import cfca.sadk.org.bouncycastle.pkcs.PKCS10CertificationRequest;
import cfca.sadk.util.Base64;
import cfca.sadk.util.CertUtil;
import cfca.sadk.util.KeyUtil;
import cfca.sadk.x509.certificate.X509Cert;
import cfca.sadk.x509.certificate.X509CertGenerator;

import com.pelritix.baselib.crypto.algorithm.SM2;
import com.pelritix.baselib.crypto.exception.CertificateUtilException;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;

public class SM2CrtUtil {

    /**
     * Shared by every signing call in this class. It is assigned only in the static block, so it
     * is ready before any method runs.
     */
    private static Session session;

    static {
        session = new BCSoftLib();
    }

    /**
     * Puts the DN and public key into a request info with no attributes and signs its DER encoding
     * with the private key. The result is the Base64 text of the whole request as bytes, not raw
     * DER.
     */
    public static byte[] generateSM2PKCS10Request(KeyPair kp, String dn) throws CertificateUtilException {
        try {
            SubjectPublicKeyInfo subPubKeyInfo = SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded());
            X500Name name = new X500Name(dn);
            CertificationRequestInfo info = new CertificationRequestInfo(name, subPubKeyInfo, null);
            // The OID is looked up by the same mechanism name used for signing below. The two must
            // match, or a verifier would check the signature with the wrong algorithm.
            AlgorithmIdentifier algId = new AlgorithmIdentifier(ASN1ObjectIdentifier.getInstance(Mechanism.ALGOIDMap.get("sm3WithSM2Encryption")), DERNull.INSTANCE);
            // The signature covers exactly these DER bytes, so info must not change after this
            // point.
            byte[] signInfo = info.getEncoded("DER");
            Mechanism alg = new Mechanism("sm3WithSM2Encryption");
            byte[] signValue = session.sign(alg, kp.getPrivate(), signInfo);

            DERBitString sig = new DERBitString(signValue);
            CertificationRequest request = new CertificationRequest(info, algId, sig);
            PKCS10CertificationRequest r = new PKCS10CertificationRequest(request);
            return Base64.encode(r.getEncoded());
        } catch (Exception e) {
            throw new CertificateUtilException("generateSM2PKCS10Request fail", e);
        }
    }

    /**
     * Sets the subject, issuer, validity and serial from the arguments. It adds both key
     * identifiers and a critical key usage, then signs with issuerPrivateKey using the caller's
     * signatureAlg name as given.
     */
    public static byte[] generateSM2Certificate(String issuerDn, String subjectDn,
                                                PublicKey subjectPublicKey, PrivateKey issuerPrivateKey,
                                                String signatureAlg, String serial,
                                                Date startDate, Date endDate) throws CertificateUtilException {
        try {
            X509CertGenerator x509CertGenerator = new X509CertGenerator();
            x509CertGenerator.setIssuer(issuerDn);
            x509CertGenerator.setSubject(subjectDn);
            x509CertGenerator.setPublicKey(subjectPublicKey);
            x509CertGenerator.setSignatureAlg(signatureAlg);
            x509CertGenerator.setSerialNumber(serial);
            x509CertGenerator.setNotBefore(startDate);
            x509CertGenerator.setNotAfter(endDate);

            // The key identifiers name the subject's key and the issuer's (the subject's own when
            // the issuer key is not an SM2 key with its public part).
            SubjectPublicKeyInfo subPubKeyInfo = SubjectPublicKeyInfo.getInstance(subjectPublicKey.getEncoded());
            SubjectPublicKeyInfo issuerKeyInfo = issuerPrivateKey instanceof SM2PrivateKey
                    ? SubjectPublicKeyInfo.getInstance(((SM2PrivateKey) issuerPrivateKey).getSM2PublicKey().getEncoded()) : subPubKeyInfo;
            // Both identifiers are the SHA-1 digest built by getDigest. The authority identifier
            // equals the subject identifier when the fallback above is taken.
            x509CertGenerator.addExtension(new Extension(Extension.authorityKeyIdentifier, false, new DEROctetString(new AuthorityKeyIdentifier(getDigest(issuerKeyInfo)))));
            x509CertGenerator.addExtension(new Extension(Extension.subjectKeyIdentifier, false, new DEROctetString(new SubjectKeyIdentifier(getDigest(subPubKeyInfo)))));
            // Key usage is fixed to dataEncipherment alone, whatever the key is later used for.
            int keyusage = KeyUsage.dataEncipherment;
            x509CertGenerator.addExtension(new Extension(Extension.keyUsage, true, new DEROctetString(new KeyUsage(keyusage))));

            byte[] certBytes = x509CertGenerator.generateX509Cert(issuerPrivateKey, session); // 用指定的私钥来给新的证书签名

            // The generated bytes are parsed again so that the signature can be checked.
            X509Cert sadkCert = new X509Cert(certBytes);
            // The signature is verified only when the issuer and subject DNs are equal as
            // X500Names, that is, for a self-signed certificate whose own public key is the
            // signer's. For other certificates the bytes are returned unchecked.
            if (!new X500Name(issuerDn).equals(new X500Name(subjectDn)) || sadkCert.verify(sadkCert.getPublicKey())) {
                return certBytes;
            }
            // This is thrown inside the try, so the catch below wraps it again as
            // "generateSM2Certificate fail" with this exception as the cause.
            throw new CertificateUtilException("generateSM2Certificate fail,invalid signature");
        } catch (Exception e) {
            e.printStackTrace();
            throw new CertificateUtilException("generateSM2Certificate fail", e);
        }
    }

    /**
     * Hashes only the contents of the public key bit string, not the whole SubjectPublicKeyInfo.
     * SHA-1 yields a 20-byte identifier.
     */
    private static byte[] getDigest(SubjectPublicKeyInfo subjectPublicKeyInfo) { // 从主体的公钥信息中产生摘要
        Digest digest = new SHA1Digest();
        byte[] resBuf = new byte[digest.getDigestSize()];
        byte[] bytes = subjectPublicKeyInfo.getPublicKeyData().getBytes();
        digest.update(bytes, 0, bytes.length);
        digest.doFinal(resBuf, 0);
        return resBuf;
    }

    /**
     * Only the com.pelritix.baselib.crypto.protocol.X509Certificate wrapper is accepted, since the SM2
     * PKCS#12 encoder needs its inner X509Cert. The null checks sit outside the try, so their
     * messages reach the caller unwrapped.
     */
    public static byte[] saveToSM2PFX(X509Certificate sm2Crt, PrivateKey prvk, String password)
            throws CertificateUtilException {
        if (null == sm2Crt) {
            throw new CertificateUtilException("saveToSM2PFX input parameter sm2Crt is null");
        }
        if (null == prvk) {
            throw new CertificateUtilException("saveToSM2PFX input parameter prvk is null");
        }
        if (null == password) {
            throw new CertificateUtilException("saveToSM2PFX input parameter password is null");
        }
        X509Certificate crt = sm2Crt;
        try {
            // This value is returned only if the wrapper branch assigns it. Any other path throws.
            byte[] pfxcert = new byte[0];
            if (crt instanceof com.pelritix.baselib.crypto.protocol.X509Certificate) {
                X509Cert x509 = ((com.pelritix.baselib.crypto.protocol.X509Certificate) crt).getX509Certificate();
                pfxcert = PKCS12_SM2.generateSM2Data(x509, prvk, password);
            } else throw new Exception("NOT A  VALID SM2 CERTIFICATE");
            return pfxcert;
        } catch (Exception e) {
            throw new CertificateUtilException("saveToSM2PFX fail", e);
        }
    }

    /**
     * Reads the certificate from SM2 PFX bytes through CertUtil and returns its encoded form.
     * Parse errors are wrapped.
     */
    public static byte[] getCertFromSM2PFX(byte[] djk, char[] tx) throws CertificateUtilException {
        byte[] bCert = null;
        try {
            X509Cert cert = CertUtil.getCertFromSM2(djk);
            bCert = cert.getEncoded();
        } catch (Exception e) {
            throw new CertificateUtilException("getCertFromSM2PFX fail", e);
        }
        return bCert;
    }

    /**
     * The char-array password becomes a String for KeyUtil, which pulls the private key out of the
     * SM2 PFX bytes.
     */
    public static PrivateKey getPrivatekeyFromSM2PFX(byte[] djk, char[] tx) throws CertificateUtilException {
        PrivateKey cert = null;
        try {
            cert = KeyUtil.getPrivateKeyFromSM2(djk, new String(tx));
        } catch (Exception e) {
            throw new CertificateUtilException("getPrivatekeyFromSM2PFX fail", e);
        }

        return cert;
    }

    /**
     * Expects Base64 text and decodes it before parsing. The byte[] overload below takes the
     * encoded certificate directly.
     */
    public static com.pelritix.baselib.crypto.protocol.X509Certificate generateSM2Certificate(String certificate)
            throws CertificateUtilException {
        try {
            X509Cert x509Cert = new X509Cert(Base64.decode(certificate));
            // The result is the wrapper type that saveToSM2PFX accepts.
            return new com.pelritix.baselib.crypto.protocol.X509Certificate(x509Cert);
        } catch (Exception e) {
            throw new CertificateUtilException("generateSM2Certificate fail", e);
        }
    }

    public static com.pelritix.baselib.crypto.protocol.X509Certificate generateSM2Certificate(byte[] bCert)
            throws CertificateUtilException {
        try {
            X509Cert x509Cert = new X509Cert(bCert);
            return new com.pelritix.baselib.crypto.protocol.X509Certificate(x509Cert);
        } catch (Exception e) {
            throw new CertificateUtilException("generateSM2Certificate fail", e);
        }
    }

    public static SM2PrivateKey decryptedSM2PrivateKey(String prvdjk, String password) throws CertificateUtilException {
        try {
            // 无密码时为明文私钥数据，否则先解密再取出私钥数据
            byte[] prvKeyData = password == null ? Base64.decode(prvdjk) :
                    ((SM2PrivateKey) CryptUtil.
                            decryptPrivateKey(Base64.decode(prvdjk.getBytes()), password.toCharArray())).getDByBytesWithPublicKey();
            // Both branches hand their key bytes to SM2.generatePrivateKey, and its result is cast
            // to SM2PrivateKey.
            return (SM2PrivateKey) SM2.generatePrivateKey(prvKeyData);
        } catch (Exception e) {
            throw new CertificateUtilException("generateSM2Certificate fail", e);
        }
    }

}
