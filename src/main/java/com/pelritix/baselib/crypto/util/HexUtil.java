/*
 * Converts between bytes and hexadecimal text, two characters per byte, and main round-trips a
 * sample string through both directions.
 */
package com.pelritix.baselib.crypto.util;

import java.io.ByteArrayOutputStream;

public class HexUtil {
	
    public static String binary2hex(byte data[]){

        StringBuffer ret = new StringBuffer();
        for( int i=0;i<data.length; i++ )
        {
            ret.append( byte2hex(data[i]) );
        }
        return ret.toString();
    }


    public static String byte2hex(byte b)
    {
        String cHex = "";

        // >> sign-extends a negative byte, so the mask keeps only the high nibble: (byte)0xA7 is
        // -89, -89>>4 is -6, and -6 & 0x0f is 10, giving 'a', then the low nibble 7, so "a7".
        cHex += "0123456789abcdef".charAt( (b>>4) & 0x0f );
        cHex += "0123456789abcdef".charAt( b & 0x0f );

        return cHex;
    }

    public static byte hex2byte(String cHex){
        int c1 = cHex.charAt(0);
        // Lowercase letters also work through the final mask: 'a' gives 97-65+10 = 42, and 42 &
        // 0x0f is 10.
        if( c1 >= 'A' ) c1 = c1 - 'A' + 10;
        else c1 = c1 - '0';
        byte b1 = ( byte )c1;

        int c2 = cHex.charAt(1);
        if( c2 >= 'A' ) c2 = c2 - 'A' + 10;
        else c2 = c2 - '0';
        byte b2 = ( byte )c2;

        return ( byte )( ((b1&0x0f)<<4) | (b2&0x0f) );
    }

    public static byte[] hex2binary(String cHex){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Steps two characters at a time, and hex2byte reads only the first two of each substring;
        // an odd-length string throws StringIndexOutOfBoundsException on its last character.
        for(int i=0;i<cHex.length(); i++,i++ ){
            byte b = hex2byte(cHex.substring(i));
            baos.write( b );
        }
        byte temp[] = baos.toByteArray();
        return temp;
    }
    
    public static void main( String args[] ){
    	String s,t;
    	s = "hello, world!";
		t = binary2hex(s.getBytes());
		System.out.println(t);
		t = new String(hex2binary(t));
		System.out.println(t);
    }
}
