/*
 * Round-trips a generated key pair through three paths: the RSA helpers, the provider-based
 * encrypt and decrypt classes, and a raw private-key power that PBOCRSACryptor must undo with the
 * public modulus and exponent alone.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.exception.RSAException;
import com.pelritix.baselib.crypto.util.HexUtil;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.junit.Assert;
import org.junit.Test;

/** RSA key pair, encrypt, decrypt, sign, verify; PBOC public-key decryption. */
public class RSAJobTest {

	@Test
	public void testRSA() throws Exception {
		KeyPair keyPair = RSA.generateRSAKeyPair();
		byte[] message = new byte[300]; // three PKCS#1 blocks under a 1024-bit key
		message[299] = 7;
		byte[] cipher = RSA.encrypt(message, keyPair.getPublic().getEncoded());
		// Three 128-byte cipher blocks give 384 bytes.
		Assert.assertEquals(384, cipher.length);
		Assert.assertArrayEquals(message, RSA.decrypt(cipher, keyPair.getPrivate().getEncoded()));
		byte[] signature = RSA.sign("hello".getBytes(), keyPair.getPrivate().getEncoded());
		Assert.assertEquals("hello", new String(RSA.verify(signature, keyPair.getPublic().getEncoded())));
		// verify must throw RSAException for a key that does not match. Only that exception is
		// caught, so any other error still fails the test.
		try {
			RSA.verify(signature, RSA.generateRSAKeyPair().getPublic().getEncoded());
			Assert.fail("another key verified the signature");
		} catch (RSAException e) {
		}

		byte[] encrypted = new RSAEncrypt().encrypt("hello".getBytes(), keyPair.getPublic(), "BC");
		Assert.assertEquals("hello", new String(new RSADecrypt().decrypt(encrypted, keyPair.getPrivate(), "BC")));

		// raw private-key operation, undone by PBOCRSACryptor with modulus and exponent
		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
		BigInteger m = new BigInteger("123456789abcdef", 16);
		// The value is raised to the private exponent modulo n with no padding. The hex is then
		// left-padded to an even number of digits so that it splits into whole bytes.
		String c = m.modPow(privateKey.getPrivateExponent(), privateKey.getModulus()).toString(16);
		byte[] plain = PBOCRSACryptor.decryptWithPublickey(c.length() % 2 == 0 ? c : "0" + c,
				publicKey.getModulus().toString(16), publicKey.getPublicExponent().toString(16));
		Assert.assertEquals(m, new BigInteger(1, plain));
		// The recovered bytes can carry leading zeros, so the number itself is compared and the
		// hex is only checked for its ending.
		Assert.assertTrue(HexUtil.binary2hex(plain).endsWith("0123456789abcdef"));
	}
}
