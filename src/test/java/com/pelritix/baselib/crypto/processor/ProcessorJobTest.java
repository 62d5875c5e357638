/*
 * Exercises three things: CSMPCryptoProcessor, which keeps named keys in a key file and uses them
 * for PIN blocks, long PINs and MACs; the EB/EC signing processors; and the merge of two key
 * components. Each CSMP test gets its own key file in a temporary folder. Keys must be imported
 * before any call that uses them. A processor built later on the same file still sees keys
 * imported earlier, which one test checks by loading the class again through a separate class
 * loader.
 */
package com.pelritix.baselib.crypto.processor;

import com.pelritix.baselib.crypto.algorithm.DESEncrypt;
import com.pelritix.baselib.crypto.algorithm.SM4;
import com.pelritix.baselib.crypto.exception.CSMPCryptoProcessorException;
import com.pelritix.baselib.crypto.exception.EBCryptoProcessorException;
import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.HexUtil;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.X509Certificate;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The soft HSM (CSMP), the EB/EC signing processors and the key-component merge. */
public class ProcessorJobTest {

	/**
	 * A fresh folder per test keeps key files from carrying over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testCSMPCryptoProcessor() throws Exception {
		// GB/T 32907 example: SM4 key = plaintext = 0123456789abcdeffedcba9876543210
		Assert.assertEquals("681edf34d206965e86b3e94f536e4246", HexUtil.binary2hex(SM4.encrypt(
				HexUtil.hex2binary("0123456789abcdeffedcba9876543210"), HexUtil.hex2binary("0123456789abcdeffedcba9876543210"), "SM4/ECB/NOPadding", null)));

		CSMPCryptoProcessor p = new CSMPCryptoProcessor(new File(folder.getRoot(), "store.key").getPath(), "keystore-password");
		// The zone key goes in as clear text, and the PIK imported next is unwrapped under it.
		p.importPlainKey("ZMK_DES", "01010101010101010101010101010101", "00000000000000000000000000000000", null);
		// PIK under that ZMK, with its check value (3DES of eight zero bytes)
		p.importEncryptedKey("PIK_DES", "097AF82E756A6164C28ADEADBAF505AE", "354944596F68227D", null);
		try {
			// A check value that does not match makes the import throw
			// CSMPCryptoProcessorException.
			p.importEncryptedKey("PIK_DES", "097AF82E756A6164C28ADEADBAF505AE", "0000000000000000", null);
			Assert.fail("wrong check value accepted");
		} catch (CSMPCryptoProcessorException e) {
		}
		// With null the import goes ahead without any check, and the key is replaced.
		p.importEncryptedKey("PIK_DES", "097AF82E756A6164C28ADEADBAF505AE", null, null);
		// The PIN block is bound to the card number, so only the same number gives the PIN back.
		String block = p.encryptPinblock("123456", "6222020200112233445", "DES");
		Assert.assertEquals("123456", p.decryptPinblock(block, "6222020200112233445", "DES"));
		// A 20-character PIN with letters and symbols round-trips with no card number at all.
		Assert.assertEquals("1q2w3e4*REt;565y90i0", p.decryptLongpin(p.encryptLongpin("1q2w3e4*REt;565y90i0", "DES"), "DES"));
		p.importPlainKey("PIK_SM4", "0123456789abcdeffedcba9876543210", "00000000000000000000000000000000", null);
		block = p.encryptPinblock("123456789012", "1234567890123", "SM4");
		// Under SM4 the block is one 16-byte block, which is 32 hex characters.
		Assert.assertEquals(32, block.length());
		Assert.assertEquals("123456789012", p.decryptPinblock(block, "1234567890123", "SM4"));

		// ANSI X9.9 / FIPS 113 example: key 0123456789ABCDEF, "7654321 Now is the time for "
		p.importPlainKey("MAK_DES", "0123456789ABCDEF", "0000000000000000", null);
		byte[] data = "7654321 Now is the time for ".getBytes();
		Assert.assertEquals("f1d30f6849312ca4", p.generateMac(data, "ANSI9.9", null, "DES"));
		// The data is 28 bytes, so zero padding fills it to 32 and matches ANSI9.9. Padding with
		// 0x80 gives different final bytes and therefore a different MAC.
		Assert.assertEquals("f1d30f6849312ca4", p.generateMac(data, "CBC00PADDING", null, "DES"));
		Assert.assertNotEquals("f1d30f6849312ca4", p.generateMac(data, "CBC80PADDING", null, "DES"));
		String mac919 = p.generateMac(data, "ANSI9.19", null, "DES");
		Assert.assertTrue(p.verifyMac(data, "ANSI9.19", null, mac919, "DES"));
		// Changing only the last character makes verification return false.
		Assert.assertFalse(p.verifyMac("7654321 Now is the time for!".getBytes(), "ANSI9.19", null, mac919, "DES"));
	}

	@Test
	public void testCSMPMacAndKeyFileAlgorithm() throws Exception {
		File store = new File(folder.getRoot(), "store.key");
		CSMPCryptoProcessor p = new CSMPCryptoProcessor(store.getPath(), "keystore-password");
		// ANSI X9.19 with a double-length key: DES-CBC under the left half, the last block decrypted
		// under the right half and encrypted again under the left
		p.importPlainKey("MAK_DES", "0123456789ABCDEFFEDCBA9876543210", "00000000000000000000000000000000", null);
		Assert.assertEquals("ae4b45b1b527642f", p.generateMac("7654321 Now is the time for ".getBytes(), "ANSI9.19", null, "DES"));
		// ALG_KEY in the key file picks the key for the calls that name no algorithm
		p.importPlainKey("PIK_SM4", "0123456789abcdeffedcba9876543210", "00000000000000000000000000000000", null);
		// The line is appended after the processor is built, yet the two-argument decryptPinblock
		// still finds the SM4 key. So the setting is read from the file when the call is made.
		java.nio.file.Files.write(store.toPath(), "ALG_KEY=SM4\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
		Assert.assertEquals("123456", p.decryptPinblock(p.encryptPinblock("123456", "1234567890123", "SM4"), "1234567890123"));
	}

	/** The processor class as a new run of the program loads it, with its default key-file password. */
	private static Object processorOfANewRun(File store) throws Exception {
		// This loader sees only the processor's and Bouncy Castle's code locations, with the
		// platform loader as parent, so no static state from the current test run is shared.
		java.net.URL[] path = { CSMPCryptoProcessor.class.getProtectionDomain().getCodeSource().getLocation(),
				org.bouncycastle.jce.provider.BouncyCastleProvider.class.getProtectionDomain().getCodeSource().getLocation() };
		Class<?> type = new java.net.URLClassLoader(path, ClassLoader.getSystemClassLoader().getParent()).loadClass(CSMPCryptoProcessor.class.getName());
		return type.getConstructor(String.class, String.class).newInstance(store.getPath(), null);
	}

