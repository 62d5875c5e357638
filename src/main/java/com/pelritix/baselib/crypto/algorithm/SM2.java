/*
 * Handles SM2 keys with cfca.sadk types. It generates a key pair on the SM2 domain, rebuilds a
 * private key from raw bytes, and exports a private key as Base64 text. generatePrivateKey and
 * getPrivateKey both use the SM2PrivateKey byte form.
 */
package com.pelritix.baselib.crypto.algorithm;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import cfca.sadk.org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import cfca.sadk.org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import cfca.sadk.org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import cfca.sadk.org.bouncycastle.crypto.params.ECPublicKeyParameters;

import com.pelritix.baselib.crypto.util.Base64;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.SecureRandom;

/**
 * SM2椭圆曲线公钥算法（GB/T 32918，曲线sm2p256v1），由cfca.sadk计算
 *
 */
public class SM2 {

	/**
	 * 生成SM2密钥对
	 */
	public static KeyPair generateKeyPair() {
		ECKeyPairGenerator generator = new ECKeyPairGenerator();
		// A fresh SecureRandom supplies the randomness for each call.
		generator.init(new ECKeyGenerationParameters(SM2PublicKey.DOMAIN, new SecureRandom()));
		AsymmetricCipherKeyPair pair = generator.generateKeyPair();
		// The generator's raw EC point Q and scalar D are wrapped into cfca key objects, so the
		// result works as a standard KeyPair.
		SM2PublicKey publicKey = new SM2PublicKey(((ECPublicKeyParameters) pair.getPublic()).getQ());
		SM2PrivateKey privateKey = new SM2PrivateKey(((ECPrivateKeyParameters) pair.getPrivate()).getD(), publicKey);
		return new KeyPair(publicKey, privateKey);
	}

	/**
	 * 由私钥数据生成SM2私钥
	 * @param data D（32字节）或D与公钥X、Y（96字节）
	 */
	public static PrivateKey generatePrivateKey(byte[] data) {
		return new SM2PrivateKey(data);
	}

	/**
	 * 私钥数据（D与公钥X、Y）的Base64编码
	 */
	public static String getPrivateKey(KeyPair keyPair) {
		// The private key must be an SM2PrivateKey, or the cast throws. The exported bytes hold D
		// plus the public X and Y, the 96-byte form that generatePrivateKey accepts.
		return new String(Base64.encode(((SM2PrivateKey) keyPair.getPrivate()).getDByBytesWithPublicKey()));
	}
}
