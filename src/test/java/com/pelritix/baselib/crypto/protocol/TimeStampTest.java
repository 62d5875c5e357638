/*
 * Round-trips a time stamp through makeTimeStamp and verifyTimeStamp twice, once with a freshly
 * generated RSA key and once with a fixed SM2 certificate and key, each with a 60-second validity.
 * Exceptions are caught and printed, but a failed assertion is an Error rather than an Exception,
 * so it still fails the test.
 */
package com.pelritix.baselib.crypto.protocol;

import com.pelritix.baselib.crypto.util.Base64;
import com.pelritix.baselib.crypto.util.CryptUtil;

import java.security.KeyPair;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TimeStampTest{

	// The RSA signer key and certificate, made here with the library's own code.
	private String rsaKey, rsaCrt;

	@Before
	public void setUp() throws Exception {
		// Creates a new 1024-bit RSA pair through the BC provider for every test run.
		KeyPair rsa = CryptUtil.generateKeyPair("RSA", "1024", "BC");
		rsaKey = new String(Base64.encode(rsa.getPrivate().getEncoded()));
		// SHA1WithRSAEncryption puts "RSA" in the certificate's algorithm name, which sends
		// makeTimeStamp down its RSA branch.
		rsaCrt = new String(Base64.encode(CryptUtil.generateSelfSignedCertificate(rsa, "CN=SERVER,OU=CNCB,C=CN",
				"1".getBytes(), "SHA1WithRSAEncryption", "365", "BC").getEncoded()));
	}

	@Test
	public void testTimeStamp() {
		System.out.println("-----testTimeStamp begin-----");
		byte[] inData = "login time stamp".getBytes();
		try {
			// The token is valid for 60000 ms and is verified right away, so it has not expired.
			byte[] timeStamp = TimeStamp.makeTimeStamp(inData, 
rsaCrt, rsaKey, 60000L);
			Assert.assertNotNull(timeStamp);
			System.out.println("rsaTimestamp:"+new String(Base64.encode(timeStamp)));
			Assert.assertTrue(TimeStamp.verifyTimeStamp(timeStamp, rsaCrt));
			
			// The SM2 certificate and key are fixed Base64 values, and the same certificate is
			// used again for verification.
			byte[] timeStamp2 = TimeStamp.makeTimeStamp(inData, 
"MIIBTzCB+6ADAgECAgEAMAwGCCqBHM9VAYN1BQAwMjEPMA0GA1UEAwwGU0VSVkVSMRIwEAYDVQQLDAlDSVRJQ0JBTksxCzAJBgNVBAYTAkNOMCAXDTE0MTIzMTA4MTA0M1oYDzIxMTQxMjA3MDgxMDQzWjAyMQ8wDQYDVQQDDAZTRVJWRVIxEjAQBgNVBAsMCUNJVElDQkFOSzELMAkGA1UEBhMCQ04wWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAARdpBgYFWCk/E3G/XkWc/XTi3XwOedcc/cSqMjqL3idvxpNzU3yaD1FBnqD33HKIBi/wuBGMYwugDSu1mqutaisMAwGCCqBHM9VAYN1BQADQQB9Q8KMEmtOnyA9EGWEMbl5JECJ/BDWyNwlFh3n/OX8vkQXlwGfruiQPFSNEG4OMuHoZXtFkmNGEQmU9Mkoy+FY", 
"g61n6usqUPFd9JPihAVd0rsgwB8sCMHImybuP2XUSkBdpBgYFWCk/E3G/XkWc/XTi3XwOedcc/cSqMjqL3idvxpNzU3yaD1FBnqD33HKIBi/wuBGMYwugDSu1mqutais", 60000L);
			Assert.assertNotNull(timeStamp2);
			System.out.println("sm2Timestamp:"+new String(Base64.encode(timeStamp2)));
			Assert.assertTrue(TimeStamp.verifyTimeStamp(timeStamp2, "MIIBTzCB+6ADAgECAgEAMAwGCCqBHM9VAYN1BQAwMjEPMA0GA1UEAwwGU0VSVkVSMRIwEAYDVQQLDAlDSVRJQ0JBTksxCzAJBgNVBAYTAkNOMCAXDTE0MTIzMTA4MTA0M1oYDzIxMTQxMjA3MDgxMDQzWjAyMQ8wDQYDVQQDDAZTRVJWRVIxEjAQBgNVBAsMCUNJVElDQkFOSzELMAkGA1UEBhMCQ04wWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAARdpBgYFWCk/E3G/XkWc/XTi3XwOedcc/cSqMjqL3idvxpNzU3yaD1FBnqD33HKIBi/wuBGMYwugDSu1mqutaisMAwGCCqBHM9VAYN1BQADQQB9Q8KMEmtOnyA9EGWEMbl5JECJ/BDWyNwlFh3n/OX8vkQXlwGfruiQPFSNEG4OMuHoZXtFkmNGEQmU9Mkoy+FY"));			
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("-----testTimeStamp end-----");
	}

}
