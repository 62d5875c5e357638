/*
 * Certificate, key and digest helpers built on Bouncy Castle, with SM2 cases sent to cfca.sadk and
 * the SM2/SM4/DESede classes. It parses certificates and builds private keys, and it protects
 * private keys with a password. It can also create key pairs, self-signed certificates and PKCS#10
 * requests. encryptPrivateKey and decryptPrivateKey share a byte layout and have to be used as a
 * pair.
 */
package com.pelritix.baselib.crypto.util;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.x509.certificate.X509Cert;

import com.pelritix.baselib.crypto.algorithm.DESede;
import com.pelritix.baselib.crypto.algorithm.SM2;
import com.pelritix.baselib.crypto.algorithm.SM4;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * 证书、密钥与摘要工具类
 *
 */
public class CryptUtil {

	static {
		// Registers Bouncy Castle once, if absent, because every method here names the "BC"
		// provider.
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/** SM3withSM2签名算法OID */
	private static final String SM3_WITH_SM2 = "1.2.156.10197.1.501";

	/**
	 * 由DER编码生成X.509证书；SM2证书返回protocol.X509Certificate（包装cfca.sadk证书）
	 */
	public static X509Certificate generateX509Certificate(byte[] data) throws Exception {
		// Every certificate is first parsed by Bouncy Castle, only to read its signature algorithm
		// OID.
		X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509", "BC")
				.generateCertificate(new ByteArrayInputStream(data));
		// For SM3withSM2 certificates, the same bytes are parsed again by cfca and wrapped. The
		// caller still receives a java.security.cert.X509Certificate.
		if (SM3_WITH_SM2.equals(certificate.getSigAlgOID())) {
			return new com.pelritix.baselib.crypto.protocol.X509Certificate(new X509Cert(data));
		}
		return certificate;
	}

	/**
	 * 计算消息摘要
	 * @param algorithm 如"MD5"、"SHA1"、"SHA-1"
	 */
	public static byte[] digest(byte[] data, String algorithm) throws Exception {
		// Algorithm names follow Bouncy Castle's naming. An unknown name throws
		// NoSuchAlgorithmException.
		return MessageDigest.getInstance(algorithm, "BC").digest(data);
	}

	/**
	 * 由编码生成私钥
	 * @param data RSA为PKCS#8编码；SM2为D与公钥X、Y
	 * @param algorithm "RSA"或"SM2"
	 */
	public static PrivateKey generatePrivateKey(byte[] data, String algorithm) throws Exception {
		// The SM2 match ignores case. Any other algorithm name is treated as a PKCS#8-encoded key
		// for KeyFactory.
		if ("SM2".equalsIgnoreCase(algorithm)) {
			return SM2.generatePrivateKey(data);
		}
		return KeyFactory.getInstance(algorithm, "BC").generatePrivate(new PKCS8EncodedKeySpec(data));
	}

	/**
	 * 用口令加密私钥：1字节算法名长度、算法名、密文。
	 * SM2私钥（D与公钥X、Y）用SM4/CBC/PKCS7Padding加密，口令（16字符）即密钥；
	 * 其他私钥的PKCS#8编码用DESede/CBC/PKCS5Padding加密，口令的MD5摘要为密钥。
	 */
	public static byte[] encryptPrivateKey(PrivateKey key, char[] password) throws Exception {
		// The name is stored as bytes so decryptPrivateKey can read it back and pick the matching
		// key type.
		byte[] name = key.getAlgorithm().getBytes();
		// For SM2, the password bytes themselves are the SM4 key, so they must be exactly 16
		// bytes. For other keys, the 16-byte MD5 of the password serves as a two-part DESede key,
		// stretched to K1K2K1, with an all-zero 8-byte IV.
		byte[] cipher = key instanceof SM2PrivateKey
				? SM4.encrypt(((SM2PrivateKey) key).getDByBytesWithPublicKey(), new String(password).getBytes(), "SM4/CBC/PKCS7Padding", null)
				: DESede.encrypt(key.getEncoded(), digest(new String(password).getBytes(), "MD5"), "DESede/CBC/PKCS5Padding", new byte[8]);
		// Layout: [name length][name][ciphertext]. For "RSA" that is 3, 'R', 'S', 'A', then the
		// DESede output.
		byte[] result = new byte[1 + name.length + cipher.length];
		// The length is kept in one byte, and decryptPrivateKey reads it back as a signed byte, so
		// names up to 127 bytes read back unchanged.
		result[0] = (byte) name.length;
		System.arraycopy(name, 0, result, 1, name.length);
		System.arraycopy(cipher, 0, result, 1 + name.length, cipher.length);
		return result;
	}

	/**
	 * 解密encryptPrivateKey加密的私钥
	 */
	public static PrivateKey decryptPrivateKey(byte[] data, char[] password) throws Exception {
		// Reads the name length from byte 0 and the name from the bytes after it, mirroring the
		// layout written by encryptPrivateKey.
		String algorithm = new String(data, 1, data[0]);
		byte[] cipher = Arrays.copyOfRange(data, 1 + data[0], data.length);
		// The branch is chosen by the stored name, and only an exact "SM2" takes the SM4 path with
		// the password as key.
		if ("SM2".equals(algorithm)) {
			return SM2.generatePrivateKey(SM4.decrypt(cipher, new String(password).getBytes(), "SM4/CBC/PKCS7Padding", null));
		}
		// Any other name decrypts with the MD5-derived DESede key. The result is parsed as PKCS#8
		// under the stored algorithm name.
		return generatePrivateKey(DESede.decrypt(cipher, digest(new String(password).getBytes(), "MD5"),
				"DESede/CBC/PKCS5Padding", new byte[8]), algorithm);
	}

	/**
	 * 生成密钥对
	 * @param algorithm 如"RSA"
	 * @param strength 密钥长度
	 */
	public static KeyPair generateKeyPair(String algorithm, String strength, String provider) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
		// The strength arrives as text. A non-numeric value throws NumberFormatException before
		// any key is generated.
		generator.initialize(Integer.parseInt(strength));
		return generator.generateKeyPair();
	}

