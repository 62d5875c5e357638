/*
 * Signs and checks Base64-wrapped PKCS7 SignedData with one signing key, one signing certificate
 * and a TrustManager. Key material comes either from the Base64 setters or from
 * setCertificateDirectory, which reads the fixed server file names from one directory and also
 * registers that directory for trust. sign reads the key and certificate fields as they stand, so
 * both should be set before it is called. verify checks a signature against a supplied
 * certificate, or, when none is given, against the certificate inside the signature plus the trust
 * manager. Failures are rethrown as EBCryptoProcessorException with the cause attached.
 */
package com.pelritix.baselib.crypto.processor;

import com.pelritix.baselib.crypto.exception.EBCryptoProcessorException;
import com.pelritix.baselib.crypto.exception.PKCS7SignatureException;
import com.pelritix.baselib.crypto.exception.TrustManagerException;
import com.pelritix.baselib.crypto.manager.TrustManager;
import com.pelritix.baselib.crypto.protocol.PKCS7Signature;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.FileUtil;

import java.io.File;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * EB平台加密组件处理类；
 * 该类在加解密时可能会以日志形式打印异常堆栈和信息，请查看相关代码并注意应用程序日志记录；
 * 
 */
public class EBCryptoProcessor {

	/** 证书密钥仓库默认密码 */
	public static final String SERVER_PRIVATE_KEY_STORE_PASSWORD = "<KEYSTORE_PASSWORD>";
	/** 证书密钥仓库默认别名 */
	public static final String SERVER_PRIVATE_KEY_STORE_ALIAS = "ecserver";

	/** 证书密钥仓库默认密码 */
	public static final String CLIENT_PRIVATE_KEY_STORE_PASSWORD = "<KEYSTORE_PASSWORD>";
	/** 证书密钥仓库默认别名 */
	public static final String CLIENT_PRIVATE_KEY_STORE_ALIAS = "ecclient";

	/** 签名证书密钥文件名，用来存储签名用密钥等 */
	public static final String SERVER_PRIVATE_KEY_FILE_NAME = "ecserver.key";
	/** 用来存放签名用证书密钥解密密码的文件名 */
	public static final String SERVER_PRIVATE_KEY_PASSWORD_FILE_NAME = "ecserver.pwd";
	/** 签名证书请求文件名 */
	public static final String SERVER_CERTIFICATE_REQUEST_FILE_NAME = "ecserver.csq";
	/** 签名证书文件名 */
	public static final String SERVER_CERTIFICATE_FILE_NAME = "ecserver.cer";
	/** 签名证书PFX文件名 */
	public static final String SERVER_CERTIFICATE_PFX_FILE_NAME = "ecserver.pfx";

	/** 签名证书密钥文件名，用来存储签名用密钥等 */
	public static final String CLIENT_PRIVATE_KEY_FILE_NAME = "ecclient.key";
	/** 用来存放签名用证书密钥解密密码的文件名 */
	public static final String CLIENT_PRIVATE_KEY_PASSWORD_FILE_NAME = "ecclient.pwd";
	/** 签名证书请求文件名 */
	public static final String CLIENT_CERTIFICATE_REQUEST_FILE_NAME = "ecclient.csq";
	/** 签名证书文件名 */
	public static final String CLIENT_CERTIFICATE_FILE_NAME = "ecclient.cer";
	/** 签名证书PFX文件名 */
	public static final String CLIENT_CERTIFICATE_PFX_FILE_NAME = "ecclient.pfx";

	/** 读取证书PFX文件时指定DER编码 */
	public static final String CLIENT_CERTIFICATE_PFX_ENCODE_DER = "DER";
	/** 读取证书PFX文件时指定BASE64编码 */
	public static final String CLIENT_CERTIFICATE_PFX_ENCODE_BASE64 = "BASE64";

