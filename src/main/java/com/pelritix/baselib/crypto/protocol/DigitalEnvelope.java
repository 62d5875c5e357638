/*
 * Wraps a byte array so that only the holder of an RSA private key can read it. encode creates a
 * new DESede key, encrypts the data with that key, encrypts the key with the RSA public key, and
 * writes both ciphertexts with int length prefixes. decode reads the two blocks back in the same
 * order, recovers the key with the RSA private key, then decrypts the data with it. The static
 * block registers the Bouncy Castle provider only if none named "BC" is present, and both methods
 * turn any exception into a DigitalEnvelopeException.
 */
package com.pelritix.baselib.crypto.protocol;

import com.pelritix.baselib.crypto.algorithm.DESede;
import com.pelritix.baselib.crypto.algorithm.RSA;
import com.pelritix.baselib.crypto.exception.DigitalEnvelopeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class DigitalEnvelope {
	static {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}
	
	public static String SECURITY_PROVIDER = "BC";
	
	// Envelope layout: [int length][DESede-encrypted data][int length][RSA-encrypted DESede key]
	public static byte[] encode(byte[] raw, byte[] rsaPublicKey) throws DigitalEnvelopeException {
		ByteArrayOutputStream bos = null;
		DataOutputStream dos = null;
		byte[] secureEnvelope;
		try {
			// The key exists only inside this call, and the envelope carries it solely in
			// RSA-encrypted form.
			byte[] key = DESede.createKey(DESede.DESEDE_KEY_168_BIT);
			byte[] enEnvelope = DESede.encrypt(raw, key);
			byte[] enKey = RSA.encrypt(key, rsaPublicKey);
			
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			// writeInt emits four big-endian bytes, so a 100-byte ciphertext gets the prefix 00 00
			// 00 64, which decode's readInt reads back.
			dos.writeInt(enEnvelope.length);
			dos.write(enEnvelope);
			dos.writeInt(enKey.length);
			dos.write(enKey);
			dos.flush();
			secureEnvelope = bos.toByteArray();
		} catch (Exception e) {
			throw new DigitalEnvelopeException("fail to encapsulate digital envelope", e);
		} finally {
			if (dos != null) {
				try { dos.close(); } catch (Exception e) { if (bos != null) try { bos.close(); } catch (Exception e2) {} }
			}
		}
		if (secureEnvelope == null) {
			throw new DigitalEnvelopeException("unknown error inside encode function");
		}
		return secureEnvelope;
	}
	
	public static byte[] decode(byte[] secureEnvelope, byte[] rsaPrivateKey) throws DigitalEnvelopeException {
		ByteArrayInputStream bis = null;
		DataInputStream dis = null;
		byte[] envelope;
		try {
			bis = new ByteArrayInputStream(secureEnvelope);
			dis = new DataInputStream(bis); 
			int len = dis.readInt();
			// Rejects a negative or oversized prefix before allocating: a prefix of 1000 with 200
			// bytes left fails here rather than creating a 1000-byte array; for a
			// ByteArrayInputStream, available() is the exact unread count.
			if (len < 0 || len > dis.available()) throw new EOFException("invalid envelope length");
			byte[] enEnvelope = new byte[len];
			dis.readFully(enEnvelope);
			len = dis.readInt();
			if (len < 0 || len > dis.available()) throw new EOFException("invalid key length");
			byte[] enKey = new byte[len];
			dis.readFully(enKey);
			// The key block must be decrypted first because the data block needs it, and any bytes
			// after the key block are ignored.
			byte[] key = RSA.decrypt(enKey, rsaPrivateKey);
			envelope = DESede.decrypt(enEnvelope, key);
		} catch (Exception e) {
			throw new DigitalEnvelopeException("fail to decapsulate digital envelope", e);
		} finally {
			if (dis != null) {
				try { dis.close(); } catch (Exception e) { if (bis != null) try  { bis.close(); } catch (Exception e2) {}}
			}
		}
		if (envelope == null) {
			throw new DigitalEnvelopeException("unknown error inside decode function");
		}
		return envelope;
	}
}