	@Test
	public void testCSMPKeysImportedUnderTheDefaultPasswordOpenInALaterRun() throws Exception {
		File store = new File(folder.getRoot(), "store.key");
		Object first = processorOfANewRun(store);
		// The class differs from the one compiled against, so its methods can only be reached by
		// reflection.
		first.getClass().getMethod("importPlainKey", String.class, String.class, String.class, String.class)
				.invoke(first, "MAK_DES", "0123456789ABCDEF", "0000000000000000", null);
		// A second, separate loader stands for a new run. Its MAC must match the single-DES value,
		// which shows the key written by the first run is read back.
		Object later = processorOfANewRun(store);
		Assert.assertEquals("f1d30f6849312ca4", later.getClass().getMethod("generateMac", byte[].class, String.class, byte[].class, String.class)
				.invoke(later, "7654321 Now is the time for ".getBytes(), "ANSI9.9", null, "DES"));
	}

	@Test
	public void testEBCryptoProcessor() throws Exception {
		// A 1024-bit RSA pair with a self-signed certificate acts as signer. The private key is
		// handed over PBE-encrypted, together with its password.
		KeyPair keyPair = CryptUtil.generateKeyPair("RSA", "1024", "BC");
		X509Certificate cert = CryptUtil.generateSelfSignedCertificate(keyPair, "CN=eb signer", "7".getBytes(), "SHA1WithRSAEncryption", "30", "BC");
		byte[] b64Cert = Base64.encode(cert.getEncoded());
		// The object is held as EBCryptoProcessor, but the one-argument sign and verify are
		// reached through ECCryptoProcessor, hence the casts.
		EBCryptoProcessor p = new ECCryptoProcessor();
		p.setSignerCertificate(b64Cert);
		p.setSignerPrivatekey(Base64.encode(CryptUtil.encryptPrivateKey(keyPair.getPrivate(), "secret".toCharArray())), "secret");
		byte[] signed = ((ECCryptoProcessor) p).sign("order 42".getBytes());
		Assert.assertEquals("order 42", new String(p.getOrderMessage(signed)));
		try {
			// Before any certificate is trusted, verification must reject the signer.
			p.verify(signed, null, null);
			Assert.fail("untrusted signer accepted");
		} catch (EBCryptoProcessorException e) {
		}
		try {
			// An empty directory cannot supply a key and certificate, so setting it throws.
			new ECCryptoProcessor().setCertificateDirectory(folder.newFolder("no-keys").getPath());
			Assert.fail("a directory without key and certificate accepted");
		} catch (EBCryptoProcessorException e) {
		}
		// Once the signer's own certificate is trusted, the same signature verifies.
		p.addTrustedCertificate(b64Cert);
		((ECCryptoProcessor) p).verify(signed);
		// The signature made with both flags false is checked against the message and certificate
		// passed in separately.
		p.verify(p.sign("order 43".getBytes(), false, false), "order 43".getBytes(), b64Cert);
		KeyPair other = CryptUtil.generateKeyPair("RSA", "1024", "BC");
		try {
			// A certificate for a different key makes verification throw.
			p.verify(signed, null, Base64.encode(CryptUtil.generateSelfSignedCertificate(other, "CN=other", "8".getBytes(),
					"SHA1WithRSAEncryption", "30", "BC").getEncoded()));
			Assert.fail("signature verified with another certificate");
		} catch (EBCryptoProcessorException e) {
		}
	}

	@Test
	public void testCryptoMachineProcessor() throws Exception {
		CryptoMachineProcessor p = new CryptoMachineProcessor();
		// DES of eight zero bytes under the zero media key
		Assert.assertEquals("8ca64de9c1b123a7", p.merge("0f0f0f0f0f0f0f0f", "0f0f0f0f0f0f0f0f"));
		String kus = p.merge("1111111111111111", "2222222222222222");
		// The block is encrypted directly under the all-3s key. decrypt, given the merge of the 1s
		// and 2s components, must recover 123456 from it.
		String apart = DESEncrypt.doEncrypt("06123456ffffffff", "3333333333333333");
		Assert.assertEquals("123456", p.decrypt(apart, kus));
	}
}
