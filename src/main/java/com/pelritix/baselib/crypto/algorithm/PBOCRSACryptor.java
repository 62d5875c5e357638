/*
 * Recovers data with raw RSA using a public key given as hex modulus and exponent. The static
 * block registers the Bouncy Castle provider under "BC" if it is absent. decryptWithPublickey
 * builds the key through KeyFactory, hex-decodes the input, runs an unpadded RSA operation and
 * returns the result bytes as they are. Key-building and cipher failures are wrapped in
 * PBOCRSACryptorException with different messages, and main runs one fixed sample through this
 * path.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.exception.PBOCRSACryptorException;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.HexUtil;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 加解密算法
 * 
 */
public class PBOCRSACryptor {

	/**
	 * 安全服务提供者
	 */
	public static String SECURITY_PROVIDER = "BC";

	static {
		// Registration is skipped when a provider named "BC" is already installed, so loading this
		// class alongside the other RSA classes leaves a single instance in place.
		if (Security.getProvider(SECURITY_PROVIDER) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/**
	 * RSA 公钥解密（无填充）
	 * 
	 * @param encryptedData
	 *        ：加密数据
	 * @param modulus
		 *        ：模
	 * @param exponent
		 *        ：指数
	 * @return byte[]：解密后的数据
	 * @throws PBOCRSACryptorException
	 */
	public static byte[] decryptWithPublickey(String encryptedData, String modulus, String exponent)
			throws PBOCRSACryptorException {
		PublicKey publickey = null;
		BigInteger m, e;
		try {
			// 用模和指数计算公钥
			m = new BigInteger(modulus, 16);
			e = new BigInteger(exponent, 16);
			RSAPublicKeySpec keySpec = new RSAPublicKeySpec(m, e);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			publickey = kf.generatePublic(keySpec);
		} catch (Exception ex) {
			throw new PBOCRSACryptorException("invalid rsa public key", ex);
		}

		byte[] data = HexUtil.hex2binary(encryptedData); // 待解密的数据
		byte[] decrypted = null; // 解密后的数据

		try {
			// With no padding the output is the bare modular exponentiation of the input by the
			// public exponent, so no padding bytes are checked or stripped and the caller must
			// parse the recovered block itself.
			Cipher cipher = Cipher.getInstance("RSA/NONE/NOPADDING");
			cipher.init(Cipher.DECRYPT_MODE, publickey);
			decrypted = cipher.doFinal(data);
		} catch (Exception ex) {
			throw new PBOCRSACryptorException("decryptWithPublickey fail", ex);
		}

		return decrypted;
	}

	/**
	 * Demo entry point: decrypts a fixed sample with a fixed key and prints the hex result, then
	 * prints the hex of what CryptUtil.digest returns for a second fixed hex input under the name
	 * "sha-1".
	 */
	public static void main(String args[]) throws Exception {
		byte[] result = decryptWithPublickey("CE7226699516078A129C792C484DE5027D1EDACCDEA5EEEAF6F799B71959C81DECDD729DED203FE2BF68CA79C6CD67F150FECEF743C56FD01F49921F88E94397CE6B8431BE15F076F40CB5986EB405D5E12988BE8C538FE8429E88B5E814842069D472D1C324D6585AE3DE77623F1FAACEA8C387D6F17335DD3EF72327C426E08A359104FBDD47139E01D4E5763914F726BD555312BC2F4AE18C35D667E26D1359EBDF609033CAA3A387C82FA870DE5A",
				"d7be39bef296825008b7411da43296ef6a7f63914e0ed057ecde3a5580bbe78a123e242acefbe41e6725c27c27fb33744e84d78da1b1ac23d81a3b0332264a05f94eb2a7b6e0e42068edf4a6e15b70e50a7b5623345586c88c8b672e1515c66a11ade877a2a99b11172e9a8a8768c3a834767d7f9b4f9e7bb0183a77104aa9f49b001af77c88ae0d44efea79A5C8B1B902C0E8519270BF24D5DCEAF66D626662E4D50B089B354BB6BCA35CFCB1BD46D9",
				"03");
		System.out.println(HexUtil.binary2hex(result));
		byte[] digest = CryptUtil.digest(HexUtil.hex2binary("046217730701047571ffff1230000830010190019a30248812103f595a3d452828c819658377434da1c4fb15ad3f5d39be94baa1d0dd23f6751849689ad5442a2f730f924439495b13883cadab07a28af5c8c6937234ecd375b995d5621750e340e69d0ee5605745332c189c004b1f7cc1a54fa7f2feb11c588d28781b514c107cded5a2cf9498ba520145f8316d2283c967c44ef883fc1cb0c79ABFC99478238E668E83035F24032312315F25031402115A0862177307010475719F0702FF008E0C00000000000000005E031F009F0D05D8603CA8009F0E0500108000009F0F05D8683CF8005F280201567C00"),
				"sha-1");
		System.out.println(HexUtil.binary2hex(digest));
	}

}
