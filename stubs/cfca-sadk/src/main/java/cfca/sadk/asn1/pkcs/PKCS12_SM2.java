// Stand-in for CFCA SADK (not served): cfca.sadk.asn1.pkcs.PKCS12_SM2, the SM2 key-pair file of
// GM/T 0010: SEQUENCE { version 1, SEQUENCE { data, sm4, OCTET STRING enc(D) }, SEQUENCE { data, OCTET STRING cert } }.
// D is encrypted with SM4/CBC/PKCS7Padding; key and IV are the two halves of SM3(password).
package cfca.sadk.asn1.pkcs;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.util.Base64;
import cfca.sadk.x509.certificate.X509Cert;

import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class PKCS12_SM2 {

    static final ASN1ObjectIdentifier DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1");
    static final ASN1ObjectIdentifier SM4 = new ASN1ObjectIdentifier("1.2.156.10197.1.104");

    public static byte[] generateSM2Data(X509Cert cert, PrivateKey key, String password) throws Exception {
        ASN1EncodableVector keyPart = new ASN1EncodableVector();
        keyPart.add(DATA);
        keyPart.add(SM4);
        keyPart.add(new DEROctetString(crypt(true, ((SM2PrivateKey) key).getDByBytes(), password)));
        ASN1EncodableVector certPart = new ASN1EncodableVector();
        certPart.add(DATA);
        certPart.add(new DEROctetString(cert.getEncoded()));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(1));
        v.add(new DERSequence(keyPart));
        v.add(new DERSequence(certPart));
        return new DERSequence(v).getEncoded("DER");
    }

    /** The certificate of an SM2 key-pair file, DER or Base64. */
    public static X509Cert getCertificate(byte[] data) throws Exception {
        ASN1Sequence certPart = ASN1Sequence.getInstance(ASN1Sequence.getInstance(Base64.toDER(data)).getObjectAt(2));
        return new X509Cert(ASN1OctetString.getInstance(certPart.getObjectAt(1)).getOctets());
    }

    /** The private key of an SM2 key-pair file, DER or Base64; a wrong password fails the padding check. */
    public static SM2PrivateKey getPrivateKey(byte[] data, String password) throws Exception {
        ASN1Sequence keyPart = ASN1Sequence.getInstance(ASN1Sequence.getInstance(Base64.toDER(data)).getObjectAt(1));
        byte[] d = crypt(false, ASN1OctetString.getInstance(keyPart.getObjectAt(2)).getOctets(), password);
        return new SM2PrivateKey(d);
    }

    private static byte[] crypt(boolean encrypt, byte[] in, String password) throws Exception {
        byte[] kdf = new byte[32];
        SM3Digest sm3 = new SM3Digest();
        byte[] pwd = password.getBytes("UTF-8");
        sm3.update(pwd, 0, pwd.length);
        sm3.doFinal(kdf, 0);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()));
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(kdf, 0, 16), kdf, 16, 16));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int n = cipher.processBytes(in, 0, in.length, out, 0);
        n += cipher.doFinal(out, n);
        return java.util.Arrays.copyOf(out, n);
    }
}
