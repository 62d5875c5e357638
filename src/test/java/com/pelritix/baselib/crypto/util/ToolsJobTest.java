/*
 * Drives ClientUtil, ServerUtil, ECServerUtil and ECClientUtil through main with "PKI" command
 * arguments and then reads back the files they write into a JUnit temporary folder. The checks are
 * that keys decrypt with the written or given password, that requests and self-signed certificates
 * verify, and that converted PFX files hold the same key and certificate. Within each test, later
 * calls read files written by earlier ones, so the order of steps matters. The folder rule gives
 * every test a fresh directory and deletes it afterwards.
 */
package com.pelritix.baselib.crypto.util;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.File;
import java.security.KeyStore;
import java.security.PrivateKey;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The command-line PKI tools, run through main with arguments; the files they write are checked. */
public class ToolsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Resolves a bare file name inside this test's temporary folder, so the tools write where read
	 * can find the file.
	 */
	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	/**
	 * Returns the raw file bytes; callers Base64-decode the files that the tools write as text.
	 */
	private byte[] read(String name) throws Exception {
		return FileUtil.read4file(path(name));
	}

	@Test
	public void testClientUtilRequest() throws Exception {
		// No key algorithm, signature algorithm or password is passed, so the assertions below
		// check the tool's defaults and the password it writes to client.pwd.
		ClientUtil.main(new String[] { "PKI", "REQUEST", "-subject=CN=client,C=CN", "-privatekeyFile=" + path("client.key"),
				"-crtrequestFile=" + path("client.csq"), "-passwordFile=" + path("client.pwd") });
		// The key file holds Base64 of an encrypted private key, and the password needed to
		// decrypt it is read back from the password file.
		PrivateKey key = CryptUtil.decryptPrivateKey(Base64.decode(read("client.key")), new String(read("client.pwd")).toCharArray());
		PKCS10CertificationRequest request = new PKCS10CertificationRequest(Base64.decode(read("client.csq")));
		Assert.assertTrue(request.verify("BC"));
		Assert.assertEquals("RSA", key.getAlgorithm());
		//by default a 2048-bit key and a SHA-256 signature
		Assert.assertEquals(2048, ((java.security.interfaces.RSAPrivateKey) key).getModulus().bitLength());
		Assert.assertEquals("1.2.840.113549.1.1.11", request.getSignatureAlgorithm().getObjectId().getId());

		// With no -subject and no -password, the test expects the tool to still write an SM2 key,
		// a request and a 16-byte password file.
		ClientUtil.main(new String[] { "PKI", "REQUEST", "-keyAlgorithm=SM2", "-privatekeyFile=" + path("sm2.key"),
				"-crtrequestFile=" + path("sm2.csq"), "-passwordFile=" + path("sm2.pwd") });
		Assert.assertEquals(16, read("sm2.pwd").length);
		Assert.assertTrue(CryptUtil.decryptPrivateKey(Base64.decode(read("sm2.key")), new String(read("sm2.pwd")).toCharArray()) instanceof SM2PrivateKey);
		// For SM2 the request is only checked to be non-empty; it is not verified through the BC
		// provider as the RSA one is.
		Assert.assertTrue(read("sm2.csq").length > 0);
	}

	@Test
	public void testServerUtilSelfSignAndClientUtilConvert() throws Exception {
		// A fixed password is passed with -password, so the key and PFX can be opened without
		// reading server.pwd.
		String password = "0scex2pBtnU0zvQd";
		ServerUtil.main(new String[] { "PKI", "SELFSIGN", "-keyAlgorithm=SM2", "-signatureAlgorithm=sm3WithSM2Encryption",
				"-subject=CN=server,C=CN", "-password=" + password, "-privatekeyFile=" + path("server.key"),
				"-certificateFile=" + path("server.cer"), "-passwordFile=" + path("server.pwd"), "-pfxfile=" + path("server.pfx") });
		X509Cert cert = new X509Cert(read("server.cer"));
		// The certificate is self-signed, so its own public key must verify its signature.
		Assert.assertTrue(cert.verify(cert.getPublicKey()));
		SM2PrivateKey key = (SM2PrivateKey) CryptUtil.decryptPrivateKey(Base64.decode(read("server.key")), password.toCharArray());
		// The D scalar from the encrypted key file must equal the one inside the PFX, showing that
		// both hold the same key.
		Assert.assertEquals(key.getD(), ((SM2PrivateKey) SM2CrtUtil.getPrivatekeyFromSM2PFX(read("server.pfx"), password.toCharArray())).getD());

		// CONVERT reuses the key, certificate and password files from the SELFSIGN run, so it must
		// run after it; the checks below expect the same D and identical certificate bytes in the
		// new PFX.
		ClientUtil.main(new String[] { "PKI", "CONVERT", "-keyAlgorithm=SM2", "-privatekeyFile=" + path("server.key"),
				"-certificateFile=" + path("server.cer"), "-passwordFile=" + path("server.pwd"), "-pfxFile=" + path("client.pfx"),
				"-encodeType=DER" });
		Assert.assertEquals(key.getD(), ((SM2PrivateKey) SM2CrtUtil.getPrivatekeyFromSM2PFX(read("client.pfx"), password.toCharArray())).getD());
		Assert.assertArrayEquals(cert.getEncoded(), SM2CrtUtil.getCertFromSM2PFX(read("client.pfx"), null));
	}

	@Test
	public void testECServerUtilAndECClientUtil() throws Exception {
		ECServerUtil.main(new String[] { "PKI", "SELFSIGN", "-strength=1024", "-password=secret", "-privatekeyFile=" + path("ecserver.key"),
				"-certificateFile=" + path("ecserver.cer"), "-passwordFile=" + path("ecserver.pwd"), "-pfxfile=" + path("ecserver.pfx") });
		// ECServerUtil's PFX is loaded as raw bytes, while ECClientUtil's PFX at the next load is
		// Base64-decoded first.
		KeyStore server = StoreUtil.loadFromStore(read("ecserver.pfx"), "secret".toCharArray(), "PKCS12", "BC");
		Assert.assertTrue(server.isKeyEntry("ecserver"));

		ECClientUtil.main(new String[] { "PKI", "CONVERT", "-privatekeyFile=" + path("ecserver.key"), "-certificateFile=" + path("ecserver.cer"),
				"-passwordFile=" + path("ecserver.pwd"), "-pfxFile=" + path("ecclient.pfx") });
		KeyStore client = StoreUtil.loadFromStore(Base64.decode(read("ecclient.pfx")), "secret".toCharArray(), "PKCS12", "BC");
		// The certificate is compared across two different aliases, ecserver in the server store
		// and ecclient in the converted one.
		Assert.assertEquals(server.getCertificate("ecserver"), client.getCertificate("ecclient"));

		ECClientUtil.main(new String[] { "PKI", "REQUEST", "-strength=1024", "-privatekeyFile=" + path("ecclient.key"),
				"-crtquestFile=" + path("ecclient.csq"), "-passwordFile=" + path("ecclient.pwd") });
		// The EC request is Base64-decoded and its signature verified through the BC provider.
		Assert.assertTrue(new PKCS10CertificationRequest(Base64.decode(read("ecclient.csq"))).verify("BC"));
	}
}
