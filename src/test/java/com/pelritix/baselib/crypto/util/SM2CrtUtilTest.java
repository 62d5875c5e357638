/*
 * Exercises SM2CrtUtil's SM2 certificate, PFX and PKCS#10 helpers on key pairs made fresh by
 * SM2.generateKeyPair, and checks the results with both the CFCA X509Cert classes and
 * java.security X509Certificate obtained through CryptUtil. The helper sm2Pfx builds a one-day
 * self-signed certificate, packs it with its private key into a password-protected PFX and returns
 * it as Base64. Each PFX test reads back a container made under the same password it then passes
 * to the getters. Most tests catch and print exceptions and rely on a null-initialised result plus
 * assertNotNull to fail. Several outcomes are only printed. setUp runs before every test, and no
 * test reads what it produces.
 */
package com.pelritix.baselib.crypto.util;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.x509.certificate.X509Cert;
import cfca.sadk.x509.certificate.X509CertVerifier;

import com.pelritix.baselib.crypto.algorithm.SM2;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.x509.extension.X509ExtensionUtil;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class SM2CrtUtilTest {
	/**
	 * Base64 of an SM2 PFX made here with the library's own code: a new key pair, its self-signed
	 * certificate, saved under the given password.
	 */
	private static String sm2Pfx(String password) throws Exception {
		// The same key pair both signs the certificate and is stored with it, so the PFX holds a
		// matching certificate and private key. The validity is 86400000 ms, which is
		// 24*60*60*1000, one day.
		KeyPair keyPair = SM2.generateKeyPair();
		byte[] crt = SM2CrtUtil.generateSM2Certificate("CN=SERVER,OU=CNCB,C=CN", "CN=SERVER,OU=CNCB,C=CN", keyPair.getPublic(),
				keyPair.getPrivate(), "sm3WithSM2Encryption", "0", new Date(), new Date(System.currentTimeMillis() + 86400000L));
		// The DER bytes are first parsed into an X509Certificate through the byte-array overload,
		// because saveToSM2PFX takes a certificate object. The PFX is then Base64-encoded, and
		// callers decode it back before use.
		return new String(Base64.encode(SM2CrtUtil.saveToSM2PFX(SM2CrtUtil.generateSM2Certificate(crt), keyPair.getPrivate(), password)));
	}

	@Before
	public void setUp() throws Exception {
		KeyPair keyPair = SM2.generateKeyPair();
		PublicKey pubKey = keyPair.getPublic();
		PrivateKey priKey = keyPair.getPrivate();

		// The serial number is passed as a decimal string, so BigInteger 0 becomes "0".
		String serialNumber = BigInteger.valueOf((long) 0).toString();
		Date startTime = new Date(System.currentTimeMillis());
		// The trailing 1000L makes the final multiplication long: 365*24*60*60 = 31,536,000 fits
		// in an int, but times 1000 it gives 31,536,000,000, which would overflow an int.
		Date endTime = new Date(System.currentTimeMillis() + Integer.valueOf(365).intValue()*24*60*60*1000L);

		try {
			// 生成自签名证书  
			byte[] crtByte = SM2CrtUtil.generateSM2Certificate("CN=SAMPLEROOT", "CN=SAMPLEROOT", 
					pubKey, priKey, "sm3WithSM2Encryption", serialNumber, startTime, endTime);
			X509Certificate x509Certificate;
			x509Certificate = CryptUtil.generateX509Certificate(crtByte);
			System.out.println("ROOT CRT:["+ new String(Base64.encode(x509Certificate.getEncoded())) + "]");
			System.out.println("ROOT PRK:["+SM2.getPrivateKey(keyPair)+"]");
			
			// The same DER bytes are re-parsed with the CFCA class so the signature can be checked
			// against the generating public key. The boolean is only printed.
			X509Cert usercrt = new X509Cert(crtByte);
			System.out.println(usercrt.verify(pubKey));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成SM证书
	 */
	@Test
	public void testGenerateSM2Certificate() {
		System.out.println("-----testGenerateSM2Certificate begin-----");
		
		String serialNumber = BigInteger.valueOf((long) 1).toString();
		Date startTime = new Date(System.currentTimeMillis());
		Date endTime = new Date(System.currentTimeMillis() + Integer.valueOf(365).intValue()*24*60*60*1000L);

		try {
			//用户用
			KeyPair keyPair = SM2.generateKeyPair();
			// Issuer and subject names differ, but the certificate is signed with the private key
			// of the same pair whose public key it carries.
			byte[] crtByte = SM2CrtUtil.generateSM2Certificate("CN=SAMPLEROOT",
					"CN=TESTUSER, C=CN", (SM2PublicKey) keyPair.getPublic(),
					(SM2PrivateKey) keyPair.getPrivate(), "sm3WithSM2Encryption",
					serialNumber, startTime, endTime);
			Assert.assertNotNull(crtByte);
			System.out.println("USER CRT:["+ new String(Base64.encode(CryptUtil.generateX509Certificate(crtByte).getEncoded()))+ "]");
			System.out.println("USER PRK:["+SM2.getPrivateKey(keyPair)+"]");
			//公钥中的验证
			X509Cert crt = new X509Cert(crtByte);
			// updateTrustCertsMap is called on the class, so what it registers is not tied to this
			// test instance.
			X509CertVerifier.updateTrustCertsMap(crt);//加载信任根证书

			// A second trust certificate is registered from an embedded Base64 constant, decoded
			// through getBytes and Base64.decode.
			X509CertVerifier.updateTrustCertsMap(new X509Cert(Base64.decode(("MIICNDCCAdegAwIBAgIFIAAAAAUwDAYIKoEcz1UBg3UFADBGMQswCQYDVQQGEwJDTjEZMBcGA1UECgwQQ0ZDQSBURVNUIFNNMiBDQTEcMBoGA1UEAwwTQ0ZDQSBDUyBURVNUIFNNMiBDQTAeFw0xMjA4MjkwNTQ4NDdaFw0zMjA4MjQwNTQ4NDdaMF0xCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdDaGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxHDAaBgNVBAMME0NGQ0EgVEVTVCBTTTIgT0NBMTEwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAAQvWbHjCuJBSiMawiQ0vXiSyW/2fCKqyJWkQs5lq7OCGttxw2U9go1gpk4K9fAgipT1BjTZ3jB6oqqj8kxw2woRo4GYMIGVMB8GA1UdIwQYMBaAFLXYkG9c8Ngz0mO9frLDjcZPEnphMAwGA1UdEwQFMAMBAf8wOAYDVR0fBDEwLzAtoCugKYYnaHR0cDovLzIxMC43NC40MS44Ny9yY2FzbTIvU00yL2NybDEuY3JsMAsGA1UdDwQEAwIB/jAdBgNVHQ4EFgQUvqZ+TT18j6BV5sEvCS4sIEOzQn8wDAYIKoEcz1UBg3UFAANJADBGAiEAtbZOmDrGmk/QrMuo9f82XyCEPNHUIe6KaUZSqHDYytkCIQDWn/5V+MJQ8VA5sAiJB4JC9fWTi5/FBI5XJNJcIN5uwA==").getBytes()
					)));
			// validateCertSign checks the certificate against the trust certificates registered
			// above. Both results are printed, not asserted.
			System.out.println("XXX:"+X509CertVerifier.validateCertSign(new X509Cert(crtByte)));
			System.out.println("XXX2:"+X509CertVerifier.validateCertSign(new X509Cert(Base64.decode(("MIIDRzCCAuqgAwIBAgIFIAMpRAcwDAYIKoEcz1UBg3UFADBdMQswCQYDVQQGEwJDTjEwMC4GA1UECgwnQ2hpbmEgRmluYW5jaWFsIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MRwwGgYDVQQDDBNDRkNBIFRFU1QgU00yIE9DQTExMB4XDTE1MDEwNDAzMTcwNVoXDTE1MDQwNDAzMTcwNVowczELMAkGA1UEBhMCY24xFTATBgNVBAoMDENGQ0EgVEVTVCBDQTENMAsGA1UECwwEVEVTVDEUMBIGA1UECwwLRW50ZXJwcmlzZXMxKDAmBgNVBAMMHzA0MUAzMjAxNTAxMDRAMjAxNTAxMDRAMDAwMDAwMDEwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASs2HxUE91i1BAv2bk/jbA/bmhbuLzwmoGosCOeUod8ekuYJcJuxfdBf6UcWqxj7GFsCe1nSuhb1HpjoDBMIb+lo4IBfTCCAXkwHwYDVR0jBBgwFoAUvqZ+TT18j6BV5sEvCS4sIEOzQn8wSAYDVR0gBEEwPzA9BghggRyG7yoBAjAxMC8GCCsGAQUFBwIBFiNodHRwOi8vd3d3LmNmY2EuY29tLmNuL3VzL3VzLTE1Lmh0bTCBygYDVR0fBIHCMIG/MIGNoIGKoIGHhoGEbGRhcDovLzIxMC43NC40MS4xODA6Mzg5L2NuPWNybDgyMyxvdT1TTTIsT1U9Q1JMLE89Q0ZDQSBURVNUIENBLEM9Q04/Y2VydGlmaWNhdGVSZXZvY2F0aW9uTGlzdD9iYXNlP29iamVjdGNsYXNzPWNSTERpc3RyaWJ1dGlvblBvaW50MC2gK6AphidodHRwOi8vMjEwLjc0LjQyLjMvT0NBMTEvU00yL2NybDgyMy5jcmwwCwYDVR0PBAQDAgPIMB0GA1UdDgQWBBRowMdheYbWOKvja2dFdiYcCbqGQzATBgNVHSUEDDAKBggrBgEFBQcDAjAMBggqgRzPVQGDdQUAA0kAMEYCIQCj+XTUme1qXr+ih+fmolhg7y6Ra5DZyg98Z96dvssS2gIhAKHXDCjlVHWl6di4JonZq1eL64yrzRvc/a1s9gXTgK64").getBytes()
					))));
			// The certificate is verified with the public key it was made from. This matches the
			// signing private key because both come from one pair.
			System.out.println("YYY:"+crt.verify((SM2PublicKey) keyPair.getPublic()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("-----testGenerateSM2Certificate end-----");
	}

	@Test
	public void testGenerateSM2CertificateSignedByAnIssuer() throws Exception {
		KeyPair issuer = SM2.generateKeyPair();
		KeyPair subject = SM2.generateKeyPair();
		// Subject and signer keys come from two separate pairs, so the verification below passes
		// only if the signature uses the private key that was passed in, not the key embedded in
		// the certificate.
		byte[] crtByte = SM2CrtUtil.generateSM2Certificate("CN=SAMPLEROOT", "CN=TESTUSER, C=CN", subject.getPublic(),
				issuer.getPrivate(), "sm3WithSM2Encryption", "2", new Date(), new Date(System.currentTimeMillis() + 86400000L));
		Assert.assertTrue(new X509Cert(crtByte).verify((SM2PublicKey) issuer.getPublic()));
		//its authority key identifier is the issuer's own, its subject key identifier another
		X509Certificate root = CryptUtil.generateX509Certificate(SM2CrtUtil.generateSM2Certificate("CN=SAMPLEROOT", "CN=SAMPLEROOT", issuer.getPublic(),
				issuer.getPrivate(), "sm3WithSM2Encryption", "1", new Date(), new Date(System.currentTimeMillis() + 86400000L)));
		X509Certificate user = CryptUtil.generateX509Certificate(crtByte);
		byte[] rootKeyId = SubjectKeyIdentifier.getInstance(X509ExtensionUtil.fromExtensionValue(root.getExtensionValue("2.5.29.14"))).getKeyIdentifier();
		Assert.assertArrayEquals(rootKeyId, AuthorityKeyIdentifier.getInstance(X509ExtensionUtil.fromExtensionValue(user.getExtensionValue("2.5.29.35"))).getKeyIdentifier());
		// The user's own key identifier must differ from the root's because the subject's key pair
		// is different.
		Assert.assertFalse(Arrays.equals(rootKeyId, SubjectKeyIdentifier.getInstance(X509ExtensionUtil.fromExtensionValue(user.getExtensionValue("2.5.29.14"))).getKeyIdentifier()));
	}

	@Test
	public void testSaveToSM2PFX() {
		System.out.println("-----testSaveToSM2PFX begin-----");
		// Exceptions below are caught and only printed, so this null start value is what makes the
		// assertNotNull fail if any step throws.
		byte[] testSaveToSM2PFX = null;
		try {
			char[] pfxpass = "0szpu2eVceV6mwRl".toCharArray();
			// The password given to sm2Pfx must equal pfxpass, or the getters below cannot open
			// the container.
			byte[] cmsPfxBase64 = Base64.decode((sm2Pfx("0szpu2eVceV6mwRl"))
							.getBytes());
			
			//1.保存真实的CMS
			PrivateKey prk = SM2CrtUtil.getPrivatekeyFromSM2PFX(cmsPfxBase64, pfxpass);
			// The certificate bytes go through a Base64 string and the String overload of
			// generateSM2Certificate, then are re-saved with the extracted private key under the
			// same password.
			byte[] crtbyte = SM2CrtUtil.getCertFromSM2PFX(cmsPfxBase64, pfxpass);
			String certBase64 = new String(Base64.encode(crtbyte));
			X509Certificate usercrt = SM2CrtUtil.generateSM2Certificate(certBase64);
			testSaveToSM2PFX = SM2CrtUtil.saveToSM2PFX(usercrt, prk, "0szpu2eVceV6mwRl");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertNotNull(testSaveToSM2PFX);
		System.out.println("testSaveToSM2PFX:"
				+ new String(Base64.encode(testSaveToSM2PFX)));
		System.out.println("-----testSaveToSM2PFX end-----");
	}

	@Test
	public void testGetCertFromSM2Pfx() {
		System.out.println("-----testGetCertFromSM2Pfx begin-----");
		try {
			// The raw Base64 text is kept here and decoded only when passed to getCertFromSM2PFX.
			byte[] pfxbase64 = (sm2Pfx("12"))
					.getBytes();
			char[] pfxpass = "12".toCharArray();

			// 得到cms证书
			byte[] crtByte = SM2CrtUtil.getCertFromSM2PFX(Base64.decode(pfxbase64), pfxpass);
			Assert.assertNotNull(crtByte);

			System.out.println("证书使用者:" + new X509Cert(crtByte).getSubject());
			System.out.println("证书签发者:" + new X509Cert(crtByte).getIssuer());
			System.out.println("签名算法:" + new X509Cert(crtByte).getSignatureAlgName());
			// sm2Pfx makes a self-signed certificate, so it is verified with its own public key.
			// The result is only printed.
			System.out.println("签名有效性:"+ new X509Cert(crtByte).verify(new X509Cert(
					crtByte).getPublicKey()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("-----testGetCertFromSM2Pfx end-----");
	}
	
	@Test
	public void testGenerateSM2PKCS10Request() {
		System.out.println("-----testGenerateSM2PKCS10Request begin-----");
		byte[] testGenerateSM2PKCS10Request = null;
		try {
			KeyPair caKeyPair = SM2.generateKeyPair();
			// The request is built from the whole key pair and a distinguished name. Its bytes are
			// printed directly as a String.
			testGenerateSM2PKCS10Request = SM2CrtUtil
					.generateSM2PKCS10Request(caKeyPair, "CN=SAMPLEROOT");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertNotNull(testGenerateSM2PKCS10Request);
		System.out.println("testGenerateSM2PKCS10Request:" + new String(testGenerateSM2PKCS10Request));
		System.out.println("-----testGenerateSM2PKCS10Request end-----");
	}

	@Test
	public void testGetPrivatekeyFromSM2PFX() {
		System.out.println("-----testGetPrivatekeyFromSM2PFX begin-----");
		byte[] b64privatekey = null;
		try {
			char[] pfxpass = "1".toCharArray();
			// sm2Pfx and pfxpass use the same password, "1". A mismatch would throw into the catch
			// and leave b64privatekey null.
			PrivateKey privatekey = SM2CrtUtil.getPrivatekeyFromSM2PFX(Base64.decode((sm2Pfx("1"))
					.getBytes()), pfxpass);
			System.out.println("ALG:" + privatekey.getAlgorithm());
			// Base64-encoding the key's encoded form gives the non-null value the assertion
			// checks.
			b64privatekey = Base64.encode(privatekey.getEncoded());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertNotNull(b64privatekey);
		System.out.println("testGetPrivatekeyFromSM2PFX:"+ new String(b64privatekey));
		System.out.println("-----testGetPrivatekeyFromSM2PFX end-----");
	}
}
