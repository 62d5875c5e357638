/*
 * Wraps JCA RSA operations with Bouncy Castle registered as "BC". Keys are passed as encoded
 * bytes: public keys in X.509 form and private keys in PKCS#8, the encodings a pair from
 * generateRSAKeyPair produces. encrypt and decrypt use PKCS#1 padding and split the input into
 * cipher-sized chunks whose results are concatenated, so decrypt expects the block layout encrypt
 * writes. sign and verify are single private-key encryption and public-key decryption calls with
 * no hashing, and verify returns the recovered bytes for the caller to compare. Each failure is
 * rethrown as RSAException.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.exception.RSAException;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 基于Bouncy Castle安全框架实现的RSA算法 
 *
 */
public class RSA {
	
	/**
	 * 安全服务提供者
	 */
	public static String SECURITY_PROVIDER = "BC";
	
	/**
	 * RSA密钥长度：1024位
	 */
	public static int RSA_KEY_1024_BIT;
	
	/**
	 * RSA密钥长度：2048位
	 */
	public static int RSA_KEY_2048_BIT;
	
	static {
		// SECURITY_PROVIDER names the provider for every Cipher lookup in this class, while the
		// KeyFactory and KeyPairGenerator calls name none and use the default provider order.
		if (Security.getProvider(SECURITY_PROVIDER) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
		// The key sizes are assigned here and stay public and mutable; generateRSAKeyPair compares
		// against whatever values they hold at call time.
		RSA_KEY_1024_BIT = 1024;
		RSA_KEY_2048_BIT = 2048;
	}
	
	/**
	 * 生成RSA密钥对（默认1024位）
	 * @return RSA密钥对
	 * @throws RSAException 生成RSA密钥对失败
	 */
	public static KeyPair generateRSAKeyPair() throws RSAException {
		return generateRSAKeyPair(RSA_KEY_1024_BIT);
	}
	
	/**
	 * 生成RSA密钥对
	 * @param keySize 密钥长度，有效值：1024或2048位
	 * @return RSA密钥对
	 * @throws RSAException 生成RSA密钥对失败
	 */
	public static KeyPair generateRSAKeyPair(int keySize) throws RSAException {
		// Any other size is rejected before a provider is touched; for example, 4096 throws
		// RSAException naming both allowed values.
		if (keySize != RSA_KEY_1024_BIT && keySize != RSA_KEY_2048_BIT) {
			throw new RSAException("parameter keySize can only be " +
					RSA_KEY_1024_BIT + " or " + RSA_KEY_2048_BIT + " bits");
		}
		try {
			KeyPairGenerator keyPairGenerator =
					KeyPairGenerator.getInstance("RSA");
			// Of the resulting pair, getPublic().getEncoded() gives the X.509 bytes that encrypt
			// and verify accept, and getPrivate().getEncoded() gives the PKCS#8 bytes that decrypt
			// and sign accept.
			keyPairGenerator.initialize(keySize);
			KeyPair keyPair = keyPairGenerator.generateKeyPair();
			return keyPair;
		} catch (Exception e) {
			throw new RSAException("fail to generate RSA key pair", e);
		}
	}
	
	/**
	 * 采用RSA算法执行公钥加密
	 * @param message 待加密的数据
	 * @param key RSA公钥
	 * @return 加密结果（密文）
	 * @throws RSAException RSA公钥加密失败
	 */
	public static byte[] encrypt(byte[] message, byte[] key) throws RSAException {
		// The arguments are checked first, so a missing one gets its own message instead of a
		// wrapped provider error.
		if (message == null) {
			throw new RSAException("parameter message cann't be null");
		}
		if (key == null) {
			throw new RSAException("parameter key cann't be null");
		}
		PublicKey publickey = null;
		try {
			// The key must be the DER X.509 SubjectPublicKeyInfo encoding, as
			// PublicKey.getEncoded() returns; raw modulus bytes fail here as an invalid key.
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			publickey = kf.generatePublic(keySpec);
		} catch (Exception e) {
			throw new RSAException("invalid rsa public key", e);
		}
		byte[] cryptograph = null;
		ByteArrayOutputStream baos =  null;
		ByteArrayOutputStream baos2 = null;
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", SECURITY_PROVIDER);
			cipher.init(Cipher.ENCRYPT_MODE, publickey);
			baos = new ByteArrayOutputStream();
			baos2 = new ByteArrayOutputStream();
			// The block size is the plaintext length this cipher takes per operation; each chunk
			// is encrypted on its own and yields one full RSA ciphertext.
			int blockSize = cipher.getBlockSize();
			// An empty message skips the loop, and the result is an empty array rather than null.
			for (int i = 0; i < message.length; i += blockSize) {
				// Only the last chunk can be short: for a 250-byte message and a block size of
				// 100, the chunks are 0–99 and 100–199, then blockSize drops to 50 for 200–249,
				// and i reaches 250, which ends the loop.
				if (i + blockSize > message.length) {
					blockSize = message.length - i;
				}
				baos2.write(message, i, blockSize);
				// Copying through baos2 hands doFinal an array holding exactly this chunk; the
				// reset afterwards keeps the chunks from piling up into the next call.
				byte[] byteArray = baos2.toByteArray();
				baos.write(cipher.doFinal(byteArray));
				baos2.reset();
			}
			cryptograph = baos.toByteArray();
		} catch(Exception e) {
			throw new RSAException("fail to encrypt with rsa public key", e);
		} finally {
			// The nested finally blocks make sure both close calls are attempted and ignore any
			// exception they throw.
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e2) {
			} finally {
				try {
					if (baos2 != null) {
						baos2.close();
					}
				} catch (Exception e3) {
				}
			}
		}
		if (cryptograph == null) {
			throw new RSAException("unknown error inside encrypt function");
		}
		return cryptograph;
	}
	
	/**
	 * 采用RSA公钥算法解密
	 * @param cryptograph 待解密数据（密文）
	 * @param key RSA私钥
	 * @return 解密结果（明文）
	 * @throws RSAException RSA私钥解密失败
	 */
	public static byte[] decrypt(byte[] cryptograph, byte[] key) throws RSAException {
		if (cryptograph == null) {
			throw new RSAException("parameter cryptograph cann't be null");
		}
		if (key == null) {
			throw new RSAException("parameter key cann't be null");
		}
		PrivateKey privatekey = null;
		try {
			// The key must be PKCS#8 DER, as PrivateKey.getEncoded() of a generated pair returns.
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			privatekey = kf.generatePrivate(keySpec);
		} catch (Exception e) {
			throw new RSAException("invalid rsa private key", e);
		}
		byte[] message = null;
		ByteArrayOutputStream baos =  null;
		ByteArrayOutputStream baos2 = null;
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", SECURITY_PROVIDER);
			cipher.init(Cipher.DECRYPT_MODE, privatekey);
			baos = new ByteArrayOutputStream();
			baos2 = new ByteArrayOutputStream();
			// The ciphertext is read in fixed blockSize slices with no shortened last slice, so it
			// is expected to be whole blocks as encrypt concatenates them; for example, two
			// 128-byte blocks give two doFinal calls whose plaintexts are joined.
			int blockSize = cipher.getBlockSize();
			for (int i = 0; i < cryptograph.length; i += blockSize) {
				baos2.write(cryptograph, i, blockSize);
				byte[] byteArray = baos2.toByteArray();
				baos.write(cipher.doFinal(byteArray));
				baos2.reset();
			}
			message = baos.toByteArray();
		} catch(Exception e) {
			throw new RSAException("fail to decrypt with rsa private key", e);
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (Exception e2) {
			} finally {
				try {
					if (baos2 != null) {
						baos2.close();
					}
				} catch (Exception e3) {
				}
			}
		}
		if (message == null) {
			throw new RSAException("unknown error inside decrypt function");
		}
		return message;
	}
	
	/**
	 * 采用RSA算法执行私钥签名
	 * @param message 待签名的消息
	 * @param key RSA私钥
	 * @return 签名结果
	 * @throws RSAException RSA私钥签名失败
	 */
	public static byte[] sign(byte[] message, byte[] key) throws RSAException {
		if (message == null) {
			throw new RSAException("parameter message cann't be null");
		}
		if (key == null) {
			throw new RSAException("parameter key cann't be null");
		}
		PrivateKey privatekey = null;
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			privatekey = kf.generatePrivate(keySpec);
		} catch (Exception e) {
			throw new RSAException("invalid rsa private key", e);
		}
		byte[] signature = null;
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", SECURITY_PROVIDER);
			// The message is processed as it is, with no hashing, in a single doFinal, so it has
			// to fit within one RSA block.
			cipher.init(Cipher.ENCRYPT_MODE, privatekey);
			signature = cipher.doFinal(message);
		} catch(Exception e) {
			throw new RSAException("fail to sign with rsa private key", e);
		}
		if (signature == null) {
			throw new RSAException("unknown error inside sign function");
		}
		return signature;
	}
	
	/**
	 * 采用RSA公钥算法验证签名 
	 * @param signature 消息签名
	 * @param key RSA公钥
	 * @return 验证结果（签名结果明文）
	 * @throws RSAException RSA公钥签名验证失败
	 */
	public static byte[] verify(byte[] signature, byte[] key) throws RSAException {
		PublicKey publickey = null;
		try {
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			publickey = kf.generatePublic(keySpec);
		} catch (Exception e) {
			throw new RSAException("invalid rsa public key", e);
		}
		byte[] message = null;
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", SECURITY_PROVIDER);
			cipher.init(Cipher.DECRYPT_MODE, publickey);
			// Decrypting with the public key undoes sign and hands back the recovered message
			// without comparing it. A null key or signature fails inside the try blocks and
			// reaches the caller as RSAException.
			message = cipher.doFinal(signature);
		} catch(Exception e) {
			throw new RSAException("fail to verify with rsa public key", e);
		}
		if (message == null) {
			throw new RSAException("unknown error inside verify function");
		}
		return message;
	}
}
