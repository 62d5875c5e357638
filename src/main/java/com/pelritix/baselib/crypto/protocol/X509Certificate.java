/*
 * Adapts a cfca.sadk SM2 certificate to the standard X509Certificate API. The same DER bytes are
 * held twice, once as the cfca object and once as a Bouncy Castle parse. The public key, signature
 * algorithm name, signature checks and toString come from the cfca object, and every other field
 * comes from the Bouncy Castle copy. This lets code such as TrustManager call checkValidity and
 * verify on SM2 certificates like on any other.
 */
package com.pelritix.baselib.crypto.protocol;

import cfca.sadk.x509.certificate.X509Cert;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Principal;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;
import java.util.Set;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM2证书：把cfca.sadk的X509Cert包装为java.security.cert.X509Certificate。
 * 证书字段由Bouncy Castle解析，公钥、签名算法名和验签由X509Cert提供。
 *
 */
public class X509Certificate extends java.security.cert.X509Certificate {

	private static final long serialVersionUID = 1L;

	static {
		// Bouncy Castle must be registered before the constructor asks CertificateFactory for the
		// "BC" provider.
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	private final X509Cert x509Cert;
	private final java.security.cert.X509Certificate certificate;

	public X509Certificate(X509Cert x509Cert) throws Exception {
		this.x509Cert = x509Cert;
		// The constructor throws if Bouncy Castle cannot parse the encoding, so a successfully
		// built instance always has both views.
		this.certificate = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509", "BC")
				.generateCertificate(new ByteArrayInputStream(x509Cert.getEncoded()));
	}

	/**
	 * 取得cfca.sadk证书
	 */
	public X509Cert getX509Certificate() {
		return x509Cert;
	}

	public PublicKey getPublicKey() {
		try {
			// Checked exceptions from cfca are rethrown as IllegalStateException, because this
			// overridden method cannot declare them.
			return x509Cert.getPublicKey();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String getSigAlgName() {
		return x509Cert.getSignatureAlgName();
	}

	/**
	 * Both cfca exceptions and a false result become SignatureException, so callers see one
	 * failure type whatever the cause.
	 */
	public void verify(PublicKey key) throws CertificateException, SignatureException {
		boolean valid;
		try {
			valid = x509Cert.verify(key);
		} catch (Exception e) {
			throw new SignatureException(e);
		}
		if (!valid) {
			throw new SignatureException("certificate signature does not verify");
		}
	}

	/**
	 * The provider name is ignored, and verification always runs through cfca.
	 */
	public void verify(PublicKey key, String sigProvider) throws CertificateException, SignatureException {
		verify(key);
	}

	/**
	 * Returns the encoding held by the Bouncy Castle copy, which was parsed from the cfca object's
	 * encoding.
	 */
	public byte[] getEncoded() throws java.security.cert.CertificateEncodingException {
		return certificate.getEncoded();
	}

	public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
		certificate.checkValidity();
	}

	public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
		certificate.checkValidity(date);
	}

	public int getVersion() {
		return certificate.getVersion();
	}

	public BigInteger getSerialNumber() {
		return certificate.getSerialNumber();
	}

	public Principal getIssuerDN() {
		return certificate.getIssuerDN();
	}

	public Principal getSubjectDN() {
		return certificate.getSubjectDN();
	}

	public Date getNotBefore() {
		return certificate.getNotBefore();
	}

	public Date getNotAfter() {
		return certificate.getNotAfter();
	}

	public byte[] getTBSCertificate() throws java.security.cert.CertificateEncodingException {
		return certificate.getTBSCertificate();
	}

	public byte[] getSignature() {
		return certificate.getSignature();
	}

	public String getSigAlgOID() {
		return certificate.getSigAlgOID();
	}

	public byte[] getSigAlgParams() {
		return certificate.getSigAlgParams();
	}

	public boolean[] getIssuerUniqueID() {
		return certificate.getIssuerUniqueID();
	}

	public boolean[] getSubjectUniqueID() {
		return certificate.getSubjectUniqueID();
	}

	public boolean[] getKeyUsage() {
		return certificate.getKeyUsage();
	}

	public int getBasicConstraints() {
		return certificate.getBasicConstraints();
	}

	public boolean hasUnsupportedCriticalExtension() {
		return certificate.hasUnsupportedCriticalExtension();
	}

	public Set<String> getCriticalExtensionOIDs() {
		return certificate.getCriticalExtensionOIDs();
	}

	public Set<String> getNonCriticalExtensionOIDs() {
		return certificate.getNonCriticalExtensionOIDs();
	}

	public byte[] getExtensionValue(String oid) {
		return certificate.getExtensionValue(oid);
	}

	/**
	 * The text shows only the subject, as reported by cfca.
	 */
	public String toString() {
		return "SM2 certificate [" + x509Cert.getSubject() + "]";
	}
}