	/**
	 * Stays null until setSignerPrivatekey or setCertificateDirectory succeeds; sign passes it on
	 * unchanged.
	 */
	private PrivateKey signerPrivatekey = null;
	private X509Certificate signerCertificate = null;
	/**
	 * Receives certificates from addTrustedCertificate and setCertificateDirectory; verify
	 * consults it only when the caller supplies no verification certificate.
	 */
	private TrustManager manager = null;
	/**
	 * When set, setCertificateDirectory uses it instead of reading the password file, then wipes
	 * it, so one preset password serves a single directory load.
	 */
	private char[] keyPassword = null;

	public EBCryptoProcessor() {
		// Obtained once per processor through TrustManager.getInstance().
		manager = TrustManager.getInstance();
	}

	/**
	 * 设置签名用的密钥
	 * 
	 * @param data
	 *            密钥的base64编码的字节数组
	 * @param password
	 *            密钥解密密码
	 */
	public void setSignerPrivatekey(byte[] data, String password)
			throws EBCryptoProcessorException {
		// The bytes are Base64-decoded and then decrypted with the password. A null password fails
		// at toCharArray inside the try, so it is also reported as EBCryptoProcessorException.
		try {
			signerPrivatekey = CryptUtil.decryptPrivateKey(Base64.decode(data),
					password.toCharArray());
		} catch (Exception e) {
			throw new EBCryptoProcessorException("设置签名私钥失败", e);
		}
	}

	/**
	 * Only feeds the next setCertificateDirectory call. A null value is rejected, while an empty
	 * string is accepted as a zero-length password.
	 */
	public void setPrivatekeyPassword(String pwd)
			throws EBCryptoProcessorException {
		if (pwd == null) {
			throw new EBCryptoProcessorException("设置私钥解密密码失败");
		}
		keyPassword = pwd.toCharArray();
	}

	/**
	 * 设置签名的证书
	 * 
	 * @param data
	 *            证书的base64编码的字节数组
	 */
	public void setSignerCertificate(byte[] data)
			throws EBCryptoProcessorException {
		// The field is replaced only after decoding and parsing succeed, so a bad input leaves the
		// previous certificate in place.
		try {
			signerCertificate = CryptUtil.generateX509Certificate(Base64
					.decode(data));
		} catch (Exception e) {
			throw new EBCryptoProcessorException("设置签名证书失败", e);
		}
	}

	/**
	 * The bytes go to the manager as given, without the Base64 decoding the other setters apply.
	 */
	public void addTrustedCertificate(byte[] data)
			throws EBCryptoProcessorException {
		try {
			manager.addTrustedCertificate(data);
		} catch (TrustManagerException e) {
			throw new EBCryptoProcessorException("添加信任证书失败", e);
		}
	}

	/**
	 * 设置签名用证书密钥目录，目录下的固定文件名的密钥和证书将被读取并设置，目录同时作为信任证书目录
	 * 
	 * @param certificateDirectory
	 *            签名密钥和证书的目录
	 * @throws EBCryptoProcessorException
	 */
	public void setCertificateDirectory(String certificateDirectory)
			throws EBCryptoProcessorException {
		// Null or empty paths are rejected before any file is touched.
		if (certificateDirectory == null || "".equals(certificateDirectory)) {
			throw new EBCryptoProcessorException("无效的证书目录参数");
		}

		// Each of the three loads has its own try. A failure ends the call with an
		// EBCryptoProcessorException that carries the cause.
		try {

			// The password file is read only when no password was preset. new String(byte[]) uses
			// the platform default charset to turn the file bytes into characters.
			if (keyPassword == null) {
				keyPassword = new String(FileUtil
						.read4file(certificateDirectory + File.separator
								+ SERVER_PRIVATE_KEY_PASSWORD_FILE_NAME))
						.toCharArray();
			}

			// Paths join the directory and fixed server names with File.separator, e.g. "/certs"
			// becomes "/certs/ecserver.key"; the CLIENT_ file names are not used here. If
			// decryption throws, the wipe below is skipped and keyPassword keeps its value for the
			// next call.
			signerPrivatekey = CryptUtil.decryptPrivateKey(Base64
					.decode(FileUtil.read4file(certificateDirectory
							+ File.separator + SERVER_PRIVATE_KEY_FILE_NAME)),
					keyPassword);
			// 清除内存中的密钥解密密码
			int i = 0;
			// The array is overwritten in place only after decryption succeeded. keyPassword is then
			// reset to null, so the file is read again on a later call.
			while (i < keyPassword.length) {
				keyPassword[i] = 0x00;
				i++;
			}
			keyPassword = null;
		} catch (Exception e) {
			throw new EBCryptoProcessorException("读取签名私钥失败", e);
		}

		// This runs after the key field has already been replaced, so a failure here leaves the
		// new key next to the previous certificate.
		try {
			signerCertificate = CryptUtil.generateX509Certificate(Base64
					.decode(FileUtil.read4file(certificateDirectory
							+ File.separator + SERVER_CERTIFICATE_FILE_NAME)));
		} catch (Exception e) {
			throw new EBCryptoProcessorException("读取签名证书失败", e);
		}

		try {
			// The same directory is handed to the manager, which loads trusted certificates from
			// it.
			manager.addTrustedDirectory(certificateDirectory);
		} catch (Exception e) {
			throw new EBCryptoProcessorException("读取信任证书链失败", e);
		}

	}

