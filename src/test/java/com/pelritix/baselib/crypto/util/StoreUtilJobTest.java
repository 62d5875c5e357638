/*
 * Runs an RSA key pair and its self-signed certificate through key stores and checks the bytes
 * come back unchanged. It builds a PKCS12 store, reloads and re-saves it, converts it to JKS and
 * back to PKCS12, and compares the exported key and certificate with the originals. It also
 * expects a wrong store password to raise StoreUtilException.
 */
package com.pelritix.baselib.crypto.util;

import java.security.KeyPair;
import java.security.cert.X509Certificate;

import org.junit.Assert;
import org.junit.Test;

/** Key stores: create, save, load, pfx2jks, jks2pfx, export key and certificate. */
public class StoreUtilJobTest {

	@Test
	public void testStores() throws Exception {
		KeyPair keyPair = CryptUtil.generateKeyPair("RSA", "1024", "BC");
		X509Certificate cert = CryptUtil.generateSelfSignedCertificate(keyPair, "CN=store", "5".getBytes(), "SHA1WithRSAEncryption", "30", "BC");
		char[] password = "storepass".toCharArray();
		byte[] pfx = StoreUtil.create(new X509Certificate[] { cert }, keyPair.getPrivate(), "server", password, password, "PKCS12", "BC");
		// Reloading and re-saving before the conversion checks that a loaded store can be written
		// back in a form pfx2jks still reads.
		pfx = StoreUtil.saveToStore(StoreUtil.loadFromStore(pfx, password, "PKCS12", "BC"), password);
		byte[] jks = StoreUtil.pfx2jks(pfx, password, null);
		Assert.assertArrayEquals(keyPair.getPrivate().getEncoded(),
				StoreUtil.exportPrivatekey(jks, password, password, "JKS", "server", null).getEncoded());
		byte[] pfx2 = StoreUtil.jks2pfx(jks, password, null);
		Assert.assertArrayEquals(cert.getEncoded(), StoreUtil.exportCertificate(pfx2, password, "PKCS12", "server", null));
		try {
			// The key password is right here, so the expected StoreUtilException can only come
			// from the wrong store password; any other exception type escapes the catch and errors
			// the test.
			StoreUtil.exportPrivatekey(pfx2, "wrong".toCharArray(), password, "PKCS12", "server", null);
			Assert.fail("wrong store password accepted");
		} catch (com.pelritix.baselib.crypto.exception.StoreUtilException e) {
		}
	}
}