	/**
	 * 生成自签名证书
	 * @param serial 序列号的字节（无符号大端），如"0".getBytes()即0x30
	 * @param validity 有效天数
	 */
	public static X509Certificate generateSelfSignedCertificate(KeyPair keyPair, String subject, byte[] serial,
			String signatureAlgorithm, String validity, String provider) throws Exception {
		X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
		X500Principal name = new X500Principal(subject);
		long now = System.currentTimeMillis();
		// Signum 1 makes the bytes a non-negative big-endian number. For example, "0".getBytes()
		// gives the single byte 0x30, which is serial 48.
		generator.setSerialNumber(new BigInteger(1, serial));
		generator.setIssuerDN(name);
		generator.setSubjectDN(name);
		generator.setNotBefore(new Date(now));
		// Validity is counted in whole days of 86,400,000 ms from now. For example, "30" gives
		// 2,592,000,000 ms.
		generator.setNotAfter(new Date(now + Long.parseLong(validity) * 86400000L));
		generator.setPublicKey(keyPair.getPublic());
		generator.setSignatureAlgorithm(signatureAlgorithm);
		return generator.generate(keyPair.getPrivate(), provider);
	}

	/**
	 * 生成PKCS#10证书请求
	 */
	public static PKCS10CertificationRequest generatePKCS10CertificateRequest(KeyPair keyPair, String subject,
			String signatureAlgorithm, String provider) throws Exception {
		// No attributes are included, and the request is signed with the pair's private key
		// through the named provider.
		return new PKCS10CertificationRequest(signatureAlgorithm, new X500Principal(subject), keyPair.getPublic(),
				null, keyPair.getPrivate(), provider);
	}
}