	/**
	 * 用已设置的密钥和证书对订单原文信息进行PKCS7 SignedData签名，并进行Base64编码；
	 * 
	 * @param doc
	 *            订单原文信息字节数组
	 * @param isAppended
	 *            是否在签名中附带签名证书
	 * @param isSigningTime
	 *            传给PKCS7Signature.sign的签名选项
	 * @return 采用Base64编码的PKCS7 SignedData签名信息字节数组
	 * @throws EBCryptoProcessorException
	 */
	public byte[] sign(byte[] doc, boolean isAppended, boolean isSigningTime)
			throws EBCryptoProcessorException {

		// The four branches differ only in the certificate array (the signer certificate alone
		// when isAppended, otherwise null) and the boolean passed through from isSigningTime. For
		// example, sign(doc, false, true) calls PKCS7Signature.sign(doc, key, cert, null, true).
		byte[] SigndataEncoded;
		try {
			byte[] Signdata = null;
			if (isAppended) {
				if (isSigningTime) {
					Signdata = PKCS7Signature.sign(doc, signerPrivatekey,
							signerCertificate,
							new X509Certificate[] { signerCertificate }, true);
				} else {
					Signdata = PKCS7Signature.sign(doc, signerPrivatekey,
							signerCertificate,
							new X509Certificate[] { signerCertificate }, false);
				}
			} else {
				Signdata = isSigningTime ? PKCS7Signature.sign(doc,
						signerPrivatekey, signerCertificate, null, true)
						: PKCS7Signature.sign(doc, signerPrivatekey,
								signerCertificate, null, false);
			}
			// The raw SignedData is Base64-encoded before it is returned, which matches what
			// verify and the getters decode.
			SigndataEncoded = Base64.encode(Signdata);
		} catch (PKCS7SignatureException e) {
			throw new EBCryptoProcessorException("订单签名失败", e);
		}
		return SigndataEncoded;

	}

