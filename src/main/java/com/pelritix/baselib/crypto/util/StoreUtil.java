/*
 * Static helpers that build, load, serialize and convert Java KeyStores, passing stores in and out
 * as byte arrays. A static block registers the Bouncy Castle provider under "BC" so callers can
 * name it. Each method resolves the store type through the named provider, or through the default
 * lookup when provider is null. The conversion methods load one store, copy each certificate and
 * key entry into a fresh store of the other type, and serialize it with the same password.
 */
package com.pelritix.baselib.crypto.util;

import com.pelritix.baselib.crypto.exception.StoreUtilException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class StoreUtil {
	static {
		// Adds the provider only when "BC" is not yet installed, so repeated class loading never
		// registers it twice.
		if (Security.getProvider("BC") == null)
			Security.addProvider(new BouncyCastleProvider());
	}

	public static KeyStore loadFromStore(byte[] store, char[] password, String type, String provider) throws Exception {
		KeyStore keystore = null;
		if (provider == null)
			keystore = KeyStore.getInstance(type);
		else {
			keystore = KeyStore.getInstance(type, provider);
		}
		// The password is checked during load; a wrong password or corrupt bytes make load throw.
		keystore.load(new ByteArrayInputStream(store), password);
		return keystore;
	}

	public static byte[] saveToStore(KeyStore keystore, char[] password) throws Exception {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		keystore.store(o, password);
		return o.toByteArray();
	}

	/**
	 * load(null, null) starts an empty store. With a null key, only certs[0] is stored as a
	 * certificate entry and the rest of the array is ignored. Otherwise the whole chain goes under
	 * alias, protected by keypasswd, and storepassword protects the serialized output.
	 */
	public static byte[] create(Certificate[] certs, PrivateKey key, String alias, char[] keypasswd,
			char[] storepassword, String type, String provider) throws Exception {
		KeyStore ks = null;

		if (provider == null) {
			ks = KeyStore.getInstance(type);
		} else {
			ks = KeyStore.getInstance(type, provider);
		}

		ks.load(null, null);
		if (key == null) {
			ks.setCertificateEntry(alias, certs[0]);
		} else {
			ks.setKeyEntry(alias, key, keypasswd, certs);
		}
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ks.store(o, storepassword);
		return o.toByteArray();
	}

	public static byte[] pfx2jks(byte[] store, char[] storepassword, String provider) throws Exception {
		KeyStore pfxks = loadFromStore(store, storepassword, "PKCS12", provider);
		KeyStore jks = null;
		if (provider == null)
			jks = KeyStore.getInstance("JKS");
		else {
			jks = KeyStore.getInstance("JKS", provider);
		}
		jks.load(null, null);
		Enumeration aliases = pfxks.aliases();
		String alias = null;
		while (aliases.hasMoreElements()) {
			alias = (String) aliases.nextElement();
			// Entries that are neither certificate nor key entries are skipped.
			if (pfxks.isCertificateEntry(alias)) {
				jks.setCertificateEntry(alias, pfxks.getCertificate(alias));
			} else {
				if (pfxks.isKeyEntry(alias)) {
					// The store password is used both to read each key and to protect it in the
					// JKS, so every key's password must equal the store password or getKey throws.
					jks.setKeyEntry(alias, pfxks.getKey(alias, storepassword), storepassword, pfxks
							.getCertificateChain(alias));
				}
			}

		}
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		jks.store(o, storepassword);
		return o.toByteArray();
	}

	public static byte[] jks2pfx(byte[] jks, char[] storePassword, String provider) throws Exception {
		KeyStore jksks = loadFromStore(jks, storePassword, "JKS", provider);
		KeyStore pfxks = null;
		if (provider == null)
			pfxks = KeyStore.getInstance("PKCS12");
		else {
			pfxks = KeyStore.getInstance("PKCS12", provider);
		}
		pfxks.load(null, null);
		Enumeration aliases = jksks.aliases();
		String alias = null;
		while (aliases.hasMoreElements()) {
			alias = (String) aliases.nextElement();
			if (jksks.isCertificateEntry(alias)) {
				pfxks.setCertificateEntry(alias, jksks.getCertificate(alias));
			} else {
				if (jksks.isKeyEntry(alias)) {
					// Mirrors pfx2jks: each key is read and re-protected with the store password.
					pfxks.setKeyEntry(alias, jksks.getKey(alias, storePassword), storePassword, jksks
							.getCertificateChain(alias));
				}
			}

		}
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		pfxks.store(o, storePassword);
		return o.toByteArray();
	}

	public static Key exportPrivatekey(byte[] store, char[] storePassword, char[] passwd, String type, String alias,
			String provider) throws StoreUtilException {
		try {
			KeyStore ks = loadFromStore(store, storePassword, type, provider);
			// Returns null when alias is absent or is not a key entry; load or recovery failures
			// are wrapped in StoreUtilException.
			return ks.getKey(alias, passwd);
		} catch (Exception e) {
			throw new StoreUtilException("导出私钥失败", e);
		}
	}

	public static byte[] exportCertificate(byte[] store, char[] storePassword, String type, String alias,
			String provider) throws StoreUtilException {
		try {
			KeyStore ks = loadFromStore(store, storePassword, type, provider);
			// A missing alias gives a null certificate and a NullPointerException, and a non-X.509
			// entry gives a ClassCastException; both are wrapped in StoreUtilException.
			return ((X509Certificate) ks.getCertificate(alias)).getEncoded();
		} catch (Exception e) {
			throw new StoreUtilException("导出证书失败", e);
		}
	}
}
