// Stand-in for CFCA SADK (not served): cfca.sadk.util.CertUtil, written from its callers.
package cfca.sadk.util;

import cfca.sadk.asn1.pkcs.PKCS12_SM2;
import cfca.sadk.x509.certificate.X509Cert;

public class CertUtil {

    /** The certificate of an SM2 key-pair (.sm2/PFX) file, DER or Base64. */
    public static X509Cert getCertFromSM2(byte[] sm2File) throws Exception {
        return PKCS12_SM2.getCertificate(sm2File);
    }
}
