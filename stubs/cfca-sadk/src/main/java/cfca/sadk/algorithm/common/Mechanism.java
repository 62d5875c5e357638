// Stand-in for CFCA SADK (not served): cfca.sadk.algorithm.common.Mechanism, written from its callers.
package cfca.sadk.algorithm.common;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Names a signature mechanism; only SM3 with SM2 is used by the callers. */
public class Mechanism {

    /** Mechanism name to algorithm OID. */
    public static final Map<String, ASN1ObjectIdentifier> ALGOIDMap = new HashMap<String, ASN1ObjectIdentifier>();

    static {
        ALGOIDMap.put("sm3WithSM2Encryption", new ASN1ObjectIdentifier("1.2.156.10197.1.501"));
    }

    private final String type;

    public Mechanism(String type) {
        this.type = type;
    }

    public String getMechanismType() {
        return type;
    }
}
