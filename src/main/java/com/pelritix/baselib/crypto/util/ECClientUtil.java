/*
 * Command-line tool with two steps. Given PKI REQUEST, it creates a fresh key pair, a Base64
 * PKCS#10 certificate request, a random seven-character password and the private key encrypted
 * under that password. Given PKI CONVERT, it decrypts that private key with the saved password and
 * packs it with a certificate into a PKCS12 store. main checks the two command words and hands the
 * remaining -name=value arguments to request or convert, each of which lays them over its own
 * defaults. The steps share state only through files: by default request writes ecclient.key and
 * ecclient.pwd, which convert later reads along with ecclient.cer, so request must run first.
 */
package com.pelritix.baselib.crypto.util;

import java.io.File;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Loading the class registers the Bouncy Castle provider under the name BC unless one is already
 * present; every CryptUtil and StoreUtil call below asks for that provider by name, so the
 * registration must come first.
 */
public class ECClientUtil {
	
	  /* Set up the BouncyCastleProvider to get access to
     * all the extended Algorithms
     */
    static {
        /* BouncyCastleProvider is a well known crypto library */
        if (Security.getProvider("BC") == null)
            Security.addProvider(new BouncyCastleProvider());
    }
    
    /**
     * Expects PKI as the first word and REQUEST or CONVERT as the second, both ignoring case, and
     * passes the rest along unchanged; for example "pki request -strength=4096" calls request with
     * the single element -strength=4096.
     */
    public static void main(String[] args) throws Exception{
        
    	// The codes are only compared with 1, 11 and 12 below; pki maps to 1, so it passes only in
    	// first position, because a second pki gives 1, which matches neither branch.
    	HashMap<String, Integer> commandSet = new HashMap<String, Integer>();
    	commandSet.put("pki", Integer.valueOf(String.valueOf( 1)));
    	commandSet.put("request", Integer.valueOf(String.valueOf(11)));
    	commandSet.put("convert", Integer.valueOf(String.valueOf(12)));
    	
    	if (args.length <= 0) {
    		usage(); 
    		return;
    	}
    	// An unknown first word makes the map return null, which never equals 1, so it falls to
    	// usage just as a missing word does.
    	if (!Integer.valueOf(1).equals(commandSet.get(args[0].toLowerCase()))) {
    		usage(); 
    		return;
    	}
    	if (args.length <= 1) {
    		usage(); 
    		return;
    	}
    	
    	Integer commandCode = commandSet.get(args[1].toLowerCase());
    	// Unknown second words become 0 and reach the final else branch.
    	int command = commandCode == null ? 0 : commandCode.intValue();
    	if (command == 11) {
    		Vector v = new Vector();
        	for (int i = 2; i < args.length; i++) v.add(args[i]);
        	request(v);
        }
    	else if (command == 12) {
    		Vector v = new Vector();
        	for (int i = 2; i < args.length; i++) v.add(args[i]);
        	convert(v);
        }
    	else {
    		usage(); 
    		return;
    	}
    }
    
    /**
     * Prints the help text and then ends the JVM with status 0, so a call from one of the
     * attribute loops ends the whole run instead of skipping just the bad argument.
     */
    public static void usage(){
        System.out.println("Usage: （证书工具）");
        System.out.println("    com.cncb.crypto.utils.ECUserUtil PKI REQUEST [-ATTRIBUTE=VALUE, [-ATTRIBUTE=VALUE]], 其中ATTRIBUTE定义如下：");
        System.out.println("	01、keyAlgorithm: 密钥算法。默认值为\"RSA\"。");
        System.out.println("	02、strength: 密钥强度。默认值为2048位。");
        System.out.println("	03、signatureAlgorithm: 签名算法。默认值为\"SHA256WithRSAEncryption\"。");
        System.out.println("	04、privatekeyFile: 私钥文件。默认值为\"ecserver.key\"。");
        System.out.println("	05、crtrequestFile: 证书请求文件。默认值为\"ecserver.csq\"。");
        System.out.println("	06、passwordFile: 私钥加密密码文件。默认值为\"ecserver.pwd\"。");
        System.out.println("\n");
        System.out.println("	Example: ACME PKI REQUEST -strength=2048");
        System.out.println("    com.cncb.crypto.utils.ECUserUtil PKI CONVERT [-ATTRIBUTE=VALUE, [-ATTRIBUTE=VALUE]], 其中ATTRIBUTE定义如下：");
        System.out.println("	01、privatekeyFile: 私钥文件。默认值为\"ecserver.key\"。");
        System.out.println("	02、certificateFile: 证书文件。默认值为\"ecserver.cer\"。");
        System.out.println("	03、passwordFile: 私钥加密密码文件。默认值为\"ecserver.pwd\"。");
        System.out.println("	04、pfxFile: PFX证书文件。默认值为\"ecserver.pfx\"。");
        System.out.println("	05、encodeType: PFX证书文件编码格式，包括BASE64和DER两种格式。默认值为BASE64编码。");
        System.out.println("\n");
        System.out.println("	Example: ACME PKI CONVERT");
        System.exit(0);
    }
    
