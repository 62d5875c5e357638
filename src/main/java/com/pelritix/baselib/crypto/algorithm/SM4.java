/*
 * SM4 block encryption and decryption through the Bouncy Castle SM4 engine bundled in cfca.sadk.
 * The mode and padding come from parsing the transformation string, not from a provider lookup.
 * Both public methods delegate to crypt. Crypt builds the cipher chain, processes all input in one
 * pass and trims the output buffer.
 */
package com.pelritix.baselib.crypto.algorithm;

import cfca.sadk.org.bouncycastle.crypto.BufferedBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.engines.SM4Engine;
import cfca.sadk.org.bouncycastle.crypto.modes.CBCBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.paddings.PKCS7Padding;
import cfca.sadk.org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.params.KeyParameter;
import cfca.sadk.org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SM4分组密码（GB/T 32907），由cfca.sadk中的Bouncy Castle SM4引擎计算
 *
 */
public class SM4 {

	/**
	 * SM4加密
	 * @param key 16字节密钥
	 * @param transformation "SM4/ECB/NOPadding"、"SM4/CBC/NoPadding"或"SM4/CBC/PKCS7Padding"
	 * @param iv CBC模式的初始向量（null时为全0）
	 */
	public static byte[] encrypt(byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
		return crypt(true, data, key, transformation, iv);
	}

	public static byte[] decrypt(byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
		return crypt(false, data, key, transformation, iv);
	}

	private static byte[] crypt(boolean encrypt, byte[] data, byte[] key, String transformation, byte[] iv) throws Exception {
		// Parsing ignores case and needs exactly the ALG/MODE/PADDING form. A string with fewer
		// than three parts throws ArrayIndexOutOfBoundsException. Any mode other than CBC is
		// treated as ECB.
		String[] parts = transformation.toUpperCase().split("/");
		boolean cbc = "CBC".equals(parts[1]);
		// Only padding names starting with PKCS add PKCS7 padding. For example,
		// "SM4/ECB/NOPadding" becomes "NOPADDING" and runs unpadded, so the data must be a
		// multiple of 16 bytes.
		boolean padding = parts[2].startsWith("PKCS");
		BufferedBlockCipher cipher = padding
				? new PaddedBufferedBlockCipher(cbc ? new CBCBlockCipher(new SM4Engine()) : new SM4Engine(), new PKCS7Padding())
				: new BufferedBlockCipher(cbc ? new CBCBlockCipher(new SM4Engine()) : new SM4Engine());
		KeyParameter keyParameter = new KeyParameter(key);
		// In CBC mode a null IV becomes 16 zero bytes, so encrypting and decrypting with null
		// still pair up.
		cipher.init(encrypt, cbc ? new ParametersWithIV(keyParameter, iv == null ? new byte[16] : iv) : keyParameter);
		// getOutputSize gives an upper bound. When decrypting with padding, the real length is
		// smaller, which is why the result is copied out at the counted length.
		byte[] out = new byte[cipher.getOutputSize(data.length)];
		int length = cipher.processBytes(data, 0, data.length, out, 0);
		length += cipher.doFinal(out, length);
		byte[] result = new byte[length];
		System.arraycopy(out, 0, result, 0, length);
		return result;
	}
}
