// Stand-in for CFCA SADK (not served): cfca.sadk.x509.certificate.X509CertGenerator, builds an X.509 v3
// certificate with the relocated BouncyCastle and signs it through a Session.
package cfca.sadk.x509.certificate;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.lib.crypto.Session;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

public class X509CertGenerator {

    private String issuer;
    private String subject;
    private PublicKey publicKey;
    private String signatureAlg;
    private BigInteger serialNumber;
    private Date notBefore;
    private Date notAfter;
    private final List<Extension> extensions = new ArrayList<Extension>();

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    /** A mechanism name, e.g. "sm3WithSM2Encryption". */
    public void setSignatureAlg(String signatureAlg) {
        this.signatureAlg = signatureAlg;
    }

    /** Decimal serial number. */
    public void setSerialNumber(String serial) {
        this.serialNumber = new BigInteger(serial);
    }

    public void setNotBefore(Date notBefore) {
        this.notBefore = notBefore;
    }

    public void setNotAfter(Date notAfter) {
        this.notAfter = notAfter;
    }

    public void addExtension(Extension extension) {
        extensions.add(extension);
    }

    /** Returns the DER certificate signed with the issuer's private key. */
    public byte[] generateX509Cert(PrivateKey issuerKey, Session session) throws Exception {
        ASN1ObjectIdentifier oid = Mechanism.ALGOIDMap.get(signatureAlg);
        if (oid == null) {
            throw new IllegalArgumentException("unsupported signature algorithm: " + signatureAlg);
        }
        AlgorithmIdentifier algId = new AlgorithmIdentifier(oid);
        V3TBSCertificateGenerator tbsGen = new V3TBSCertificateGenerator();
        tbsGen.setSerialNumber(new ASN1Integer(serialNumber));
        tbsGen.setSignature(algId);
        tbsGen.setIssuer(new X500Name(issuer));
        tbsGen.setSubject(new X500Name(subject));
        tbsGen.setStartDate(new Time(notBefore));
        tbsGen.setEndDate(new Time(notAfter));
        tbsGen.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()));
        if (!extensions.isEmpty()) {
            tbsGen.setExtensions(new Extensions(extensions.toArray(new Extension[0])));
        }
        TBSCertificate tbs = tbsGen.generateTBSCertificate();
        byte[] signature = session.sign(new Mechanism(signatureAlg), issuerKey, tbs.getEncoded("DER"));

        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(algId);
        v.add(new DERBitString(signature));
        return new DERSequence(v).getEncoded("DER");
    }
}
