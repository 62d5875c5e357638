// Stand-in for CFCA SADK (not served): cfca.sadk.algorithm.sm2.SM2PublicKey, written from its callers.
package cfca.sadk.algorithm.sm2;

import java.security.PublicKey;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECPoint;

/** An SM2 public key: a point on the sm2p256v1 curve, encoded as X.509 SubjectPublicKeyInfo. */
public class SM2PublicKey implements PublicKey {

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");

    public static final ECDomainParameters DOMAIN =
            new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());

    private final ECPoint q;

    public SM2PublicKey(ECPoint q) {
        this.q = q.normalize();
    }

    /** From the 64-byte X||Y form or the 65-byte uncompressed point. */
    public SM2PublicKey(byte[] xy) {
        this(CURVE.getCurve().decodePoint(xy.length == 64 ? concat(new byte[] { 4 }, xy) : xy));
    }

    public ECPoint getQ() {
        return q;
    }

    /** X||Y, 32 bytes each. */
    public byte[] getPubXYByBytes() {
        byte[] p = q.getEncoded(false);
        byte[] xy = new byte[64];
        System.arraycopy(p, 1, xy, 0, 64);
        return xy;
    }

    public String getAlgorithm() {
        return "SM2";
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {
        try {
            return new SubjectPublicKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    GMObjectIdentifiers.sm2p256v1), q.getEncoded(false)).getEncoded("DER");
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
