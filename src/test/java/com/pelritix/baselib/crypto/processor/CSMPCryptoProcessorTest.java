/*
 * JUnit 4 tests for CSMPCryptoProcessor. Before each test a processor is built on a key file path
 * and password. The tests import plain and encrypted keys by name and round-trip PIN blocks under
 * "DES" and "SM4". Other methods compare MAC and long-PIN results against fixed hex strings.
 * Processor exceptions are printed rather than rethrown, so only a failed assertion or an Error
 * fails a test.
 */
package com.pelritix.baselib.crypto.processor;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CSMPCryptoProcessorTest {
	
	CSMPCryptoProcessor processor = null;
	String keyFile = null;
	String password=null;

	String pinblockCipherData = null;
	String sm4PinblockCipherData = null;

	String accountNumber=null;
	
	/**
	 * Runs before every test, so each test gets a new processor on the same path (store.key under
	 * java.io.tmpdir) and the same password.
	 */
	@Before
	public void setUp() throws Exception {
	    
	    keyFile = new java.io.File(System.getProperty("java.io.tmpdir"), "store.key").getPath();
	    password = "keystore-password";
	    
		processor = new CSMPCryptoProcessor(keyFile, password);
	}
	
	@Test
	public void testImportPlainKey() {
		try {
			// Each key value and second argument is 32 hex characters, that is 16 bytes; the last
			// argument is passed as null.
			processor.importPlainKey("ZMK_DES", "01010101010101010101010101010101", 
			    "00000000000000000000000000000000", null);
			processor.importPlainKey("PIK_SM4", "01010101010101010101010101010101", 
			    "00000000000000000000000000000000", null);
		    // This assertion always holds; the test can fail only if an Error escapes, because any
		    // Exception from the imports is caught and printed below.
		    Assert.assertTrue(true);
		} catch(Exception e) {
		    e.printStackTrace();
		}
	}

	@Test
	public void testImportEncryptedKey() {
		try {
          // The encrypted PIK_DES value is 32 hex characters and MAK_DES is 48, each paired with a
          // 16-hex-character value.
          processor.importEncryptedKey("PIK_DES", "097AF82E756A6164C28ADEADBAF505AE",
              "354944596F68227D", null);
          processor.importEncryptedKey("MAK_DES", "F92A620AB4F58DA08D9BAB1C103155637C5C4E8633F36033",
              "F5531756FF1DCD3F", null);
		    	    
		    Assert.assertTrue(true);
		} catch(Exception e) {
		    e.printStackTrace();
		}
	}
	
	@Test
	public void testPinblock(){
	    System.out.println("-----testPinblock begin-----");
	    
	    try{
	        String pin="123456789012";
	        String accountNumber="1234567890123";
            // Encrypts the 12-digit PIN with the 13-digit account number, then decrypts with the
            // same account number; the comparison ignores case.
            String desPinblockCipher = processor.encryptPinblock(pin, accountNumber, "DES");
            System.out.println("desPinblockCipher:"+desPinblockCipher);
            Assert.assertNotNull(desPinblockCipher);            
            
            String desPin = processor.decryptPinblock(desPinblockCipher, accountNumber, "DES");
            System.out.println("desPin:"+desPin);
            // A failed Assert throws AssertionError, which is not an Exception, so it passes the
            // catch below and fails the test.
            Assert.assertTrue(pin.equalsIgnoreCase(desPin));
            
	        // Repeats the round trip with the "SM4" algorithm name.
	        String sm4PinblockCipher = processor.encryptPinblock(pin, accountNumber, "SM4");
	        System.out.println("sm4PinblockCipher:"+sm4PinblockCipher);
	        Assert.assertNotNull(sm4PinblockCipher);
	        
	        String sm4Pin = processor.decryptPinblock(sm4PinblockCipher, accountNumber, "SM4");
	        System.out.println("sm4Pin:"+sm4Pin);
	        Assert.assertTrue(pin.equalsIgnoreCase(sm4Pin));

	    }catch(Exception e) {
	        e.printStackTrace();
	    }

	    System.out.println("-----testPinblock end-----");
	}
	
	public void testGenerateMac(){
	    System.out.println("-----testGenerateMac begin-----");
	    try{
	        byte[] data="qazwsxcderftfvyhnju!@#$^%&*()-=dfe".getBytes();
            // getBytes() uses the platform default charset; for these ASCII characters it gives an
            // 8-byte key.
            byte[] key="abcdefqt".getBytes();
            
            String hexANSI99Mac = processor.generateMac(data, "ANSI9.9", key, "DES");
            System.out.println("hexDesANSI99Mac:"+hexANSI99Mac);
            
            String hexDesANSI919Mac = processor.generateMac(data, "ANSI9.19", key, "DES");
            System.out.println("hexDesANSI919Mac:"+hexDesANSI919Mac);
            
            // The expected MACs are fixed hex strings, compared ignoring case.
            Assert.assertTrue("19134561fd30f49e".equalsIgnoreCase(hexANSI99Mac));
            Assert.assertTrue("019100bbe7a3b991".equalsIgnoreCase(hexDesANSI919Mac));            

        } catch(Exception e) {
            e.printStackTrace();
        }
	    
	    System.out.println("-----testGenerateMac end-----");
	}

	public void testVerifyMac(){
	    System.out.println("-----testVerifyMac begin-----");
	    
	    try{   
	        byte[] data="qazwsxcderftfvyhnju!@#$^%&*()-=dfe".getBytes();
            byte[] key="abcdefqt".getBytes();            
            
            // Verifies the same data and key against the exact MAC strings that testGenerateMac
            // expects, so the two methods must change together.
            boolean verify = processor.verifyMac(data, "ANSI9.9", 
                key, "19134561fd30f49e", "DES");
            boolean verify1 = processor.verifyMac(data, "ANSI9.19", 
                key, "019100bbe7a3b991", "DES");
            
            Assert.assertTrue(verify);
            Assert.assertTrue(verify1);
            
	    } catch(Exception e) {
	        e.printStackTrace();
	    }
	    
	    System.out.println("-----testVerifyMac end-----");
	}
	
	public void testEncryptLongpin(){
	    System.out.println("-----testEncryptLongpin begin-----");
	    
	    try{   
            String longpin="1q2w3e4*REt;565y90i0";
            
            System.out.println("long pin:"+longpin);
            String longpin_cipher = processor.encryptLongpin(longpin, "DES");
            System.out.println("long pin cipher:"+longpin_cipher);

            // 48 hex characters, that is 24 bytes of cipher, for the 20-character long PIN.
            String expected_encrypted_longpin="f7c7a9326b6b00d21b3f2cd6235def3267d2124c2adee3b6";            
            Assert.assertTrue(expected_encrypted_longpin.equalsIgnoreCase(longpin_cipher));
            
	    }catch(Exception e) {
	        e.printStackTrace();
	    }
	    
	    System.out.println("-----testEncryptLongpin end-----");
	}
	
	public void testDecryptLongpin(){
	    System.out.println("-----testDecryptLongpin begin-----");
	    
	    try{   
	        // This is the uppercase form of the cipher that testEncryptLongpin expects, so the two
	        // methods form a round trip.
	        String encryptedLongpinblock = "F7C7A9326B6B00D21B3F2CD6235DEF3267D2124C2ADEE3B6";
            System.out.println("encryptedLongpinblock:"+encryptedLongpinblock);
            
            String longpin = processor.decryptLongpin(encryptedLongpinblock, "DES");
            System.out.println("decrypted long pin:"+longpin);
            Assert.assertTrue("1q2w3e4*REt;565y90i0".equalsIgnoreCase(longpin));
            
	    }catch(Exception e) {
	        e.printStackTrace();
	    }
	    
	    System.out.println("-----testDecryptLongpin end-----");
	}
}
