// Stand-in for CFCA SADK (not served): cfca.sadk.lib.crypto.Session, written from its callers.
package cfca.sadk.lib.crypto;

import cfca.sadk.algorithm.common.Mechanism;

import java.security.PrivateKey;
import java.security.PublicKey;

/** A crypto session: SM2 signing and verification. */
public interface Session {

    byte[] sign(Mechanism mechanism, PrivateKey key, byte[] data) throws Exception;

    boolean verify(Mechanism mechanism, PublicKey key, byte[] data, byte[] signature) throws Exception;
}
