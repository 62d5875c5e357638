/*
 * Keeps one shared, in-memory list of trusted certificates. Entries come from Base64 text, Base64
 * bytes or every .cer file in a directory. Each entry is decoded and parsed through CryptUtil, so
 * SM2 certificates become the cfca-backed wrapper. verify then checks a certificate against the
 * list, by exact match or by issuer name plus a signature check with the trusted certificate's
 * public key.
 */
package com.pelritix.baselib.crypto.manager;

import com.pelritix.baselib.crypto.exception.TrustManagerException;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.FileUtil;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * 信任证书管理（单例）：保存信任的证书，验证证书是否由信任证书签发
 *
 */
public class TrustManager {

	/**
	 * Created eagerly when the class loads. All callers of getInstance share this one list.
	 */
	private static TrustManager instance = new TrustManager();

	/**
	 * Only ever grows. Nothing in this class removes entries, and adding the same certificate
	 * twice keeps both copies.
	 */
	private List<X509Certificate> trustedCertificates = new ArrayList<X509Certificate>();

	public static TrustManager getInstance() {
		return instance;
	}

	/**
	 * 添加信任证书
	 * @param data 证书的Base64编码的字节数组
	 */
	public void addTrustedCertificate(byte[] data) throws TrustManagerException {
		try {
			// The bytes are Base64 text. They are decoded to DER before parsing, and any decoding
			// or parsing error is wrapped.
			trustedCertificates.add(CryptUtil.generateX509Certificate(Base64.decode(data)));
		} catch (Exception e) {
			throw new TrustManagerException("添加信任证书失败", e);
		}
	}

	/**
	 * 添加信任证书
	 * @param certificate 证书的Base64编码
	 * @return 添加成功返回true
	 */
	public boolean addTrust(String certificate) {
		try {
			// Uses the platform default charset, which works for Base64 since it is plain ASCII.
			addTrustedCertificate(certificate.getBytes());
			return true;
		} catch (TrustManagerException e) {
			return false;
		}
	}

	/**
	 * 添加目录下所有.cer文件（Base64编码）为信任证书
	 */
	public void addTrustedDirectory(String directory) throws TrustManagerException {
		// listFiles returns null when the path is not a readable directory, which is reported as
		// an invalid directory.
		File[] files = new File(directory).listFiles();
		if (files == null) {
			throw new TrustManagerException("无效的信任证书目录:" + directory);
		}
		for (File file : files) {
			// The extension test ignores case. Other files are skipped, and so is each
			// subdirectory unless its own name ends in .cer.
			if (file.getName().toLowerCase().endsWith(".cer")) {
				try {
					// The first unreadable or unparsable file stops the scan, while certificates
					// added before it stay in the list.
					addTrustedCertificate(FileUtil.read4file(file.getPath()));
				} catch (Exception e) {
					throw new TrustManagerException("读取信任证书失败:" + file, e);
				}
			}
		}
	}

	/**
	 * 添加信任证书目录，同addTrustedDirectory
	 */
	public void addTrustAuthority(String directory) throws TrustManagerException {
		addTrustedDirectory(directory);
	}

	/**
	 * 验证证书：证书本身受信任，或由某个信任证书签发且在有效期内
	 */
	public void verify(X509Certificate certificate) throws TrustManagerException {
		if (certificate == null) {
			throw new TrustManagerException("证书为空");
		}
		// Holds the last check failure, so that a later trusted certificate with the same subject
		// can still accept the certificate.
		Exception failure = null;
		for (X509Certificate trusted : trustedCertificates) {
			// A certificate that is itself in the list is accepted at once, without a
			// validity-period check.
			if (trusted.equals(certificate)) {
				return;
			}
			// Candidates are matched only by comparing the issuer name with the trusted subject
			// name. Validity and signature are then checked in that order.
			if (trusted.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
				try {
					certificate.checkValidity();
					certificate.verify(trusted.getPublicKey());
					return;
				} catch (Exception e) {
					failure = e;
				}
			}
		}
		// If any name-matched candidate failed its check, that failure is reported. Otherwise no
		// trusted certificate matched at all.
		if (failure != null) {
			throw new TrustManagerException("证书验证失败", failure);
		}
		throw new TrustManagerException("证书不受信任:" + certificate.getSubjectX500Principal());
	}
}