    /**
     * 生成密钥对 keyAlgorithm 密钥算法 strength 密钥强度 subject 证书请求主题
     * signatureAlgorithm 签名算法 privatekeyFile 私钥文件 crtquestFile 证书请求文件
     * passwordFile 私钥加密密码文件
     * 
     * @param con
     */
    public static void request(Vector con) {

        HashMap<String, String> hps = new HashMap<String, String>();

        /*************************************************************************
         * 缺省证书请求使用子站证书环境 证书请求主体
         **************************************************************************/
        String subject = "CN=ECSERVER";
        /*************************************************************************
         * 证书请求密钥算法密码强度
         **************************************************************************/
        String keyAlgorithm = "RSA";
        String strength = "2048";
        /*************************************************************************
         * 证书请求签名算法
         **************************************************************************/
        String signatureAlgorithm = "SHA256WithRSAEncryption";
        /*************************************************************************
         * 公私钥存储文件
         **************************************************************************/
        String privatekeyFile = "ecclient.key";
        /*************************************************************************
         * 证书请求文件
         **************************************************************************/
        String crtrequestFile = "ecclient.csq";
        /*************************************************************************
         * 密钥加密密码文件
         **************************************************************************/
        String passwordFile = "ecclient.pwd";

        // Each argument is split at its first '=', so "-subject=CN=a,O=b" gives the name subject
        // and the value CN=a,O=b. Names are matched ignoring case, a later duplicate replaces an
        // earlier one, and an unknown name is only stored in hps.
        for (int i = 0; i < con.size(); i++) {

            String attribute = (String) con.get(i);

            // indexOf("=") > 1 rejects a missing '=' (index -1) and an empty name such as "-=x"
            // (index 1); an empty argument string throws StringIndexOutOfBoundsException at
            // charAt(0) instead.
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
            } else if ("privatekeyFile".equalsIgnoreCase(atbName)) {
                privatekeyFile = atbVal;
            } else if ("crtrequestFile".equalsIgnoreCase(atbName) || "crtquestFile".equalsIgnoreCase(atbName)) {
                crtrequestFile = atbVal;
            } else if ("passwordFile".equalsIgnoreCase(atbName)) {
                passwordFile = atbVal;
            } else if ("pfxAlias".equalsIgnoreCase(atbName)) {
                // pfxAlias is accepted but not used
            }
        }

        // Printed without a newline so the final ok lands on the same line; any exception in the
        // block prints a stack trace and skips ok.
        System.out.print("Operating ...");
        try {
            // This one key pair feeds both the request and the encrypted key file, so the public
            // key in the request matches the private key that is saved.
            KeyPair keyPair = CryptUtil.generateKeyPair(keyAlgorithm, strength, "BC");
            CryptUtil.generateSelfSignedCertificate(keyPair, subject, "0".getBytes(), signatureAlgorithm,
                    "365", "BC");

            // A PKCS#10 request is signed by the key whose public half it carries, so the same
            // keyPair supplies both.
            PKCS10CertificationRequest request = 
                CryptUtil.generatePKCS10CertificateRequest(keyPair, subject, signatureAlgorithm, "BC");

            SecureRandom random = new SecureRandom();
            String password = "";
            String digitsAndLetters = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
            // Each of the seven characters is drawn uniformly from the 62 digits and letters by
            // SecureRandom, which gives 62^7, about 3.5 trillion, possible passwords.
            for (int i = 0; i < 7; i++) {
                char c = digitsAndLetters.charAt(random.nextInt(digitsAndLetters.length()));
                password = password + String.valueOf(c);
            }
            // Only this password protects the saved key, and convert needs the same text, read
            // from the password file, to decrypt it.
            byte[] encryptedPrivateKey = CryptUtil.encryptPrivateKey(keyPair.getPrivate(), password.toCharArray());
            // Fourteen digits running from year to second in local time; one stamp is shared by
            // every backup made in this run, so they can be matched up.
            String timeText = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            
            // 保存密码文件
            File file = new File(passwordFile);
            File bakfile = new File(passwordFile + "." + timeText);
            // An existing file is moved aside to name.stamp before the new one is written, so an
            // earlier password, request or key is kept instead of overwritten.
            if (file.exists()) file.renameTo(bakfile);
            // The password is stored as plain text bytes in the platform default charset, and
            // convert turns it back into text with new String the same way.
            FileUtil.save2file(password.getBytes(), passwordFile);
            
            // 保存请求文件
            file = new File(crtrequestFile);
            bakfile = new File(crtrequestFile + "." + timeText);
            if (file.exists()) file.renameTo(bakfile);
            // The request is written as Base64 text of its DER encoding.
            FileUtil.save2file(Base64.encode(request.getEncoded()), crtrequestFile);

            // 保存私钥文件
            file = new File(privatekeyFile);
            bakfile = new File(privatekeyFile + "." + timeText);
            if (file.exists()) file.renameTo(bakfile);
            // If a write throws, every file renamed or written earlier in this run stays as it is
            // and ok is not printed.
            FileUtil.save2file(Base64.encode(encryptedPrivateKey), privatekeyFile);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        System.out.println("ok");
    }
    
