// Stand-in for CFCA SADK (not served): cfca.sadk.algorithm.common.PKCS7SignedData, the SM2 PKCS#7
// SignedData of GM/T 0010 (built and read with the relocated BouncyCastle ASN.1 classes).
package cfca.sadk.algorithm.common;

import cfca.sadk.lib.crypto.Session;
import cfca.sadk.util.Base64;
import cfca.sadk.x509.certificate.X509Cert;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;

public class PKCS7SignedData {

    /** GM/T 0010 object identifiers. */
    static final ASN1ObjectIdentifier DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1");
    static final ASN1ObjectIdentifier SIGNED_DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.2");
    static final ASN1ObjectIdentifier SM3 = new ASN1ObjectIdentifier("1.2.156.10197.1.401");
    static final ASN1ObjectIdentifier SM2_SIGN = new ASN1ObjectIdentifier("1.2.156.10197.1.301.1");

    private final Session session;
    private SignedData signedData;

    public PKCS7SignedData(Session session) {
        this.session = session;
    }

    /**
     * Wraps an SM2 signature of source into a SignedData; attach puts source inside.
     * The second argument is null at every call site and is not used.
     */
    public byte[] packageSM2SignedData(boolean attach, Object unused, byte[] source, byte[] signature,
                                       X509Cert[] certificates) throws Exception {
        Certificate signer = Certificate.getInstance(certificates[0].getEncoded());
        AlgorithmIdentifier sm3 = new AlgorithmIdentifier(SM3);
        SignerInfo signerInfo = new SignerInfo(new SignerIdentifier(new IssuerAndSerialNumber(signer)), sm3,
                (ASN1Set) null, new AlgorithmIdentifier(SM2_SIGN), new DEROctetString(signature), null);
        ASN1EncodableVector certs = new ASN1EncodableVector();
        for (X509Cert c : certificates) {
            certs.add(Certificate.getInstance(c.getEncoded()));
        }
        SignedData sd = new SignedData(new DERSet(sm3),
                new ContentInfo(DATA, attach ? new DEROctetString(source) : null),
                new DERSet(certs), null, new DERSet(signerInfo));
        return new ContentInfo(SIGNED_DATA, sd).getEncoded("DER");
    }

    /** Loads a SignedData, DER or Base64. */
    public void loadBase64(byte[] data) throws Exception {
        signedData = SignedData.getInstance(ContentInfo.getInstance(Base64.toDER(data)).getContent());
    }

    public byte[] getSourceData() {
        ASN1Encodable content = signedData.getEncapContentInfo().getContent();
        return content == null ? null : ASN1OctetString.getInstance(content).getOctets();
    }

    /** The certificate named by the first signer, or else the first certificate. */
    public X509Cert getSignerX509Cert() throws Exception {
        IssuerAndSerialNumber id = IssuerAndSerialNumber.getInstance(signerInfo().getSID().getId());
        ASN1Set certs = signedData.getCertificates();
        for (int i = 0; certs != null && i < certs.size(); i++) {
            Certificate c = Certificate.getInstance(certs.getObjectAt(i));
            if (c.getIssuer().equals(id.getName()) && c.getSerialNumber().equals(id.getSerialNumber())) {
                return new X509Cert(c.getEncoded("DER"));
            }
        }
        return certs == null || certs.size() == 0 ? null
                : new X509Cert(certs.getObjectAt(0).toASN1Primitive().getEncoded("DER"));
    }

    /** Checks the first signer's SM2 signature over source (the attached content when null). */
    public boolean verify(byte[] source) throws Exception {
        if (source == null) {
            source = getSourceData();
        }
        X509Cert cert = getSignerX509Cert();
        return source != null && cert != null && session.verify(new Mechanism("sm3WithSM2Encryption"),
                cert.getPublicKey(), source, signerInfo().getEncryptedDigest().getOctets());
    }

    private SignerInfo signerInfo() {
        return SignerInfo.getInstance(signedData.getSignerInfos().getObjectAt(0));
    }
}
