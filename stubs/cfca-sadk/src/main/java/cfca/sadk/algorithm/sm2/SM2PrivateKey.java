// Stand-in for CFCA SADK (not served): cfca.sadk.algorithm.sm2.SM2PrivateKey, written from its callers.
package cfca.sadk.algorithm.sm2;

import java.math.BigInteger;
import java.security.PrivateKey;

import org.bouncycastle.util.BigIntegers;

/** An SM2 private key D with its public key; encoded as D||X||Y (32 bytes each). */
public class SM2PrivateKey implements PrivateKey {

    private final BigInteger d;
    private final SM2PublicKey publicKey;

    public SM2PrivateKey(BigInteger d, SM2PublicKey publicKey) {
        this.d = d;
        this.publicKey = publicKey;
    }

    /** From D alone (32 bytes) or D||X||Y (96 bytes). */
    public SM2PrivateKey(byte[] data) {
        this(new BigInteger(1, java.util.Arrays.copyOfRange(data, 0, 32)), data.length >= 96
                ? new SM2PublicKey(java.util.Arrays.copyOfRange(data, 32, 96))
                : new SM2PublicKey(SM2PublicKey.DOMAIN.getG().multiply(new BigInteger(1, java.util.Arrays.copyOfRange(data, 0, 32)))));
    }

    public BigInteger getD() {
        return d;
    }

    public SM2PublicKey getSM2PublicKey() {
        return publicKey;
    }

    public byte[] getDByBytes() {
        return BigIntegers.asUnsignedByteArray(32, d);
    }

    public byte[] getDByBytesWithPublicKey() {
        return SM2PublicKey.concat(getDByBytes(), publicKey.getPubXYByBytes());
    }

    public String getAlgorithm() {
        return "SM2";
    }

    public String getFormat() {
        return "RAW";
    }

    public byte[] getEncoded() {
        return getDByBytesWithPublicKey();
    }
}
