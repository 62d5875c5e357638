// Stand-in for CFCA SADK (not served): cfca.sadk.lib.crypto.bcsoft.BCSoftLib, the software session,
// handing SM2 on to the relocated BouncyCastle 1.60 SM2Signer (SM3 digest, Z value with the default ID).
package cfca.sadk.lib.crypto.bcsoft;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.lib.crypto.Session;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.SM2Signer;

public class BCSoftLib implements Session {

    /** GM/T 0009 default signer ID. */
    private static final byte[] DEFAULT_ID = "1234567812345678".getBytes();

    /**
     * Neither sign nor verify reads the mechanism: keys are cast to the SM2 classes and always go
     * through SM3 with SM2, whereas SADK's BCSoftLib picks the algorithm from the mechanism, RSA
     * included.
     */
    public byte[] sign(Mechanism mechanism, PrivateKey key, byte[] data) throws Exception {
        SM2PrivateKey k = (SM2PrivateKey) key;
        SM2Signer signer = new SM2Signer();
        signer.init(true, id(new ECPrivateKeyParameters(k.getD(), SM2PublicKey.DOMAIN)));
        signer.update(data, 0, data.length);
        return signer.generateSignature();
    }

    /** Takes the DER (r, s) form and the 64-byte r||s form. */
    public boolean verify(Mechanism mechanism, PublicKey key, byte[] data, byte[] signature) throws Exception {
        if (signature.length == 64) {
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(new ASN1Integer(new BigInteger(1, java.util.Arrays.copyOfRange(signature, 0, 32))));
            v.add(new ASN1Integer(new BigInteger(1, java.util.Arrays.copyOfRange(signature, 32, 64))));
            signature = new DERSequence(v).getEncoded("DER");
        }
        SM2Signer signer = new SM2Signer();
        signer.init(false, id(new ECPublicKeyParameters(((SM2PublicKey) key).getQ(), SM2PublicKey.DOMAIN)));
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }

    private static CipherParameters id(CipherParameters p) {
        return new ParametersWithID(p, DEFAULT_ID);
    }
}
