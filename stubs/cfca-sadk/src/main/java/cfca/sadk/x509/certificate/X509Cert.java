// Stand-in for CFCA SADK (not served): cfca.sadk.x509.certificate.X509Cert, an X.509 certificate
// parsed with the relocated BouncyCastle; SM2 public keys and SM3withSM2 signatures are its own.
package cfca.sadk.x509.certificate;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;

public class X509Cert {

    static final String SM3_WITH_SM2 = Mechanism.ALGOIDMap.get("sm3WithSM2Encryption").getId();

    private final Certificate certificate;

    /** DER bytes or their Base64 text. */
    public X509Cert(byte[] data) {
        certificate = Certificate.getInstance(Base64.toDER(data));
    }

    public byte[] getEncoded() throws Exception {
        return certificate.getEncoded("DER");
    }

    public byte[] getTBSCertificate() throws Exception {
        return certificate.getTBSCertificate().getEncoded("DER");
    }

    public byte[] getSignature() {
        return certificate.getSignature().getBytes();
    }

    public String getSignatureAlgOID() {
        return certificate.getSignatureAlgorithm().getAlgorithm().getId();
    }

    public String getSignatureAlgName() {
        String oid = getSignatureAlgOID();
        return SM3_WITH_SM2.equals(oid) ? "SM3withSM2" : new DefaultAlgorithmNameFinder().getAlgorithmName(
                certificate.getSignatureAlgorithm().getAlgorithm());
    }

    public PublicKey getPublicKey() throws Exception {
        SubjectPublicKeyInfo info = certificate.getSubjectPublicKeyInfo();
        if (GMObjectIdentifiers.sm2p256v1.equals(info.getAlgorithm().getParameters())) {
            return new SM2PublicKey(info.getPublicKeyData().getBytes());
        }
        String alg = new DefaultAlgorithmNameFinder().getAlgorithmName(info.getAlgorithm().getAlgorithm());
        return KeyFactory.getInstance("ECDSA".equals(alg) ? "EC" : alg)
                .generatePublic(new X509EncodedKeySpec(info.getEncoded("DER")));
    }

    /** Checks this certificate's signature with the issuer's public key. */
    public boolean verify(PublicKey issuerKey) throws Exception {
        if (issuerKey instanceof SM2PublicKey) {
            return SM3_WITH_SM2.equals(getSignatureAlgOID())
                    && new BCSoftLib().verify(new Mechanism("sm3WithSM2Encryption"), issuerKey, getTBSCertificate(), getSignature());
        }
        Signature s = Signature.getInstance(getSignatureAlgName());
        s.initVerify(issuerKey);
        s.update(getTBSCertificate());
        return s.verify(getSignature());
    }

    public String getSubject() {
        return certificate.getSubject().toString();
    }

    public String getIssuer() {
        return certificate.getIssuer().toString();
    }

    public BigInteger getSerialNumber() {
        return certificate.getSerialNumber().getValue();
    }

    public Date getNotBefore() {
        return certificate.getStartDate().getDate();
    }

    public Date getNotAfter() {
        return certificate.getEndDate().getDate();
    }
}