	/**
	 * 对Base64编码的PKCS7 SignedData签名进行验签；未指定验证证书时，还对签名中的签名证书进行信任检验；
	 * 
	 * @param attached
	 *            需要验签的签名信息，Base64编码
	 * @param detached
	 *            订单原文（使用分离签名时传入，否则为null）
	 * @param signerCertificate
	 *            用于验签的证书，Base64编码；为null时使用签名中的证书并进行信任检验
	 * @return 始终返回null
	 * @throws EBCryptoProcessorException
	 */
	public byte[] verify(byte[] attached, byte[] detached,
			byte[] signerCertificate) throws EBCryptoProcessorException {

		// Nothing assigns this, so callers learn of success only because no exception is thrown.
		byte[] result = (byte[]) null;
		PublicKey key = null;
		// Only the public key of the supplied certificate is used. A decoding or parsing failure
		// is reported as an invalid verification certificate, before the signature is examined.
		if (signerCertificate != null) {
			try {
				key = CryptUtil.generateX509Certificate(
						Base64.decode(signerCertificate)).getPublicKey();
			} catch (Exception e) {
				throw new EBCryptoProcessorException("无效的验证证书", e);
			}
		}

		try {
			// With no detached content, the signature is checked as attached. Otherwise the
			// original bytes are passed raw and only the signature is Base64-decoded. A null key
			// means no external key; the (byte[]) cast picks the verifyDetachedSignature overload
			// for that case.
			if (detached == null) {
				if (signerCertificate == null) {
					PKCS7Signature.verifyAttachedSignature(
							Base64.decode(attached), null);
				} else {
					PKCS7Signature.verifyAttachedSignature(
							Base64.decode(attached), key);
				}
			} else {
				if (signerCertificate == null) {
					PKCS7Signature.verifyDetachedSignature(detached,
							Base64.decode(attached), (byte[]) null);
				} else {
					PKCS7Signature.verifyDetachedSignature(detached,
							Base64.decode(attached), key);
				}
			}
		} catch (Exception e) {
			throw new EBCryptoProcessorException("无效的订单签名", e);
		}
		// The trust check runs only when no certificate was supplied. It decodes the signature
		// again, extracts the embedded signer certificate and asks the manager to verify it. A
		// caller-supplied certificate is never trust-checked here.
		if (signerCertificate == null) {
			try {

				manager.verify(PKCS7Signature.getSingerCertificate(Base64
						.decode(attached)));

			} catch (Exception e) {
				throw new EBCryptoProcessorException("无效的订单签名证书", e);
			}
		}
		return result;
	}

	/**
	 * 从订单签名中获取订单原文信息；
	 * 
	 * @param attached
	 *            订单签名信息，pkcs7签名串，Base64编码。
	 * @return 订单原文
	 */
	public byte[] getOrderMessage(byte[] attached)
			throws EBCryptoProcessorException {
		// Only PKCS7SignatureException is wrapped; any other exception passes through unchanged.
		try {
			return PKCS7Signature.getSourceMessage(Base64.decode(attached));
		} catch (PKCS7SignatureException e) {
			throw new EBCryptoProcessorException("从订单签名中获取订单原文失败", e);
		}
	}

	/**
	 * 从订单签名中获取签名证书信息；
	 * 
	 * @param attached
	 *            订单签名，pkcs7签名串，Base64编码。
	 * @return 签名证书
	 */
	public X509Certificate getSignerCertificate(byte[] attached)
			throws EBCryptoProcessorException {
		// Decodes the signature and returns the embedded signer certificate; other exceptions pass
		// through as in getOrderMessage.
		try {
			return PKCS7Signature.getSingerCertificate(Base64.decode(attached));
		} catch (PKCS7SignatureException e) {
			throw new EBCryptoProcessorException("从订单签名中获取签名证书失败", e);
		}
	}

