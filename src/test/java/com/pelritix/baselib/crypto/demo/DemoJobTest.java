/*
 * Runs two demo programs through main, captures standard output as UTF-8 and looks for their
 * success lines. It also checks the demo decrypt against a DES encryption of one block.
 */
package com.pelritix.baselib.crypto.demo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/** The demos that need no files, run through main with their output checked, and the demo decrypt. */
public class DemoJobTest {

	@Test
	public void testRSATestAndPINTest() throws Exception {
		// System.out is swapped for a buffer and restored in finally, so a failing demo does not
		// leave later tests writing into it.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			RSATest.main(new String[0]);
			PINTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = bytes.toString("UTF-8");
		Assert.assertTrue(text, text.contains("decryptedData:12345678#$90"));
		Assert.assertTrue(text, text.contains("verifiedData:我爱你！"));
		Assert.assertTrue(text, text.contains("解密后得到的随机数:1234567890123456"));
		Assert.assertTrue(text, text.contains("校验值验证通过"));
	}

	@Test
	public void testDecryptOfOneBlock() throws Exception {
		// One 16-hex-digit block under a 16-hex-digit key. The result is lowercased before it is
		// compared with the lowercase input.
		String cipher = com.pelritix.baselib.crypto.algorithm.DESEncrypt.doEncrypt("0123456789abcdef", "133457799bbcdff1");
		Assert.assertEquals("0123456789abcdef", com.pelritix.baselib.crypto.demo.Test.doDecrypt(cipher, "133457799bbcdff1").toLowerCase());
	}
}
