// Stand-in for CFCA SADK (not served): cfca.sadk.x509.certificate.X509CertVerifier, written from its callers.
package cfca.sadk.x509.certificate;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Trusted certificates by subject; checks a certificate's signature against its issuer and its dates. */
public class X509CertVerifier {

    private static final Map<String, X509Cert> trustCerts = new HashMap<String, X509Cert>();

    public static void updateTrustCertsMap(X509Cert cert) {
        trustCerts.put(cert.getSubject(), cert);
    }

    /** Reads a certificate file, DER or Base64. */
    public static void updateTrustCertsMap(String path) throws Exception {
        updateTrustCertsMap(new X509Cert(Files.readAllBytes(new File(path).toPath())));
    }

    public static boolean validateCertSign(X509Cert cert) throws Exception {
        X509Cert issuer = trustCerts.get(cert.getIssuer());
        return issuer != null && cert.verify(issuer.getPublicKey());
    }

    public static boolean verifyCertDate(X509Cert cert) {
        Date now = new Date();
        return !now.before(cert.getNotBefore()) && !now.after(cert.getNotAfter());
    }
}