    /**
     * 私钥、证书转换成PFX证书文件
     * 
     * @param con
     */
    public static void convert(Vector con) {

        HashMap<String, String> hps = new HashMap<String, String>();

        /*************************************************************************
         * 公私钥存储文件
         **************************************************************************/
        String privatekeyFile = "ecclient.key";
        // These defaults match the names request writes, so with no arguments convert picks up
        // that run's key and password; the certificate file must hold Base64 text of a
        // certificate, as it is decoded below.
        String certificateFile = "ecclient.cer";
        String passwordFile = "ecclient.pwd";
        String pfxFile = "ecclient.pfx";
        /* 证书编码类型 */
        String encodeType = "BASE64";

        // Same -name=value parsing as in request, including the exit through usage on a malformed
        // argument; only the five names below change anything.
        for (int i = 0; i < con.size(); i++) {

            String attribute = (String) con.get(i);

            if (attribute.charAt(0) != '-' || !(attribute.indexOf("=") > 1)) {
                usage();
                continue;
            }

            String atbName = attribute.substring(1, attribute.indexOf("=")).toLowerCase();
            String atbVal = attribute.substring(attribute.indexOf("=") + 1);
            hps.put(atbName, atbVal);

            if ("privatekeyFile".equalsIgnoreCase(atbName)) {
                privatekeyFile = atbVal;
            } else if ("certificateFile".equalsIgnoreCase(atbName)) {
                certificateFile = atbVal;
            } else if ("passwordFile".equalsIgnoreCase(atbName)) {
                passwordFile = atbVal;
            } else if ("pfxFile".equalsIgnoreCase(atbName)) {
                pfxFile = atbVal;
            } else if ("encodeType".equalsIgnoreCase(atbName)) {
                encodeType = atbVal;
            }
        }

        System.out.print("Operating ...");
        try {
            // All three files are read in full before any decoding, so a missing file throws
            // before anything is renamed or written.
            byte[] tempByte = FileUtil.read4file(privatekeyFile);
            byte[] pwdByte = FileUtil.read4file(passwordFile);
            byte[] cerByte = FileUtil.read4file(certificateFile);

            // The whole password file, including any trailing newline, becomes the password,
            // because its bytes are turned into a String unchanged.
            PrivateKey prikey = CryptUtil.decryptPrivateKey(Base64.decode(tempByte), new String(pwdByte)
                    .toCharArray());
            // A chain of one element holding just the loaded certificate.
            X509Certificate[] pubkeys = new X509Certificate[1];
            pubkeys[0] = CryptUtil.generateX509Certificate(Base64.decode(cerByte));

            // The password text fills both password positions of StoreUtil.create, the entry gets
            // the alias ecclient, and the store is built as PKCS12 through BC.
            byte[] tempByte2 = StoreUtil.create(pubkeys, prikey, "ecclient", new String(pwdByte).toCharArray(),
                    new String(pwdByte).toCharArray(), "PKCS12", "BC");
            String timeText = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // 保存PFX证书文件
            File file = new File(pfxFile);
            File bakfile = new File(pfxFile + "." + timeText);
            // encodeType is checked before the rename, so an unknown value such as PEM throws and
            // leaves any existing PFX file in place.
            if (!"BASE64".equalsIgnoreCase(encodeType) && !"DER".equalsIgnoreCase(encodeType))
                throw new IllegalArgumentException("encodeType: " + encodeType);
            if (file.exists()) file.renameTo(bakfile);
            
            // BASE64 writes the store as Base64 text, and DER writes its raw bytes unchanged.
            if ("BASE64".equalsIgnoreCase(encodeType)) {
                FileUtil.save2file(Base64.encode(tempByte2), pfxFile);
            } else if ("DER".equalsIgnoreCase(encodeType)) {
                FileUtil.save2file(tempByte2, pfxFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        System.out.println("ok");
    }
}
