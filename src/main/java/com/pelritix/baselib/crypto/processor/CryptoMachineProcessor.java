package com.pelritix.baselib.crypto.processor;

import com.pelritix.baselib.crypto.algorithm.DESDecrypt;
import com.pelritix.baselib.crypto.algorithm.DESEncrypt;
import com.pelritix.baselib.crypto.util.HexUtil;

public class CryptoMachineProcessor {

	String mediakey = "0000000000000000";

	/**
	 * XORs two hex-encoded key components and encrypts the result.
	 *
	 * @return 密钥部件密文(encrypted by media key)
	 */
	public String merge(String binaryKeyBitmap, String hexOnescompleBase ) throws Exception {
	    
		byte[] bytes1 = HexUtil.hex2binary(binaryKeyBitmap);
		byte[] bytes2 = HexUtil.hex2binary(hexOnescompleBase);
		
		int length = bytes1.length;
		byte[] result = new byte[length];
		
		for(int i=0;i<length;i++){
			result[i] = (byte)(bytes1[i] ^ bytes2[i]);
		}
		
		String ret = DESEncrypt.doEncrypt(HexUtil.binary2hex(result), mediakey);
		return ret;
	}
	
	public String decrypt( String encryptedKusApart, String encryptedKus )throws Exception{	    
		String key = DESDecrypt.doDecrypt(encryptedKus, mediakey);
        key = DESDecrypt.doDecrypt(encryptedKusApart, key);
		
		// the second hex digit holds the length of the value that follows
		String checkValue = "0123456789abcdef";
		
		int index = checkValue.indexOf(key.substring(1, 2));
		index = 2 + index;
		
		String ret = key.substring(2, index);
		return ret;	
	}
	
}
