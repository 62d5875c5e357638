// Stand-in for CFCA SADK (not served): cfca.sadk.util.Base64, handing on to the relocated BouncyCastle encoder.
package cfca.sadk.util;

public class Base64 {

    public static byte[] encode(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.encode(data);
    }

    public static byte[] decode(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.decode(data);
    }

    public static byte[] decode(String data) {
        return org.bouncycastle.util.encoders.Base64.decode(data);
    }

    /** DER (starts with a SEQUENCE tag) as it is, anything else is taken for Base64 text. */
    public static byte[] toDER(byte[] data) {
        return data.length > 0 && data[0] == 0x30 ? data : decode(data);
    }
}
