/*
 * Command-line tool that, given PKI SELFSIGN, creates a key pair and a self-signed certificate for
 * it. It writes the certificate, the private key and a PKCS12 store, plus a password file when a
 * password is in use. main checks the two command words and passes the remaining -name=value
 * arguments to sign, which lays them over its defaults. The password decides the output: a missing
 * one leaves the key unencrypted and writes no password file, an empty one is replaced by a random
 * seven-character password, and any other is used as given. Each target file that already exists
 * is first renamed with a timestamp suffix.
 */
package com.pelritix.baselib.crypto.util;

import java.io.File;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class ECServerUtil {
    /**
     * Accepts only PKI followed by SELFSIGN, ignoring case; any other shape prints usage, which
     * exits the JVM with status 0.
     */
    public static void main(String[] args) {
    	
    	HashMap<String, Integer> commandSet = new HashMap<String, Integer>();
    	commandSet.put("pki", Integer.valueOf(String.valueOf( 1)));
    	commandSet.put("selfsign", Integer.valueOf(String.valueOf(11)));
    	
    	if (args.length <= 0) {
    		usage(); 
    		return;
    	}
    	if (!Integer.valueOf(1).equals(commandSet.get(args[0].toLowerCase()))) {
    		usage(); 
    		return;
    	}
    	if (args.length <= 1) {
    		usage(); 
    		return;
    	}
    	
    	Integer commandCode = commandSet.get(args[1].toLowerCase());
    	int command = commandCode == null ? 0 : commandCode.intValue();
    	// Both an unknown word (code 0) and a repeated PKI (code 1) end here.
    	if (command != 11) {
    		usage(); 
    		return;
    	}
    	
        Vector v = new Vector();
    	for (int i = 2; i < args.length; i++) v.add(args[i]);
    	sign(v);
    }
    
    public static void usage(){
        System.out.println("Usage: （证书生成工具）");
        System.out.println("     com.cncb.crypto.utils.ECServerUtil PKI SELFSIGN [-ATTRIBUTE=VALUE, [-ATTRIBUTE=VALUE]], 其中ATTRIBUTE定义如下：");
        System.out.println("	01、subject: 证书主题。默认值为\"CN=ACME\"。");
        System.out.println("	02、keyAlgorithm: 密钥算法。默认值为\"RSA\"。");
        System.out.println("	03、strength: 密钥强度。默认值为2048位。");
        System.out.println("	04、signatureAlgorithm: 签名算法。默认值为\"SHA256WithRSAEncryption\"。");
        System.out.println("	05、validity: 证书有效期。默认值为7300天（20年）。");
        System.out.println("	06、serial: 证书序列号。默认值为0。");
        System.out.println("	07、privatekeyFile: 私钥文件。默认值为\"ecserver.key\"。");
        System.out.println("	08、certificateFile: 证书文件。默认值为\"ecserver.cer\"。");
        System.out.println("	09、passwordFile: 私钥加密密码文件。默认值为\"ecserver.pwd\"。");
        System.out.println("	10、password:设置私钥加密密码，若为空串则使用随机密码。");
        System.out.println("	11、pfxfile:PFX格式证书文件。默认值为\"ecserver.pfx\"。");
        System.out.println("\n");
        System.out.println("	Example: ACME PKI SELFSIGN -subject=\"CN=jdoe,OU=ACME,C=CN\" -validity=36500");
        System.exit(0);
    }
    
    /**
     * Arguments are split at their first '=' and matched ignoring case, and later duplicates win;
     * for example -validity=36500 replaces the default 7300.
     */
    public static void sign(Vector con) {
        HashMap<String, String> hps = new HashMap<String, String>();
        /*************************************************************************
         * 证书请求密钥算法密码强度
         **************************************************************************/
        String keyAlgorithm = "RSA";
        String strength = "2048";
        // serial stays text and is later passed as the bytes of its characters, not as a parsed
        // number, so the default "0" becomes the single byte of the character '0'.
        String serial = "0";

        /*************************************************************************
         * 公私钥存储文件
         **************************************************************************/
        String privatekeyFile = "ecserver.key";
        String certificateFile = "ecserver.cer";
        String passwordFile = "ecserver.pwd";
        // null means no -password was given; an explicit empty value is told apart from it below
        // and replaced with a random password.
        String password = null;
        String pfxfile = "ecserver.pfx";

        String subject = "CN=ACME EC SERVER, O=ACME GROUP";
        String signatureAlgorithm = "SHA256WithRSAEncryption";
        String validity = "7300";

        for (int i = 0; i < con.size(); i++) {

            String attribute = (String) con.get(i);

            // The name needs at least one character before the first '=', an empty argument throws
            // at charAt(0), and a malformed one reaches usage and exits the JVM.
            if (attribute.charAt(0) != '-' || !(attribute.indexOf("=") > 1)) {
                usage();
                continue;
            }

            String atbName = attribute.substring(1, attribute.indexOf("=")).toLowerCase();
            String atbVal = attribute.substring(attribute.indexOf("=") + 1);
            hps.put(atbName, atbVal);

            if ("subject".equalsIgnoreCase(atbName)) {
                subject = atbVal;
            } else if ("keyAlgorithm".equalsIgnoreCase(atbName)) {
                keyAlgorithm = atbVal;
            } else if ("strength".equalsIgnoreCase(atbName)) {
                strength = atbVal;
            } else if ("signatureAlgorithm".equalsIgnoreCase(atbName)) {
                signatureAlgorithm = atbVal;
            } else if ("validity".equalsIgnoreCase(atbName)) {
                validity = atbVal;
            } else if ("serial".equalsIgnoreCase(atbName)) {
                serial = atbVal;
            } else if ("privatekeyFile".equalsIgnoreCase(atbName)) {
                privatekeyFile = atbVal;
            } else if ("certificateFile".equalsIgnoreCase(atbName)) {
                certificateFile = atbVal;
            } else if ("passwordFile".equalsIgnoreCase(atbName)) {
                passwordFile = atbVal;
            } else if ("password".equalsIgnoreCase(atbName)) {
            	password = atbVal;
            } else if ("pfxfile".equalsIgnoreCase(atbName)) {
                pfxfile = atbVal;
            }
        }

        System.out.print("Operating ...");
        // hps holds every parsed name, so passing any -signer attribute skips generation and all
        // file writes, and only ok is printed.
        if (!hps.containsKey("signer")) {
            try {
                KeyPair keyPair = CryptUtil.generateKeyPair(keyAlgorithm, strength, "BC");
                X509Certificate x509Certificate = CryptUtil.generateSelfSignedCertificate(keyPair,
                        subject, serial.getBytes(), signatureAlgorithm, validity, "BC");

                String randomPassword = ""; 
                SecureRandom random = new SecureRandom();
                String digitsAndLetters = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                // The random password, seven characters drawn from 62 digits and letters, is
                // always built but is used only when -password= was given with an empty value.
                for (int i = 0; i < 7; i++) {
                    char c = digitsAndLetters.charAt(random.nextInt(digitsAndLetters.length()));
                    randomPassword = randomPassword + String.valueOf(c);
                }
                
                // "".equals(null) is false, so a missing password stays null here.
                if ("".equals(password)) password = randomPassword;
                
                byte[] tempByte2 = null;
                // Without a password the store gets null and an empty char array in its two
                // password positions; with one, the password fills both.
                if( password == null ) tempByte2 = StoreUtil.create( 
                	new X509Certificate[] { x509Certificate }, 
                	keyPair.getPrivate(), "ecserver", null, "".toCharArray(), "PKCS12", "BC");
                else tempByte2 = StoreUtil.create( 
                    	new X509Certificate[] { x509Certificate }, 
                    	keyPair.getPrivate(), "ecserver", password.toCharArray(), password.toCharArray(), "PKCS12", "BC");
                byte[] encryptedPrivateKey = null;
                // With no password the key file holds the key's unencrypted getEncoded bytes,
                // otherwise the form encrypted by CryptUtil; both are Base64-encoded when saved.
                if (password == null) encryptedPrivateKey = keyPair.getPrivate().getEncoded();
                else encryptedPrivateKey = CryptUtil.encryptPrivateKey( keyPair.getPrivate(), password.toCharArray());
                // One timestamp names every backup made in this run.
                String timeText = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                File file = null;
                // 保存密码文件
                if (password != null) {
                	file = new File(passwordFile);
                    File bakfile = new File(passwordFile + "." + timeText);
                    if (file.exists()) file.renameTo(bakfile);
                    FileUtil.save2file(password.getBytes(), passwordFile);
                }
                // 保存证书文件
                file = new File(certificateFile);
                File bakfile = new File(certificateFile + "." + timeText);
                if (file.exists()) file.renameTo(bakfile);
                // The certificate is saved as Base64 text of its DER encoding.
                FileUtil.save2file(
                	Base64.encode(x509Certificate.getEncoded()), certificateFile);
                // 保存私钥文件
                file = new File(privatekeyFile);
                bakfile = new File(privatekeyFile + "." + timeText);
                if (file.exists()) file.renameTo(bakfile);
                FileUtil.save2file(Base64.encode(encryptedPrivateKey), privatekeyFile);
                // 保存证书文件
                file = new File(pfxfile);
                bakfile = new File(pfxfile + "." + timeText);
                if (file.exists()) file.renameTo(bakfile);
                // The PKCS12 store is written as raw bytes, unlike the Base64 key and certificate
                // files.
                FileUtil.save2file(tempByte2, pfxfile);
            } catch (Exception e) {
                // On failure the stack trace is printed and ok is skipped, while files written
                // before the failure remain.
                e.printStackTrace();
                return;
            }
        }
        System.out.println("ok");
    }
}
