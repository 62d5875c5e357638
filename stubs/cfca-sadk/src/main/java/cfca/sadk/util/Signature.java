// Stand-in for CFCA SADK (not served): cfca.sadk.util.Signature, verification of SM2 PKCS#7 signatures.
package cfca.sadk.util;

import cfca.sadk.algorithm.common.PKCS7SignedData;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.x509.certificate.X509Cert;

public class Signature {

    private X509Cert signerCert;

    /** Verifies a signature that carries its content; DER or Base64. */
    public boolean p7VerifyMessageAttach(byte[] signedData, Session session) throws Exception {
        return p7VerifyMessageDetach(null, signedData, session);
    }

    /** Verifies a signature over source; DER or Base64. */
    public boolean p7VerifyMessageDetach(byte[] source, byte[] signedData, Session session) throws Exception {
        PKCS7SignedData p7 = new PKCS7SignedData(session);
        p7.loadBase64(signedData);
        signerCert = p7.getSignerX509Cert();
        return p7.verify(source);
    }

    public X509Cert getSignerCert() {
        return signerCert;
    }
}
