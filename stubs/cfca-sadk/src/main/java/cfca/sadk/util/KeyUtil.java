// Stand-in for CFCA SADK (not served): cfca.sadk.util.KeyUtil, written from its callers.
package cfca.sadk.util;

import cfca.sadk.asn1.pkcs.PKCS12_SM2;

import java.security.PrivateKey;

public class KeyUtil {

    /** The private key of an SM2 key-pair (.sm2/PFX) file, DER or Base64. */
    public static PrivateKey getPrivateKeyFromSM2(byte[] sm2File, String password) throws Exception {
        return PKCS12_SM2.getPrivateKey(sm2File, password);
    }
}
