/*
 * Reads and writes whole files as byte arrays; each call opens, fully processes and closes its own
 * stream.
 */
package com.pelritix.baselib.crypto.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {

	/**
	 * Creates or truncates filename and writes all of pb; errors from opening or writing
	 * propagate, while an error on close is swallowed.
	 */
	public static void save2file(byte[] pb, String filename) throws Exception{
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filename);
			fos.write(pb);
		} finally {
			try{
	        	if(fos != null) fos.close();
	        } catch(Exception e){};
		}
	}
	
	public static byte[] read4file(String filename) throws Exception{
		FileInputStream fis  = null;
		ByteArrayOutputStream baos = null;
		try {
			fis  = new FileInputStream(filename);
			baos = new ByteArrayOutputStream();
	        byte[] buf = new byte[128];
	        
	        // Reads 128 bytes at a time until read returns -1 at end of file; an empty file gives
	        // an empty array and a missing one throws FileNotFoundException.
	        while(true) {
	            int read = fis.read(buf);
	            if(read <= 0) break;
	            baos.write(buf, 0, read);
	        }
	        return baos.toByteArray();
		} finally {
			try{
	        	if(fis!= null)    fis.close();
	        	if(baos != null)   baos.close();
	        } catch(Exception e){};
		}
	}
}
