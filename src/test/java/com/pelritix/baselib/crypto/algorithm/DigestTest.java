/*
 * Exercises Digest.sm3: one test hashes a 16-byte input and only prints its sizes and hex output,
 * while the other checks the hash of "abc" against a fixed expected value.
 */
package com.pelritix.baselib.crypto.algorithm;

import com.pelritix.baselib.crypto.util.HexUtil;

import org.junit.Before;
import org.junit.Test;

/**
 * 摘要算法测试类
 *
 */
public class DigestTest {
	private byte[] message = HexUtil.hex2binary("00000000000000000000000000000000");
	
	@Before
	public void setUp() throws Exception {
	}
	
	@Test
	public void testSm3() {
		// Exceptions are printed instead of rethrown, so this test has no assertion and can fail
		// only on an Error.
		try {
			byte[] digest = Digest.sm3(message);
			System.out.println("MESSAGE SIZE:" + message.length);
			System.out.println("MESSAGE VALUE:" + new String(message));
			System.out.println("DIGEST LENGTH:" + digest.length);
			System.out.println("DIGEST VALUE:" + new String(HexUtil.binary2hex(digest)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testSm3Vector() throws Exception {
		// GB/T 32905 example 1: SM3("abc")
		org.junit.Assert.assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
				HexUtil.binary2hex(Digest.sm3("abc".getBytes())));
	}
}
