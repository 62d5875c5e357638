/*
 * Checks the protocol helpers with freshly generated RSA and SM2 keys and self-signed
 * certificates. It covers an envelope round trip, PKCS#1 verification of a JCA signature, attached
 * and detached PKCS#7 signatures, and timestamp creation and verification. Most positive checks
 * are paired with a negative one that uses another key, certificate or message and expects false
 * or a specific exception.
 */
package com.pelritix.baselib.crypto.protocol;

import com.pelritix.baselib.crypto.algorithm.RSA;
import com.pelritix.baselib.crypto.algorithm.SM2;
import com.pelritix.baselib.crypto.exception.PKCS7SignatureException;
import com.pelritix.baselib.crypto.exception.TimeStampException;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.SM2CrtUtil;

import java.security.KeyPair;
import java.security.Signature;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

/** Digital envelope, PKCS#1 verify, PKCS#7 signatures (RSA and SM2) and timestamps. */
public class ProtocolJobTest {

	/**
	 * Self-signed, with subject and issuer under the same name, signed with SHA1 and RSA.
	 */
	private static java.security.cert.X509Certificate rsaCertificate(KeyPair keyPair) throws Exception {
		return CryptUtil.generateSelfSignedCertificate(keyPair, "CN=SIGNER,C=CN", "1".getBytes(), "SHA1WithRSAEncryption", "30", "BC");
	}

	private static java.security.cert.X509Certificate sm2Certificate(KeyPair keyPair) throws Exception {
		// Built for SM3 with SM2 and valid from now for one day (86400000 ms), then converted to
		// an X509Certificate for the callers.
		return CryptUtil.generateX509Certificate(SM2CrtUtil.generateSM2Certificate("CN=SIGNER,C=CN", "CN=SIGNER,C=CN",
				keyPair.getPublic(), keyPair.getPrivate(), "sm3WithSM2Encryption", "1", new Date(),
				new Date(System.currentTimeMillis() + 86400000L)));
	}

	@Test
	public void testDigitalEnvelopeAndPKCS1() throws Exception {
		KeyPair keyPair = RSA.generateRSAKeyPair();
		byte[] raw = "a message of some length, longer than one DES block".getBytes();
		byte[] envelope = DigitalEnvelope.encode(raw, keyPair.getPublic().getEncoded());
		Assert.assertArrayEquals(raw, DigitalEnvelope.decode(envelope, keyPair.getPrivate().getEncoded()));

		// The signature comes from the standard JCA Signature rather than the library, so
		// PKCS1Signature.verify is checked against an independent signer.
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keyPair.getPrivate());
		signer.update(raw);
		byte[] signature = signer.sign();
		byte[] certificate = rsaCertificate(keyPair).getEncoded();
		Assert.assertTrue(PKCS1Signature.verify(raw, signature, "SHA1withRSA", certificate));
		Assert.assertFalse(PKCS1Signature.verify("another message".getBytes(), signature, "SHA1withRSA", certificate));
	}

	@Test
	public void testPKCS7() throws Exception {
		byte[] message = "hello, PKCS#7".getBytes();
		KeyPair rsa = RSA.generateRSAKeyPair();
		java.security.cert.X509Certificate rsaCert = rsaCertificate(rsa);
		// The attached form embeds the message and the chain, so both the source message and the
		// signer certificate can be read back from it.
		byte[] attached = PKCS7Signature.sign(message, rsa.getPrivate(), rsaCert, new java.security.cert.X509Certificate[] { rsaCert }, true);
		PKCS7Signature.verifyAttachedSignature(attached, rsa.getPublic());
		Assert.assertArrayEquals(message, PKCS7Signature.getSourceMessage(attached));
		Assert.assertEquals(rsaCert, PKCS7Signature.getSingerCertificate(attached));
		// Detached verification takes the message separately and returns a boolean, while the
		// attached check throws on failure.
		byte[] detached = PKCS7Signature.sign(message, rsa.getPrivate(), rsaCert, null, false);
		Assert.assertTrue(PKCS7Signature.verifyDetachedSignature(message, detached, rsa.getPublic()));
		try {
			PKCS7Signature.verifyAttachedSignature(attached, RSA.generateRSAKeyPair().getPublic());
			Assert.fail("another RSA key verified the signature");
		} catch (PKCS7SignatureException e) {
		}

		KeyPair sm2 = SM2.generateKeyPair();
		java.security.cert.X509Certificate sm2Cert = sm2Certificate(sm2);
		byte[] sm2Attached = PKCS7Signature.sign(message, sm2.getPrivate(), sm2Cert, null, true);
		PKCS7Signature.verifyAttachedSignature(sm2Attached, sm2.getPublic());
		byte[] b64Cert = Base64.encode(sm2Cert.getEncoded());
		// signWithSM2Crt takes the certificate as Base64 bytes rather than as an X509Certificate.
		byte[] sm2Detached = PKCS7Signature.signWithSM2Crt(message, sm2.getPrivate(), b64Cert, false);
		Assert.assertTrue(PKCS7Signature.verifyDetachedSM2Signature(message, sm2Detached, sm2Cert.getEncoded()));
		try {
			// Even with a null certificate, a changed message must make the call throw
			// PKCS7SignatureException.
			PKCS7Signature.verifyDetachedSM2Signature("another message".getBytes(), sm2Detached, null);
			Assert.fail("SM2 signature verified over another message");
		} catch (PKCS7SignatureException e) {
		}
		try {
			PKCS7Signature.verifyAttachedSignature(sm2Attached, SM2.generateKeyPair().getPublic());
			Assert.fail("another SM2 key accepted");
		} catch (PKCS7SignatureException e) {
		}
	}

	@Test
	public void testTimeStamp() throws Exception {
		KeyPair sm2 = SM2.generateKeyPair();
		java.security.cert.X509Certificate cert = sm2Certificate(sm2);
		// A stamp made without a validity argument verifies at once against its own certificate.
		byte[] timeStamp = TimeStamp.makeTimeStamp("login".getBytes(), cert, sm2.getPrivate());
		Assert.assertTrue(TimeStamp.verifyTimeStamp(timeStamp, cert));
		try {
			TimeStamp.verifyTimeStamp(timeStamp, sm2Certificate(SM2.generateKeyPair()));
			Assert.fail("timestamp verified with another certificate");
		} catch (TimeStampException e) {
		}
		try {
			// Passing -1 makes a stamp that is already expired, so verification throws
			// TimeStampException.
			TimeStamp.verifyTimeStamp(TimeStamp.makeTimeStamp("login".getBytes(), cert, sm2.getPrivate(), -1L), cert);
			Assert.fail("expired timestamp accepted");
		} catch (TimeStampException e) {
		}
	}
}
