/*
 * Command-line tool that creates a self-signed key pair and certificate and writes them to files.
 * main accepts only the words "pki" then "selfsign", compared case-insensitively, and passes the
 * remaining arguments to sign. sign turns "-name=value" arguments into settings over built-in
 * defaults, generates RSA material through CryptUtil and StoreUtil or SM2 material through SM2 and
 * SM2CrtUtil, then writes a password file, certificate, private key and PKCS#12 file. Before each
 * file is written, an existing file of the same name is renamed with a timestamp suffix. usage
 * ends the process, so any invalid input stops the run.
 */
package com.pelritix.baselib.crypto.util;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;

import com.pelritix.baselib.crypto.algorithm.SM2;

import java.io.File;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class ServerUtil {

	public static final String SERVER_PRIVATE_KEY_STORE_PASSWORD = "CHANGE_ME";
	public static final String CLIENT_PRIVATE_KEY_STORE_PASSWORD = "CHANGE_ME";

	public static final String SERVER_PRIVATE_KEY_STORE_ALIAS = "server";
	public static final String CLIENT_PRIVATE_KEY_STORE_ALIAS = "client";

	public static final String SERVER_PRIVATE_KEY_FILE_NAME = "server.key";
	public static final String CLIENT_PRIVATE_KEY_FILE_NAME = "client.key";

	public static final String SERVER_PRIVATE_KEY_PASSWORD_FILE_NAME = "server.pwd";
	public static final String CLIENT_PRIVATE_KEY_PASSWORD_FILE_NAME = "client.pwd";

	public static final String CLIENT_CERTIFICATE_REQUEST_FILE_NAME = "client.csq";
	public static final String SERVER_CERTIFICATE_REQUEST_FILE_NAME = "server.csq";

	public static final String CLIENT_CERTIFICATE_PFX_FILE_NAME = "client.pfx";
	public static final String SERVER_CERTIFICATE_PFX_FILE_NAME = "server.pfx";

	public static final String CLIENT_CERTIFICATE_PFX_ENCODE_BASE64 = "BASE64";
	public static final String CLIENT_CERTIFICATE_PFX_ENCODE_DER = "DER";

	public static final String SERVER_CERTIFICATE_FILE_NAME = "server.cer";
	public static final String CLIENT_CERTIFICATE_FILE_NAME = "client.cer";

	public static void main(String[] args) {
		String commandCode;
		// Maps lower-cased command words to numeric codes; because the arguments are lower-cased
		// before lookup, "PKI" and "pki" resolve the same.
		HashMap table = new HashMap();

        commandCode = String.valueOf(1);
		table.put("pki", Integer.valueOf(commandCode));

		commandCode = String.valueOf(11);
		table.put("selfsign", Integer.valueOf(commandCode));

		if (args.length > 0) {
			commandCode = args[0].toLowerCase();
			Integer id = ((Integer) table.get(commandCode));
			// Only the word mapped to 1 may come first, so "selfsign pki" fails here: "selfsign"
			// maps to 11.
			if (id == null || id.intValue() != 1) {
				usage();
			} else {
				if (args.length > 1) {
					commandCode = args[1].toLowerCase();
					id = ((Integer) table.get(commandCode));
					if (id != null && id.intValue() == 11) {
						Vector params = new Vector();
						// Every argument from the third onward is passed to sign unchanged; with
						// no extra arguments, sign uses only its defaults.
						for (int i = 2; i < args.length; i++)
							params.add(args[i]);
						sign(params);
					} else {
						usage();
					}
				} else {
					usage();
				}
			}
		} else {
			usage();
		}
	}
	
	/**
	 * Prints help and calls System.exit(0), so no caller continues after it, and the exit status
	 * is 0 even for bad input.
	 */
	public static void usage() {
		System.out.println("Usage: （证书生成工具）");
		System.out.println("     com.pelritix.baselib.crypto.util.ServerUtil PKI SELFSIGN [-ATTRIBUTE=VALUE, [-ATTRIBUTE=VALUE]], 其中ATTRIBUTE定义如下：");
		System.out.println("\t01、subject: 证书主题。默认值为\"CN=DEMO\"。");
		System.out.println("\t02、keyAlgorithm: 密钥算法。默认值为\"RSA\"。");
		System.out.println("\t03、strength: 密钥强度。默认值为2048位。");
		System.out.println("\t04、signatureAlgorithm: 签名算法。默认值为\"SHA256WithRSAEncryption\"。");
		System.out.println("\t05、validity: 证书有效期。默认值为7300天（20年）。");
		System.out.println("\t06、serial: 证书序列号。默认值为0。");
		System.out.println("\t07、privatekeyFile: 私钥文件。默认值为\"ecserver.key\"。");
		System.out.println("\t08、certificateFile: 证书文件。默认值为\"ecserver.cer\"。");
		System.out.println("\t09、passwordFile: 私钥加密密码文件。默认值为\"ecserver.pwd\"。");
		System.out.println("\t10、password:设置私钥加密密码，若为空串则使用随机密码。");
		System.out.println("\t11、pfxfile:PFX格式证书文件。默认值为\"ecserver.pfx\"。");
		System.out.println("\n");
		System.out.println("\tExample: DEMO PKI SELFSIGN -subject=\"CN=demouser,OU=DEMO,C=CN\" -validity=36500");
		System.exit(0);
	}

	/**
	 * Parses "-name=value" attributes, generates an RSA or SM2 key pair and certificate, then
	 * writes the output files. Any exception is printed and the process ends with exit status 1.
	 */
	public static void sign(Vector params) {
		HashMap table = new HashMap();
		byte[] privatekeyBytes = null;
		byte[] certificateBytes = null;
		byte[] pfxBytes = null;

		String subject = "CN=DEMO SERVER, O=DEMO ORG";
		String keyAlgorithm = "RSA";
		String strength = String.valueOf("2048");
		String signatureAlgorithm = "SHA256WithRSAEncryption";
		String validity = String.valueOf("7300");
		String serial = String.valueOf("0");
		String privatekeyFile = "server.key";
		String certificateFile = "server.cer";
		String passwordFile = "server.pwd";
		String pfxfile = "server.pfx";
		String arg = null;
		String password = null;
		KeyPair keyPair = null;
		
		for (int i = 0; i < params.size(); i++) {
			arg = (String) params.get(i);
			// Each parameter must start with '-' and have its first '=' at index 2 or later, so
			// the name has at least one character; "-=x" and "subject=x" both reach usage and end
			// the process.
			if ((arg.charAt(0) != '-') || (arg.indexOf("=") <= 1)) {
				usage();
			}
			// The name is lower-cased and the value keeps everything after the first '='. For
			// example, "-subject=CN=a,O=b" gives name "subject" and value "CN=a,O=b". A repeated
			// name overrides the earlier one, and unknown names are stored but otherwise ignored.
			String key = arg.substring(1, arg.indexOf("=")).toLowerCase();
			String value = arg.substring(arg.indexOf("=") + 1);
			table.put(key, value);

			if ("subject".equalsIgnoreCase(key)) {
				subject = value;
			} else if ("keyAlgorithm".equalsIgnoreCase(key)) {
				keyAlgorithm = value;
			} else if ("strength".equalsIgnoreCase(key)) {
				strength = value;
			} else if ("signatureAlgorithm".equalsIgnoreCase(key)) {
				signatureAlgorithm = value;
			} else if ("validity".equalsIgnoreCase(key)) {
				validity = value;
			} else if ("serial".equalsIgnoreCase(key)) {
				serial = value;
			} else if ("privatekeyFile".equalsIgnoreCase(key)){
				privatekeyFile = value;
			} else if ("certificateFile".equalsIgnoreCase(key)){
				certificateFile = value;
			} else if ("passwordFile".equalsIgnoreCase(key)){
				passwordFile = value;
			} else if ("password".equalsIgnoreCase(key)){
				password = value;
			}else if ("pfxfile".equalsIgnoreCase(key)){
				pfxfile = value;
			}
		}

		System.out.print("Operating ...");
		// When a "-signer=..." parameter is given, nothing is generated or written, and only "ok"
		// is printed.
		if (!table.containsKey("signer")) {
			try {
				if ("RSA".equalsIgnoreCase(keyAlgorithm)) {
					keyPair = CryptUtil.generateKeyPair(keyAlgorithm, strength, "BC");
					X509Certificate certificate = CryptUtil.generateSelfSignedCertificate(keyPair, subject,
							serial.getBytes(), signatureAlgorithm, validity, "BC");

					// Builds a 7-character string from the 62 letters and digits; it becomes the
					// password only when "-password=" was given with an empty value.
					SecureRandom rnd = new SecureRandom();
					arg = "";
					for (int i = 0; i < 7; i++)
						arg = arg + "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd
								.nextInt(62));
					if ("".equals(password)) {
						password = arg;
					}
					// With no -password argument, the PFX key entry gets a null password and the
					// store an empty one, and the private key is written below in its plain
					// getEncoded form.
					if (password == null) {
						pfxBytes = StoreUtil.create(new X509Certificate[] { certificate }, keyPair.getPrivate(),
								"server", null, "".toCharArray(), "PKCS12", "BC");
					} else {
						pfxBytes = StoreUtil.create(new X509Certificate[] { certificate }, keyPair.getPrivate(),
								"server", password.toCharArray(), password.toCharArray(), "PKCS12", "BC");
					}					
					if (password == null) {
						privatekeyBytes = keyPair.getPrivate().getEncoded();
					} else {
						privatekeyBytes = CryptUtil.encryptPrivateKey(keyPair.getPrivate(), password.toCharArray());
					}
					
					
					certificateBytes = certificate.getEncoded();
				} else {
					if ("SM2".equalsIgnoreCase(keyAlgorithm)) {
						keyPair = SM2.generateKeyPair();
						// Subject is passed as both issuer and subject. The validity in days is
						// multiplied by 86400000L, a long literal, so the product cannot overflow
						// int: 7300 days gives 630,720,000,000 ms. A non-numeric validity throws
						// NumberFormatException, which the catch below turns into exit status 1.
						byte[] certificate = SM2CrtUtil.generateSM2Certificate(subject, subject, keyPair.getPublic(),
								keyPair.getPrivate(), signatureAlgorithm, serial, new Date(System
										.currentTimeMillis()), new Date(System.currentTimeMillis()
										+ Integer.valueOf(validity).intValue() * 86400000L));

						SecureRandom rnd = new SecureRandom();
						arg = "";
						// The SM2 branch draws a 16-character random password instead of 7.
						for (int i = 0; i < 16; i++)
							arg = arg
									+ "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd
											.nextInt(62));
						if ("".equals(password)) {
							password = arg;
						}
						// For SM2, no PFX is produced without a password, so the PFX write at the
						// end is skipped.
						if (password == null) {
							pfxBytes = null;
						} else {
							// The DER certificate is Base64-encoded and parsed again by SM2CrtUtil
							// before being stored with the private key in the PFX.
							pfxBytes = SM2CrtUtil.saveToSM2PFX(
									SM2CrtUtil.generateSM2Certificate(new String(Base64.encode(certificate))),
									keyPair.getPrivate(), password);
						}
						if (password == null) {
							privatekeyBytes = ((SM2PrivateKey) keyPair.getPrivate()).getDByBytesWithPublicKey();
						} else {
							privatekeyBytes = CryptUtil.encryptPrivateKey(keyPair.getPrivate(), password.toCharArray());
						}						
						certificateBytes = certificate;		
					} else {
						usage();
						return;
					}
				}
				
				// A 14-digit local timestamp: an existing "server.cer" is renamed to
				// "server.cer.<timestamp>" before a new one is written.
				String tag = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
				
				// The password file is written only when a password exists, as the password's
				// bytes in the platform default charset.
				if (password != null) {
					File f = null;
					f = new File(passwordFile);
					File file = new File(passwordFile + "." + tag);
					if (f.exists()) {
						// The result of renameTo is ignored; if the rename fails, save2file still
						// writes to the original name.
						f.renameTo(file);
					}
					FileUtil.save2file(password.getBytes(), passwordFile);
				}
				
				File f = new File(certificateFile);
				File file = new File(certificateFile + "." + tag);
				if (f.exists()) {
					f.renameTo(file);
				}	
				// Certificate and private key are written Base64-encoded, while the PFX below is
				// written as raw binary.
				FileUtil.save2file(Base64.encode(certificateBytes), certificateFile);
				
				f = new File(privatekeyFile);
				file = new File(privatekeyFile + "." + tag);
				if (f.exists()) {
					f.renameTo(file);
				}
				FileUtil.save2file(Base64.encode(privatekeyBytes), privatekeyFile);
				
				if (pfxBytes != null) {
					f = new File(pfxfile);
					file = new File(pfxfile + "." + tag);
					if (f.exists()) {
						f.renameTo(file);
					}
					FileUtil.save2file(pfxBytes, pfxfile);
				}
			} catch (Exception e) {
				// Files already written before the failure stay on disk, and the process exits
				// with status 1.
				e.printStackTrace();
				System.exit(1);
			}
		}
		System.out.println("ok");
	}
}
