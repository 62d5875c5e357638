/*
 * Builds and checks PKCS#7 signed-data structures for RSA and SM2 keys, using Bouncy Castle CMS
 * classes for RSA and the cfca SADK for SM2. A single Session created when the class loads is
 * shared by every SM2 signing, packaging and verifying call. The verifiers read each signer's
 * encryption algorithm OID and send it either to a Bouncy Castle verify, using a given or embedded
 * key, or to the SADK verifier followed by a key or certificate comparison. Static methods take
 * keys per call, while the instance signWithSM2Crt uses the key and certificate stored by the two
 * setters. Some methods expect Base64 and others raw DER.
 */
package com.pelritix.baselib.crypto.protocol;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKCS7SignedData;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.system.global.SM2ContextConfig;
import cfca.sadk.util.Signature;
import cfca.sadk.x509.certificate.X509Cert;

import com.pelritix.baselib.crypto.exception.PKCS7SignatureException;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.SM2CrtUtil;

import java.io.ByteArrayInputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSSignedDataParser;
import org.bouncycastle.cms.CMSTypedStream;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PKCS7Signature {
	/**
	 * Shared by all static and instance methods, so every SM2 operation in the process goes
	 * through this one software session object.
	 */
	private static Session session = null;
	static {
		// Registers the Bouncy Castle provider only if none is registered under "BC", because the
		// CertStore, generate and verify calls below name the "BC" provider explicitly.
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		session = null;
		if (session == null) {
			// The reset on the line above makes this test always true, so the session is always a
			// fresh BCSoftLib when the class loads.
			session = new BCSoftLib();
		}
	}

	/**
	 * Both fields start null and are filled only by the setters, which the instance signWithSM2Crt
	 * depends on.
	 */
	private PrivateKey privateKey = null;
	private X509Cert certificate = null;

	/**
	 * pd is passed with the key text to SM2CrtUtil to decrypt the SM2 private key. Any parsing or
	 * decryption failure is rethrown as IllegalArgumentException, and the previous key is left in
	 * place.
	 */
	public void setPrivateKey(String priKey, String pd) {
		try {
			privateKey = SM2CrtUtil.decryptedSM2PrivateKey(priKey, pd);
		} catch (Exception e) {
			throw new IllegalArgumentException("私钥解析失败", e);
		}
	}

	/**
	 * cert is Base64 text of the certificate encoding. Its bytes come from the platform default
	 * charset, which is harmless for Base64's ASCII alphabet.
	 */
	public void setCertificate(String cert) {
		try {
			certificate = new X509Cert(Base64.decode(cert.getBytes()));
		} catch (Exception e) {
			throw new IllegalArgumentException("证书解析失败", e);
		}
	}

	/**
	 * 生成PKCS#7消息签名结构
	 *
	 * @param message              需要消息签名的消息
	 * @param signerPrivateKey     签名私钥
	 * @param signerCertificate    签名者证书(不能为空)
	 * @param certificateChain     签名公钥证书链
	 * @param attach               是否需要将原文附在消息签名数据结构中(true:带原文签名,
	 *                             false:不带原文签名)
	 * @throws PKCS7SignatureException
	 */
	public static byte[] sign(byte[] message, PrivateKey signerPrivateKey,
			java.security.cert.X509Certificate signerCertificate,
			java.security.cert.X509Certificate[] certificateChain, boolean attach) throws PKCS7SignatureException {
		byte[] signedData = null;

		// Both null checks run before the try, yet the catch below still wraps these exceptions,
		// because they are thrown inside the method body that the try does not cover. In fact they
		// sit outside the try and reach the caller unwrapped.
		if (signerCertificate == null) {
			throw new PKCS7SignatureException("F<sign> parameter signerCertificate is null");
		}

		if (signerPrivateKey == null) {
			throw new PKCS7SignatureException("F<sign> parameter signerPrivatekey is null");
		}

		try {
			// 按签名证书的签名算法选择RSA或SM2
			String algorithm = signerCertificate.getSigAlgName();
			// The match requires "RSA" to appear after the first character of the name. For
			// example, "SHA1withRSA" gives index 8, so it is accepted, while a name beginning with
			// "RSA" gives 0 and falls through to the later checks.
			if (algorithm.indexOf("RSA") > 0) { // RSA
				CMSSignedDataGenerator cmsSignedDataGenerator = new CMSSignedDataGenerator();
				// The RSA signer always uses a SHA-1 digest, whatever digest the certificate's own
				// signature algorithm names.
				cmsSignedDataGenerator.addSigner(signerPrivateKey, signerCertificate,
						CMSSignedDataGenerator.DIGEST_SHA1);
				// The certificate store holds exactly the certificateChain entries, so a verifier
				// can look up the signer's certificate inside the structure only if the caller put
				// it in the chain.
				List certList = new ArrayList();
				if (certificateChain != null) {
					for (int i = 0; i < certificateChain.length; i++) {
						certList.add(certificateChain[i]);
					}
				}
				CertStore certStore = CertStore.getInstance("Collection",
						new CollectionCertStoreParameters(certList), "BC");
				cmsSignedDataGenerator.addCertificatesAndCRLs(certStore);
				// attach decides whether the message bytes are embedded, giving attached data, or
				// left out, giving a detached signature that the verifier must be handed
				// separately.
				CMSSignedData cmsSignedData = cmsSignedDataGenerator.generate(new CMSProcessableByteArray(message),
						attach, "BC");
				// The RSA path returns raw DER, unlike signWithSM2Crt, which Base64-encodes its
				// result.
				signedData = cmsSignedData.getEncoded();
			} else if (algorithm.indexOf("SM2") > 0) { // SM2
				// The SM2 path needs the certificate to be the X509Certificate type that offers
				// getX509Certificate, which converts it into the SADK's X509Cert form.
				if (!(signerCertificate instanceof X509Certificate)) {
					throw new PKCS7SignatureException(
							"F<sign> parameter signerCertificate is not a valid certificate");
				}

				X509Cert x509CertificateSAR = ((X509Certificate) signerCertificate).getX509Certificate();
				PKCS7SignedData signedData2 = new PKCS7SignedData(session);
				Mechanism mech = new Mechanism("sm3WithSM2Encryption");
				X509Cert[] certificates = new X509Cert[] { x509CertificateSAR };
				// The raw SM2 signature over the message is computed first through the shared
				// session and then wrapped into PKCS#7 with only the signer's certificate.
				// certificateChain is used only in the RSA branch. The global Z-value setting is
				// not changed here, so whatever state was set last applies.
				signedData = signedData2.packageSM2SignedData(attach, null, message,
						session.sign(mech, signerPrivateKey, message), certificates);
			} else {
				throw new PKCS7SignatureException("F<sign> unsupported signature algorithm: " + algorithm);
			}
		} catch (Exception e) {
			// Every exception from the try, including the unsupported-algorithm one, is wrapped
			// here with the message array's default string form and the attach flag.
			throw new PKCS7SignatureException(
					(new StringBuilder("null消息签名失败\n")).append("message:").append(message).append("\n")
							.toString() + "attach:" + attach + "\n",
					e);
		}

		return signedData;
	}

	/**
	 * 生成SM2格式的PKCS#7消息签名结构
	 *
	 * @param message                      需要消息签名的消息
	 * @param signerPrivateKey             SM2签名私钥
	 * @param base64EncodedSignerCertificate Base64编码的签名者证书(不能为空)
	 * @param attach                       是否需要将原文附在消息签名数据结构中(true:带原文签名,
	 *                                     false:不带原文签名)
	 * @throws PKCS7SignatureException
	 */
	public static byte[] signWithSM2Crt(byte[] message, PrivateKey signerPrivateKey,
			byte[] base64EncodedSignerCertificate, boolean attach) throws PKCS7SignatureException {
		byte[] signedData = null;

		try {
			// These checks are inside the try, so their exceptions are wrapped again by the catch
			// below, and callers see them as the cause.
			if (signerPrivateKey == null)
				throw new PKCS7SignatureException("入参签名私钥signerPrivatekey不能为空");

			if (base64EncodedSignerCertificate == null)
				throw new PKCS7SignatureException("base64EncodedSignerCertificate");

			// The certificate argument must be Base64. It is decoded into a single-element
			// certificate list that gets embedded in the output.
			X509Cert xcard = new X509Cert(Base64.decode(base64EncodedSignerCertificate));
			X509Cert[] certificates = { xcard };
			// This switches on SM2's identity-hash (Z value) step for all later SM2 work in the
			// process, not just this call, because it is a static global setting.
			SM2ContextConfig.setUseZValue(true);
			PKCS7SignedData p7 = new PKCS7SignedData(session);
			Mechanism mech = new Mechanism("sm3WithSM2Encryption");
			// The bare SM2 signature over the message must exist before packaging, since
			// packageSM2SignedData takes it as an input rather than signing by itself.
			byte[] p1Signature = session.sign(mech, signerPrivateKey, message);
			byte[] p7SignedData = p7.packageSM2SignedData(attach, null, message, p1Signature, certificates);
			// The result is Base64 text bytes, not DER. getSignerCrt and getSourceMessage read
			// this form back.
			signedData = Base64.encode(p7SignedData);
		} catch (Exception e) {
			throw new PKCS7SignatureException(
					"SM2" + "签名失败:\n" + "message:" + message + "\n"
							+ "signerCertificate:"
							+ (base64EncodedSignerCertificate == null ? null
									: new String(base64EncodedSignerCertificate))
							+ "\n" + "attach:" + attach + "\n",
					e);
		}

		return signedData;
	}

	/**
	 * 生成SM2格式的PKCS#7消息签名结构(自带证书)
	 *
	 * @param message 需要消息签名的消息
	 * @param attach  是否需要将原文附在消息签名数据结构中(true:带原文签名, false:不带原文签名)
	 * @throws PKCS7SignatureException
	 */
	public byte[] signWithSM2Crt(byte[] message, boolean attach) throws PKCS7SignatureException {
		byte[] signedData = null;

		try {
			// This relies on setCertificate and setPrivateKey having been called first. A null
			// field is passed on to the library, and whatever it throws is wrapped by the catch
			// below.
			X509Cert[] certificates = { certificate };
			SM2ContextConfig.setUseZValue(true);
			PKCS7SignedData p7 = new PKCS7SignedData(session);
			Mechanism mech = new Mechanism("sm3WithSM2Encryption");
			byte[] p1Signature = session.sign(mech, privateKey, message);
			byte[] p7SignedData = p7.packageSM2SignedData(attach, null, message, p1Signature, certificates);
			signedData = Base64.encode(p7SignedData);
		} catch (Exception e) {
			throw new PKCS7SignatureException("SM2" + "签名失败:\n" + "message:" + message + "\n" + "attach:"
					+ attach + "\n", e);
		}

		return signedData;
	}

	/**
	 * 验证带原文的PKCS#7消息签名
	 *
	 * @param signedMessage       需要验证签名的消息
	 * @param signerPublicKey 指定验证签名的公钥,如果此参数为null则使用消息签名中自带的证书链进行验证
	 * @throws PKCS7SignatureException 抛出该异常表示验证消息签名失败
	 */
	public static void verifyAttachedSignature(byte[] signedMessage,
			PublicKey signerPublicKey) throws PKCS7SignatureException {
		if (signedMessage == null) {
			throw new PKCS7SignatureException("消息签名不能为空");
		}
		try {
			// The input is raw DER, not Base64, since it is parsed directly as CMS signed data.
			CMSSignedData signedData = new CMSSignedData(signedMessage);
			CertStore certStore = signedData.getCertificatesAndCRLs("Collection", "BC");
			SignerInformationStore signers = signedData.getSignerInfos();
			Collection signerCollection = signers.getSigners();
			Iterator it = signerCollection.iterator();
			// Each signer must pass. The first failure throws and stops the loop, and success is
			// signalled only by returning without an exception.
			while (it.hasNext()) {
				SignerInformation signerInformation = (SignerInformation) it.next();
				String encryptionAlgOID = signerInformation.getEncryptionAlgOID();
				// rsaEncryption OID: without a key argument, the signer's certificate is looked up
				// in the embedded certificates by its signer identifier, and the first match is
				// used.
				if ("1.2.840.113549.1.1.1".equals(encryptionAlgOID)) {
					if (signerPublicKey == null) {
						Collection x509CertificateCollection = certStore.getCertificates(signerInformation.getSID());
						Iterator certIt = x509CertificateCollection.iterator();
						if (certIt.hasNext()) {
							java.security.cert.X509Certificate x509Certificate = (java.security.cert.X509Certificate) certIt
									.next();
							if (!signerInformation.verify(x509Certificate.getPublicKey(), "BC")) {
								throw new PKCS7SignatureException("使用消息签名中自带的证书链进行验签失败！");
							}
						} else {
							throw new PKCS7SignatureException("消息签名中没有包含签名证书！");
						}
					} else {
						if (!signerInformation.verify(signerPublicKey, "BC")) {
							throw new PKCS7SignatureException("使用传入的公钥验签失败");
						}
					}
				} else if ("1.2.156.10197.1.301.1".equals(encryptionAlgOID)) {
					Signature signatureObject = new Signature();
					boolean result = signatureObject.p7VerifyMessageAttach(signedMessage, session);
					if (result) {
						// The SADK check uses the embedded certificate. A supplied key is only
						// compared byte for byte with that certificate's encoded public key, not
						// used to verify.
						if (signerPublicKey != null) {
							byte[] signerPublicKeyEncoded = signerPublicKey.getEncoded();
							byte[] messageSignerPublicKeyEncoded = signatureObject.getSignerCert().getPublicKey()
									.getEncoded();
							if (!Arrays.equals(signerPublicKeyEncoded, messageSignerPublicKeyEncoded)) {
								throw new PKCS7SignatureException("SM2验签失败，入参公钥和签名中的证书公钥签名证书不匹配");
							}
						}
					} else {
						throw new PKCS7SignatureException("调用p7VerifyMessageAttach接口返回FALSE.");
					}
				} else {
					throw new PKCS7SignatureException("不支持的签名算法:" + encryptionAlgOID);
				}
			}
			// The empty check comes after the loop because an empty signer list skips the loop
			// entirely and would otherwise count as success.
			if (signerCollection.isEmpty()) {
				throw new PKCS7SignatureException("消息签名中没有签名者信息");
			}
		} catch (Exception e) {
			// Every failure, including the specific ones above, reaches the caller as this
			// exception, with the inner message kept as its cause.
			throw new PKCS7SignatureException(
					"验证带原文的消息签名失败:\n" + "signedMessage:" + new String(Base64.encode(signedMessage)) + "\n"
							+ "signerCertificate:"
							+ (signerPublicKey == null ? null
									: new String(Base64.encode(signerPublicKey.getEncoded()))) + "\n",
					e);
		}
	}

	/**
	 * 验证带原文的SM2格式的PKCS#7消息签名
	 *
	 * @param signedMessage       需要验证签名的消息
	 * @param signerCertificate 指定验证签名的公钥证书,如果此参数为null则使用消息签名中自带的证书链进行验证
	 * @throws PKCS7SignatureException 抛出该异常表示验证消息签名失败
	 */
	public static boolean verifyAttachedSM2Signature(byte[] signedMessage,
			byte[] signerCertificate) throws PKCS7SignatureException {
		if (signedMessage == null) {
			throw new PKCS7SignatureException("消息签名不能为空");
		}

		try {
			Signature signatureObject = new Signature();
			// The SADK checks the signature against the certificate embedded in the message. This
			// method returns only true, and every other outcome throws.
			boolean result = signatureObject.p7VerifyMessageAttach(signedMessage, session);
			if (result) {
				if (signerCertificate != null) {
					// The expected certificate is Base64, and it must equal the embedded signer
					// certificate in its full encoding, not just its public key.
					X509Cert x509Certificate = new X509Cert(Base64.decode(signerCertificate));
					byte[] x509CertificateEncoded = x509Certificate.getEncoded();
					byte[] messageSignerCertificateEncoded = signatureObject.getSignerCert().getEncoded();
					if (Arrays.equals(x509CertificateEncoded, messageSignerCertificateEncoded)) {
						return result;
					} else {
						throw new PKCS7SignatureException("签名证书不匹配");
					}
				} else {
					return result;
				}
			} else {
				throw new PKCS7SignatureException("调用p7VerifyMessageAttach接口返回FALSE.");
			}
		} catch (Exception e) {
			throw new PKCS7SignatureException(
					"验证带原文的SM2消息签名失败:\n" + "signedMessage:" + new String(signedMessage)
							+ "\n" + "signerCertificate:"
							+ (signerCertificate == null ? null : new String(signerCertificate)) + "\n",
					e);
		}
	}

	/**
	 * 验证不带原文的SM2格式的PKCS#7消息签名
	 * 
	 * @param originalMessage     消息签名中原文
	 * @param signedMessage       需要验证签名的消息
	 * @param signerCertificate 指定验证签名的公钥证书,如果此参数为null则使用消息签名中自带的证书链进行验证
	 * @throws PKCS7SignatureException 抛出该异常表示验证消息签名失败
	 */
	public static boolean verifyDetachedSM2Signature(byte[] originalMessage,
			byte[] signedMessage, byte[] signerCertificate) throws PKCS7SignatureException {
		if (signedMessage == null) {
			throw new PKCS7SignatureException("消息签名不能为空");
		}
		try {
			Signature signatureObject = new Signature();
			// originalMessage is passed straight to the SADK, since the detached structure does
			// not hold the content.
			boolean result = signatureObject.p7VerifyMessageDetach(originalMessage, signedMessage, session);
			if (result) {
				if (signerCertificate != null) {
					// Here the expected certificate is used as raw DER without Base64 decoding,
					// unlike the attached variant. As in that variant, only true is ever returned.
					X509Cert x509Certificate = new X509Cert(signerCertificate);
					byte[] x509CertificateEncoded = x509Certificate.getEncoded();
					byte[] messageSignerCertificateEncoded = signatureObject.getSignerCert().getEncoded();
					if (Arrays.equals(x509CertificateEncoded, messageSignerCertificateEncoded)) {
						return result;
					} else {
						throw new PKCS7SignatureException("签名证书不匹配");
					}
				} else {
					return result;
				}
			} else {
				throw new PKCS7SignatureException("调用p7VerifyMessageDetach接口返回FALSE");
			}
		} catch (Exception e) {
			throw new PKCS7SignatureException(
					"验证带不带原文的SM2消息签名失败:\n" + "sourceMessage:"
							+ (originalMessage == null ? null : new String(originalMessage)) + "\n"
							+ "signedMessage:" + new String(signedMessage) + "\n" + "signerCertificate:"
							+ (signerCertificate == null ? null : new String(signerCertificate)) + "\n",
					e);
		}
	}

	/**
	 * 验证不带原文的PKCS#7消息签名,base64<br>
	 * RSA验签支持传入公钥或者默认取消息签名中自带的证书链进行验证；<br>
	 * SM2验签后将传入的公钥与消息签名中自带的证书公钥进行对比，不一致抛出异常
	 * 
	 * @param originalMessage     消息签名中原文
	 * @param signedMessage       需要验证签名的消息
	 * @param signerCertificate 指定验证签名的公钥证书(如果这个参数不为null则对于RSA将使用其公钥进行验证,如果此参数为null则使用消息签名中自带的证书链进行验证)
	 * @throws PKCS7SignatureException 抛出该异常表示验证消息签名失败
	 */
	public static boolean verifyDetachedSignature(byte[] originalMessage, byte[] signedMessage,
			byte[] signerCertificate) throws PKCS7SignatureException {
		PublicKey signerPublicKey = null;
		// A supplied certificate is Base64. Only its public key is kept, so for SM2 the later
		// check compares keys, not whole certificates.
		if (signerCertificate != null) {
			java.security.cert.X509Certificate x509Certificate;
			try {
				x509Certificate = CryptUtil.generateX509Certificate(Base64.decode(signerCertificate));
				signerPublicKey = x509Certificate.getPublicKey();
			} catch (Exception e) {
				throw new PKCS7SignatureException("解析指定的签名证书失败", e);
			}
		}

		// signedMessage is Base64 here and is decoded before delegating to the PublicKey overload,
		// which expects raw DER.
		return verifyDetachedSignature(originalMessage, Base64.decode(signedMessage), signerPublicKey);

	}

	/**
	 * 验证不带原文的PKCS#7消息签名，byte[]<br>
	 * RSA验签支持传入公钥或者默认取消息签名中自带的证书链进行验证；<br>
	 * SM2验签后将传入的公钥与消息签名中自带的证书公钥进行对比，不一致抛出异常
	 * 
	 * @param originalMessage     消息签名中原文
	 * @param signedMessage       需要验证签名的消息
	 * @param signerPublicKey 指定验证签名的公钥(如果这个参数不为null则使用其公钥进行验证,如果此参数为null则使用消息签名中自带的证书链进行验证)
	 * @throws PKCS7SignatureException 抛出该异常表示验证消息签名失败
	 */
	public static boolean verifyDetachedSignature(byte[] originalMessage, byte[] signedMessage,
			PublicKey signerPublicKey) throws PKCS7SignatureException {
		// Null inputs give false instead of an exception. This is the only way either detached
		// overload reports failure without throwing.
		if (originalMessage == null) {
			return false;
		}
		if (signedMessage == null) {
			return false;
		}
		try {
			CMSTypedStream signedContent = new CMSTypedStream(new ByteArrayInputStream(originalMessage));
			CMSSignedDataParser signedData = new CMSSignedDataParser(signedContent, signedMessage);
			// The streaming parser computes signer digests only as the content is read, so the
			// detached content must be drained before signer verification can succeed.
			signedData.getSignedContent().drain();
			CertStore certStore = signedData.getCertificatesAndCRLs("Collection", "BC");
			SignerInformationStore signers = signedData.getSignerInfos();
			Collection signerCollection = signers.getSigners();
			Iterator it = signerCollection.iterator();
			while (it.hasNext()) {
				SignerInformation signerInformation = (SignerInformation) it.next();
				String encryptionAlgOID = signerInformation.getEncryptionAlgOID();
				if ("1.2.840.113549.1.1.1".equals(encryptionAlgOID)) {
					if (signerPublicKey == null) {
						Collection x509CertificateCollection = certStore
								.getCertificates(signerInformation.getSID());
						Iterator certIt = x509CertificateCollection.iterator();
						if (certIt.hasNext()) {
							java.security.cert.X509Certificate x509Certificate = (java.security.cert.X509Certificate) certIt
									.next();
							if (!signerInformation.verify(x509Certificate.getPublicKey(), "BC")) {
								throw new PKCS7SignatureException("使用消息签名中自带的证书链进行验签失败");
							}
						} else {
							throw new PKCS7SignatureException("使用消息签名中自带的证书链进行验签失败");
						}
					} else {
						if (!signerInformation.verify(signerPublicKey, "BC")) {
							throw new PKCS7SignatureException("使用传入的公钥验签失败");
						}
					}
				} else if ("1.2.156.10197.1.301.1".equals(encryptionAlgOID)) {
					// The SADK re-verifies the whole detached structure against the original
					// bytes, then, if a key was given, compares it with the embedded certificate's
					// key.
					Signature signatureObject = new Signature();
					boolean result = signatureObject.p7VerifyMessageDetach(originalMessage,
							signedMessage, session);
					if (result) {
						if (signerPublicKey != null) {
							byte[] signerPublicKeyEncoded = signerPublicKey.getEncoded();
							byte[] messageSignerPublicKeyEncoded = signatureObject.getSignerCert().getPublicKey()
									.getEncoded();
							if (!Arrays.equals(signerPublicKeyEncoded, messageSignerPublicKeyEncoded)) {
								throw new PKCS7SignatureException("SM2验签失败，入参公钥和签名中的证书公钥签名证书不匹配");
							}
						}
					} else {
						throw new PKCS7SignatureException("调用p7VerifyMessageDetach接口返回FALSE");
					}
				} else {
					throw new PKCS7SignatureException("不支持的签名算法:" + encryptionAlgOID);
				}
			}
			if (signerCollection.isEmpty()) {
				throw new PKCS7SignatureException("消息签名中没有签名者信息");
			}
			// Reached only when there is at least one signer and every signer passed its branch.
			return true;
		} catch (Exception e) {
			throw new PKCS7SignatureException(
					"验证带不带原文的消息签名失败:\n" + "sourceMessage:" + new String(originalMessage) + "\n"
							+ "signedMessage:" + new String(Base64.encode(signedMessage)) + "\n"
							+ "signerCertificate:"
							+ (signerPublicKey == null ? null
									: new String(Base64.encode(signerPublicKey.getEncoded()))) + "\n",
					e);
		}
	}

	/**
	 * 从已签名消息中获取签名证书
	 *
	 * @param signedMessage 已签名消息
	 * @return 签名者证书
	 */
	public static java.security.cert.X509Certificate getSingerCertificate(byte[] signedMessage)
			throws PKCS7SignatureException {
		try {
			// The input is raw DER. Only the first signer is examined, and null is returned when
			// there is no signer or no embedded certificate matches its identifier.
			CMSSignedData signedData = new CMSSignedData(signedMessage);
			CertStore certStore = signedData.getCertificatesAndCRLs("Collection", "BC");
			SignerInformationStore signers = signedData.getSignerInfos();
			Collection signerCollection = signers.getSigners();
			Iterator it = signerCollection.iterator();
			if (it.hasNext()) {
				SignerInformation signerInformation = (SignerInformation) it.next();
				Collection x509CertificateCollection = certStore
						.getCertificates(signerInformation.getSID());
				it = x509CertificateCollection.iterator();
				if (it.hasNext()) {
					java.security.cert.X509Certificate x509Certificate = (java.security.cert.X509Certificate) it
							.next();
					return x509Certificate;
				}
			}
			return null;
		} catch (Exception e) {
			throw new PKCS7SignatureException("从消息签名中获取证书失败", e);
		}
	}

	/**
	 * 从消息签名结构中获取签名证书(如果是CFCA方式的SM2证书则无法转化为JAVA证书)
	 *
	 * @param signedMessage 消息签名结构
	 * @return java证书(如果是CFCA方式的SM2证书则无法转化为JAVA证书,此时将返回NULL)
	 */
	public static java.security.cert.X509Certificate getCertification(byte[] signedMessage)
			throws PKCS7SignatureException {
		try {
			// getSignerCrt expects Base64, so this method takes Base64 input, unlike
			// getSingerCertificate.
			X509Cert extractCertification = new X509Cert(getSignerCrt(signedMessage));
			// A certificate whose signature algorithm is named SM3withSM2, compared without regard
			// to case, is not converted. Null is returned for it, and any other certificate is
			// re-parsed through CryptUtil into a platform certificate.
			if ("SM3withSM2".equalsIgnoreCase(extractCertification.getSignatureAlgName())) {
				return null;
			} else {
				return CryptUtil.generateX509Certificate(extractCertification.getEncoded());
			}
		} catch (Exception e) {
			throw new PKCS7SignatureException("从消息签名中获取证书失败", e);
		}
	}

	/**
	 * 从Base64编码的消息签名结构中获取签名证书
	 *
	 * @param signedMessage 消息签名结构
	 * @return 签名证书
	 */
	public static byte[] getSignerCrt(byte[] signedMessage) throws PKCS7SignatureException {
		try {
			PKCS7SignedData p7 = new PKCS7SignedData(session);
			// The structure is loaded from Base64, which matches what signWithSM2Crt produces. The
			// signer's certificate is returned in its encoded form.
			p7.loadBase64(signedMessage);
			return p7.getSignerX509Cert().getEncoded();
		} catch (Exception e) {
			throw new PKCS7SignatureException(
					(new StringBuilder("从PKCS#7消息签名中获取证书失败:\n")).append("signedMessage:")
							.append(new String(signedMessage)).append("\n").toString(),
					e);
		}
	}

	/**
	 * 从消息签名中获取原文
	 *
	 * @param signedMessage 已签名消息
	 * @return 已签名消息中的原文
	 */
	public static byte[] getSourceMessage(byte[] signedMessage) throws PKCS7SignatureException {
		try {
			PKCS7SignedData p7 = new PKCS7SignedData(session);
			p7.loadBase64(signedMessage);
			// The embedded original content is returned, which only an attached structure carries.
			return p7.getSourceData();
		} catch (Exception e) {
			throw new PKCS7SignatureException(
					"从SM2消息签名中获取消息原文失败:\n" + "signedMessage:" + new String(signedMessage) + "\n",
					e);
		}
	}
}