	/**
	 * Demo run: loads a certificate and encrypted key from literals, signs a text, adds a trusted
	 * certificate, verifies and prints the recovered content.
	 */
	public static void main(String[] args) throws Exception {
		try {

			Date _before = new Date();
			EBCryptoProcessor cp = new EBCryptoProcessor();
			// Wrapping the difference in a Date and calling getTime just yields the elapsed
			// milliseconds since _before.
			System.out
					.println("【"
							+ new Date((new Date()).getTime() - _before.getTime())
									.getTime() + " ms】");

			String sc = "MIIDrDCCAxWgAwIBAgIQE/tf6esqTcS2jfVMlOzz4DANBgkqhkiG9w0BAQUFADAkMQswCQYDVQQGEwJDTjEVMBMGA1UEChMMQ0ZDQSBURVNUIENBMB4XDTA5MDUyMTAwMjIwMVoXDTEwMDUyMTAwMjIwMVowfTELMAkGA1UEBhMCQ04xFTATBgNVBAoTDENGQ0EgVEVTVCBDQTENMAsGA1UECxMEdGNjYjEUMBIGA1UECxMLRW50ZXJwcmlzZXMxMjAwBgNVBAMUKTA0MUAwMzUwNTgyMTk3OTA1MzEyMDExQGVjY2xpZW50QDAwMDAwMDE4MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDNlCOg097j3E/V7LHqtkKhs2FH8EHTz2mZPLw+wJnhg+DudOyermP9yeqe29uXwfLQgkT8NSNf82AnXEUGQP/nYvIXj8hbtIhtjB+XLdaoRwZoCQxyFFxiueTztx0JQFKiLFCMv3YuHaep6ymwawNC3nfZpUSebGAdUt5UwC6sQIDAQABo4IBhDCCAYAwHwYDVR0jBBgwFoAURnLcJXKfAk5Vg7WA+Qvb6ZOz9EUwHQYDVR0OBBYEFP8Lm9Whc3ALnXIyuJZqmSYWAVkDMAsGA1UdDwQEAwIFoDAMBgNVHRMEBTADAQEAMDsGA1UdJQQ0MDIGCCsGAQUFBwMBBggrBgEFBQcDAgYIKwYBBQUHAwMGCCsGAQUFBwMEBggrBgEFBQcDCDCB5QYDVR0fBIHdMIHaME6gTKBKpEgwRjELMAkGA1UEBhMCQ04xFTATBgNVBAoTDENGQ0EgVEVTVCBDQTEMMAoGA1UECxMDQ1JMMRIwEAYDVQQDEwljcmwxMjdfNDEwgYeggYSggYGGf2xkYXA6Ly8yMTAuNzQuNDEuODc6Mzg5L0NOPWNybDEyN180MSxPVT1DUkwsTz1DRkNBIFRFU1QgQ0EsQz1DTj9jZXJ0aWZpY2F0ZVJldm9jYXRpb25MaXN0P2Jhc2U/b2JqZWN0Y2xhc3M9Y1JMRGlzdHJpYnV0aW9uUG9pbnQwDQYJKoZIhvcNAQEFBQADgYEAb3W+O3FA9tckuzcLSX6vJTN7rYlPWB/nOkR0Svs56GaU4YaW2MQzIMCiwS0SCR3dyRMtVAMMa39n8IiJYCW34j5oPtk0Gh6kXslcNu/OCMR/+o7M9YDCw95IMm2nNa+/6q2otL51CNZzuurx878trIZGMOWZ3fovn1SAf4I4dV8=";
			cp.setSignerCertificate(sc.getBytes());

			{

				String pvk = "A1JTQY0y/p3ns1bYN0lYRhs3SJfwvzljJRMy0RxGmJup05Rimy/ijMZ8GahHF/a0pZaG/PcfONODA836mAbLqg1AjrlTOHucoOzFXvQ3m11yvJ9+v17P45w8sMBeaatBdBqJ6x12+X+Nk9Vqi5hPBsup+Qdaz886SkprdeknvqR+MsBVp8tE65okUnGG9fB2b7exd/hVFNQSPA1a4tS5GPCdR/leITpA8W1ojlSWgU9blJWnHMZ4snHRyC1qowMJg8c+4twRKsSPXmwsqkJ6vTUPixdYFYKZ28rrMFVtFGt2lC3FDPo93A5SkdS3JszyK4B90VVRi0FJmLB/XzCMwn2UImdSlG3SaRHEmFm++3RSTkfpllG+OmNxFoih5phcf0XLHn2QdwqTYtVXjJNH3X4RlcMrWPBNS7UVQVv6EZhXd5xOrNvmAW3BC/7R13SKPUY0TzJcg4OeU2Lba0gzivKodA8my1/NXCeM6avmPFdf72SwwpG0/v5FiTxsJ81vPQ5jXOg4fkiMBrPGd/EPqCUf7/CMDVJwIzH3v9AzEhSbJCCxFAgTEFmE98iDsz7J7LbzRPvdr7VkOdipzGYD+tIrzSwzsKpbGNa9yOypv3VNhb0VaB8I0XHAyKBlqWAIEAw3t2s+BZcwzRp3ZdlnJLOi5N6ezt33Va0xqWqOBjNjTEDf61CFkOWeuUX2QdEYIhv9W81Pl7Dq+25s674FgWLNOO2abvXo3fKgn0M5XPq1T2RxFYeHCYhMh4j+UIci7FBz5ZhXN+EG2AFz/GL45OIFXYPgsmMxP0O+CU48tVokaD/x0P9/dxQQ2Fn6tWEpRGO207C2ZA4M3W7DCZ1Tlerc47ONVARi6AU19g==";

				cp.setSignerPrivatekey(pvk.getBytes(), "<PRIVATE_KEY_PASSWORD>");
			}

			System.out
					.println("【"
							+ new Date((new Date()).getTime() - _before.getTime())
									.getTime() + " ms】");
			String msg = "hello, 世界!";
			System.out.println(msg);
			// isAppended=false, so the certificate array passed to PKCS7Signature.sign is null;
			// isSigningTime=true is passed through.
			byte[] tbe = cp.sign(msg.getBytes(), false, true);

			System.out
					.println("【"
							+ new Date((new Date()).getTime() - _before.getTime())
									.getTime() + " ms】");
			System.out.println("signed messge size:" + tbe.length);
			System.out.println("signed messge:\n" + new String(tbe));

			String cc = "MIICezCCAeSgAwIBAgIEPPyMXjANBgkqhkiG9w0BAQUFADAgMQswCQYDVQQGEwJDTjERMA8GA1UEChMIQ0ZDQSBSQ0EwHhcNMDQwODEwMDgzNjM3WhcNMTQwNzI1MTYwMDAwWjAkMQswCQYDVQQGEwJDTjEVMBMGA1UEChMMQ0ZDQSBURVNUIENBMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDYrs50M7hq8y0LzFjfN3UPQzGiBg1kLinPqJcSx7oRXey15WpLLMLthcfp9Gn/7uXmtNL6athr91YXzrB3Rcp53U3zqScGE9h2ktFQ3SNdZP6c/VSQ+27pAVxWRUC+F6pmUsno+jd1mftYjhKRV8yvCRpSV6HDzhLK83xbkoCfiQIDAQABo4G9MIG6MEIGA1UdHwQ7MDkwN6A1oDOkMTAvMQswCQYDVQQGEwJDTjERMA8GA1UEChMIQ0ZDQSBSQ0ExDTALBgNVBAMTBENSTDEwCwYDVR0PBAQDAgEGMB8GA1UdIwQYMBaAFACaNPJR+VMUYXRucqEG3seBcBu8MB0GA1UdDgQWBBRGctwlcp8CTlWDtYD5C9vpk7P0RTAMBgNVHRMEBTADAQH/MBkGCSqGSIb2fQdBAAQMMAobBFY2LjADAgSQMA0GCSqGSIb3DQEBBQUAA4GBAJ69l0Y1K+ayEvojzBHfzozMf0a0aQMaEbiil+RJQ8lvwWHZOeaRTcJOxyiPoQ5DZqhEusXavFPX4J/mE3H5PCnV5tF7tSO7vEguhs8m2IXxrOZCpKmCJVevNdV9x0m9eD629NVJGf683raMx39Ft4HQFaLT+EXbnSAWvYemPyOW";
			cp.addTrustedCertificate(cc.getBytes());

			// detached is null, so the attached path runs. Because a certificate is supplied, the
			// trust manager and the certificate added above are not consulted.
			cp.verify(tbe, null, sc.getBytes());
			System.out.println("verify signed messge ok");

			// Reads the content back out of the same Base64 signature.
			System.out.println("source messge:\n"
					+ new String(cp.getOrderMessage(tbe)));

		} catch (Exception e) {

			// Exceptions are only printed, so main returns normally even when a step fails.
			e.printStackTrace();
		}
	}
}
