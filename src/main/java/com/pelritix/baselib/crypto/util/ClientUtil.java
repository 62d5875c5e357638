/*
 * Command-line certificate tool with two commands. PKI REQUEST makes an RSA or SM2 key pair, a
 * PKCS#10 certification request and a random password that encrypts the private key. PKI CONVERT
 * joins a stored encrypted key and a certificate into a PKCS#12/PFX file. main matches the first
 * two arguments against a small command table and hands the remaining -name=value arguments to
 * request or convert, which parse them the same way over defaults taken from the CLIENT_*
 * constants. Every output file that already exists is first renamed with a timestamp suffix, and
 * convert reads back the key and password files that request wrote.
 */
package com.pelritix.baselib.crypto.util;

import com.pelritix.baselib.crypto.algorithm.SM2;
import com.pelritix.baselib.crypto.algorithm.SM4;

import java.io.File;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 支持RSA算法及SM2算法生成密钥的证书工具类
 */
@SuppressWarnings("unchecked")
public class ClientUtil {

    static {
        // Registers Bouncy Castle under the provider name "BC" only when it is absent, so loading
        // this class never adds it twice; the RSA key, request and keystore calls below name "BC"
        // and rely on this having run first.
        if(Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /*
     * 默认值定义
     */
    public static final String SERVER_PRIVATE_KEY_PASSWORD_FILE_NAME   = "server.pwd";
    public static final String SERVER_PRIVATE_KEY_FILE_NAME            = "server.key";
    public static final String SERVER_CERTIFICATE_FILE_NAME            = "server.cer";
    public static final String SERVER_CERTIFICATE_PFX_FILE_NAME        = "server.pfx";
    public static final String SERVER_CERTIFICATE_REQUEST_FILE_NAME    = "server.csq";

    /**
     * Default file names used by request and convert when no matching option is given; request
     * writes the .pwd, .csq and .key names and convert reads the .key, .pwd and .cer ones and
     * writes the .pfx one.
     */
    public static final String CLIENT_PRIVATE_KEY_PASSWORD_FILE_NAME   = "client.pwd";
    public static final String CLIENT_PRIVATE_KEY_FILE_NAME            = "client.key";
    public static final String CLIENT_CERTIFICATE_FILE_NAME            = "client.cer";
    public static final String CLIENT_CERTIFICATE_PFX_FILE_NAME        = "client.pfx";
    public static final String CLIENT_CERTIFICATE_REQUEST_FILE_NAME    = "client.csq";

    public static final String CLIENT_PRIVATE_KEY_STORE_PASSWORD       = "PASSWORD_PLACEHOLDER";
    public static final String SERVER_PRIVATE_KEY_STORE_PASSWORD       = "PASSWORD_PLACEHOLDER";

    /**
     * Alias convert gives the key entry inside the RSA PKCS#12 store.
     */
    public static final String CLIENT_PRIVATE_KEY_STORE_ALIAS          = "client";
    public static final String SERVER_PRIVATE_KEY_STORE_ALIAS          = "server";

    /**
     * The only values convert accepts for its encodeType option, compared ignoring case; anything
     * else ends in usage().
     */
    public static final String CLIENT_CERTIFICATE_PFX_ENCODE_BASE64    = "BASE64";
    public static final String CLIENT_CERTIFICATE_PFX_ENCODE_DER       = "DER";


    @SuppressWarnings("rawtypes")
    public static void main(String[] args) throws Exception {
        // Command table: the first argument must map to 1 (pki) and the second to 11 (request) or
        // 12 (convert); lookups lower-case the argument, so PKI and pki both match.
        HashMap map = new HashMap();
        map.put("pki", Integer.valueOf(String.valueOf(1)));
        map.put("request", Integer.valueOf(String.valueOf(11)));
        map.put("convert", Integer.valueOf(String.valueOf(12)));

        if(args.length > 0) {
            // Example: PKI REQUEST -strength=4096 looks up pki as 1, then request as 11, and the
            // vector [-strength=4096] is passed on. A first argument of request maps to 11, not 1,
            // and so falls to usage().
            if(!Integer.valueOf(1).equals(map.get(args[0].toLowerCase()))) {
                usage();
            } else {
                // PKI相关命令
                if(args.length > 1) {
                    Vector v = null;
                    Integer cmdCode = (Integer)map.get(args[1].toLowerCase());
                    // An unknown second word yields null, treated as 0, which matches neither
                    // command and reaches usage().
                    int cmd = cmdCode == null ? 0 : cmdCode.intValue();
                    if(cmd == 11) {
                        String[] request = args;
                        v = new Vector();
                        // Arguments from index 2 onward form the option list; an empty list leaves
                        // every default in place.
                        for (int i = 2; i < request.length; i++) {
                            String arg = request[i];
                            v.add(arg);
                        }
                        request(v);
                        return;
                    }
                    if(cmd == 12) {
                        String[] request = args;
                        v = new Vector();
                        for (int i = 2; i < request.length; i++) {
                            String arg = request[i];
                            v.add(arg);
                        }
                        convert(v);
                        return;
                    }

                    usage();
                    return;
                } else {
                    usage();
                    return;
                }
            }
        } else {
            usage();
            return;
        }
    }
    /**
     * 输出使用提示信息
     */
    public static void usage() {
        // Prints help and then ends the JVM with status 0, so any caller that reaches it stops
        // here, including request and convert when an option is malformed.
        System.out.println("Usage: （证书工具）");
        // 申请证书请求
        System.out.println("    com.pelritix.baselib.crypto.util.ClientUtil PKI REQUEST [-ATTRIBUTE=VALUE, [-ATTRIBUTE=VALUE]], 其中ATTRIBUTE定义如下：");
        System.out.println("\t01、keyAlgorithm: 密钥算法。默认值为\"RSA\"。");
        System.out.println("\t02、strength: 密钥强度。默认值为2048位。");
        System.out.println("\t03、signatureAlgorithm: 签名算法。默认值为\"SHA256WithRSAEncryption\"。");
        System.out.println("\t04、privatekeyFile: 私钥文件。默认值为\"server.key\"。");
        System.out.println("\t05、crtrequestFile: 证书请求文件。默认值为\"server.csq\"。");
        System.out.println("\t06、passwordFile: 私钥加密密码文件。默认值为\"server.pwd\"。");
        System.out.println("\n");
        System.out.println("\tExample: ACME PKI REQUEST -strength=2048");
        // 转换证书格式
        System.out.println("    com.pelritix.baselib.crypto.util.ClientUtil PKI CONVERT [-ATTRIBUTE=VALUE, [-ATTRIBUTE=VALUE]], 其中ATTRIBUTE定义如下：");
        System.out.println("\t01、privatekeyFile: 私钥文件。默认值为\"server.key\"。");
        System.out.println("\t02、certificateFile: 证书文件。默认值为\"server.cer\"。");
        System.out.println("\t03、passwordFile: 私钥加密密码文件。默认值为\"server.pwd\"。");
        System.out.println("\t04、pfxFile: PFX证书文件。默认值为\"ecserver.pfx\"。");
        System.out.println("\t05、encodeType: PFX证书文件编码格式，包括BASE64和DER两种格式。默认值为BASE64编码。");
        System.out.println("\n");
        System.out.println("\tExample: ACME PKI CONVERT");

        System.exit(0);
    }
    /**
     * PKI相关命令
     */
    public static void request(Vector commandParamValues) {
        HashMap commandParamNameValues = new HashMap();
        int i;
        // Defaults used when no option overrides them: a 2048-bit RSA key signed with
        // SHA256WithRSAEncryption, subject CN=ECSERVER, and the client file names.
        String subject              = "CN=ECSERVER";
        String keyStrength          = "2048";
        String signatureAlgorithm   = "SHA256WithRSAEncryption";
        String privatekeyFile       = CLIENT_PRIVATE_KEY_FILE_NAME;
        String crtrequestFile       = CLIENT_CERTIFICATE_REQUEST_FILE_NAME;
        String passwordFile         = CLIENT_PRIVATE_KEY_PASSWORD_FILE_NAME;
        String keyAlgorithm         = "RSA";

        for (i = 0; i < commandParamValues.size(); i++) {
            String arg = (String) commandParamValues.get(i);
            // An option must start with '-' and have at least one name character before the first
            // '='; "-a=b" gives name a and value b, while "-=b" has '=' at index 1 and is
            // rejected. Only the first '=' splits, so "-subject=CN=HOST" sets the subject to
            // CN=HOST.
            if(arg.charAt(0) == '-' && arg.indexOf("=") > 1) {
                String name = arg.substring(1, arg.indexOf("=")).toLowerCase();
                String value = arg.substring(arg.indexOf("=") + 1);
                commandParamNameValues.put(name, value);
                if("subject".equalsIgnoreCase(name)) {
                    subject = value;
                } else if("keyAlgorithm".equalsIgnoreCase(name)) {
                    keyAlgorithm = value;
                } else if("strength".equalsIgnoreCase(name)) {
                    keyStrength = value;
                } else if("signatureAlgorithm".equalsIgnoreCase(name)) {
                    signatureAlgorithm = value;
                } else if("privatekeyFile".equalsIgnoreCase(name)) {
                    privatekeyFile = value;
                } else if("crtrequestFile".equalsIgnoreCase(name) || "crtquestFile".equalsIgnoreCase(name)) {
                    crtrequestFile = value;
                } else if("passwordFile".equalsIgnoreCase(name)) {
                    passwordFile = value;
                } else if("pfxAlias".equalsIgnoreCase(name)) {

                }
            } else {
                usage();
                continue;
            }
        }
        System.out.print("Operating ..." );
        try {
            //密钥算法是否为RSA算法，否则为SM2算法。
            boolean flag = "RSA".equalsIgnoreCase(keyAlgorithm);
            // Any keyAlgorithm other than RSA, in any case, goes to the SM2 branch, which itself
            // rejects names other than SM2.
            String passwordForEncryp = "";
            if(flag) {
                // The strength option is passed on as text, and the call names the BC provider
                // registered in the static block.
                KeyPair keyPair  = CryptUtil.generateKeyPair(keyAlgorithm, keyStrength, "BC");
                //生成CSQ文件
                PKCS10CertificationRequest csq = CryptUtil.generatePKCS10CertificateRequest(keyPair, subject, signatureAlgorithm, "BC");

                // 生成随机密码
                Random random = new SecureRandom();
                // 随机取7位密码
                for(i = 0; i < 7; i++) {
                    // The alphabet holds 10 digits plus 26 lower-case and 26 upper-case letters,
                    // 62 in all, so nextInt(62) always yields an index from 0 to 61; 7 draws give
                    // 62^7, about 3.5 trillion, possible passwords.
                    passwordForEncryp += "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(62));
                }
                // The key is encrypted under this password and the password is then saved as plain
                // bytes in its own file, so convert can later decrypt using the files alone.
                byte[] privatekey = CryptUtil.encryptPrivateKey(keyPair.getPrivate(), passwordForEncryp.toCharArray());
                //保存私钥加密密码、证书请求和加密后的密钥
                String current = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
                // One timestamp is taken per run, so the backed-up password, request and key files
                // share the same suffix; for example client.pwd becomes
                // client.pwd.<yyyyMMddHHmmss>.
                File file = new File(passwordFile);
                File fileBack = new File(passwordFile + "." + current);
                if(file.exists()) {
                    file.renameTo(fileBack);
                }
                // Written after the rename so the previous file survives under its backup name.
                FileUtil.save2file(passwordForEncryp.getBytes(), passwordFile);

                file = new File(crtrequestFile);
                fileBack = new File(crtrequestFile + "." + current);
                if(file.exists()) {
                    file.renameTo(fileBack);
                }
                // The RSA request is stored as Base64 of its DER encoding.
                FileUtil.save2file(Base64.encode(csq.getEncoded()), crtrequestFile);

                file = new File(privatekeyFile);
                fileBack = new File(privatekeyFile + "." + current);
                if(file.exists()) {
                    file.renameTo(fileBack);
                }
                // In both branches the encrypted key is stored Base64 encoded, the form convert
                // decodes.
                FileUtil.save2file(Base64.encode(privatekey), privatekeyFile);
            } else { // SM2算法
                // An algorithm that is neither RSA nor SM2 prints usage and exits with status 0
                // after "Operating ..." has already been printed, with no files written.
                if(!"SM2".equalsIgnoreCase(keyAlgorithm)) {
                    usage();
                    return;
                }
                // SM2 keys come from the SM2 class rather than CryptUtil, and the request is built
                // by SM2CrtUtil from the subject alone, ignoring the signatureAlgorithm and
                // strength options.
                KeyPair keyPair = SM2.generateKeyPair();

                //产生证书请求文件
                byte[] pkcsReq = SM2CrtUtil.generateSM2PKCS10Request(keyPair, subject);

                // 生成随机密码
                Random random = new SecureRandom();

                // 随机取16位密码
                for(i = 0; i < 16; i++) {
                    // Same 62-character alphabet as the RSA branch, but 16 draws, giving 62^16
                    // possible passwords.
                    passwordForEncryp += "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(62));
                }

                // 给私钥加密
                byte[] privatekey = CryptUtil.encryptPrivateKey(keyPair.getPrivate(), passwordForEncryp.toCharArray());

                //保存私钥加密密码和加密后的密钥
                String current = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
                File file = new File(passwordFile);
                File fileBack = new File(passwordFile + "." + current);
                if(file.exists()) {
                    file.renameTo(fileBack);
                }
                FileUtil.save2file(passwordForEncryp.getBytes(), passwordFile);

                file = new File(crtrequestFile);
                fileBack = new File(crtrequestFile + "." + current);
                if(file.exists()) {
                    file.renameTo(fileBack);
                }
                // The SM2 request bytes are saved as returned, without the Base64 step used for
                // RSA.
                FileUtil.save2file(pkcsReq, crtrequestFile);

                file = new File(privatekeyFile);
                fileBack = new File(privatekeyFile + "." + current);
                if(file.exists()) {
                    file.renameTo(fileBack);
                }
                FileUtil.save2file(Base64.encode(privatekey), privatekeyFile);
            }
        }
        catch (Exception e) {
            // Any failure in generation, encryption or saving prints the trace and ends the JVM
            // with status 1.
            e.printStackTrace();
            System.exit(1);
        }
        // "ok" is printed only when no exception was caught.
        System.out.println("ok" );
    }

    /**
     * Reverses request's storage: reads the Base64 encrypted key, the password file and the
     * certificate, decrypts the key and packs key plus certificate into a PKCS#12 file. Options
     * are parsed as in request; keyAlgorithm defaults to RSA and must name the algorithm the key
     * was made with.
     */
    public static void convert(Vector commandParamValues) {
        HashMap commandParamNameValues = new HashMap();
        int i;
        String keyAlgorithm         = "RSA";

        String privatekeyFile = CLIENT_PRIVATE_KEY_FILE_NAME;

        String certificateFile = CLIENT_CERTIFICATE_FILE_NAME;

        String passwordFile = CLIENT_PRIVATE_KEY_PASSWORD_FILE_NAME;

        String pfxFile = CLIENT_CERTIFICATE_PFX_FILE_NAME;

        // With no options, client.key, client.pwd and client.cer are read and client.pfx is
        // written as Base64 text.
        String encodeType           = CLIENT_CERTIFICATE_PFX_ENCODE_BASE64;

        for (i = 0; i < commandParamValues.size(); i++) {
            String arg = (String) commandParamValues.get(i);
            // Same option rule as in request; unknown names are ignored and a malformed argument
            // ends in usage().
            if(arg.charAt(0) == '-' && arg.indexOf("=") > 1) {
                String name = arg.substring(1, arg.indexOf("=")).toLowerCase();
                String value = arg.substring(arg.indexOf("=") + 1);
                commandParamNameValues.put(name, value);
                if("privatekeyFile".equalsIgnoreCase(name)) {
                    privatekeyFile = value;
                } else if("certificateFile".equalsIgnoreCase(name)) {
                    certificateFile = value;
                } else if("passwordFile".equalsIgnoreCase(name)) {
                    passwordFile = value;
                } else if("pfxFile".equalsIgnoreCase(name)) {
                    pfxFile = value;
                } else if("encodeType".equalsIgnoreCase(name)) {
                    encodeType = value;
                } else if("keyAlgorithm".equalsIgnoreCase(name)) {
                    keyAlgorithm = value;
                }
            } else {
                usage();
                continue;
            }
        }
        System.out.print("Operating ...");
        try {
            //读取私钥、密码和证书
            byte[] privateKeyBytes = FileUtil.read4file(privatekeyFile);
            byte[] passwordBytes = FileUtil.read4file(passwordFile);
            byte[] privateCrtBytes = FileUtil.read4file(certificateFile);
            byte[] pfxDERByte = null;
            if("RSA".equalsIgnoreCase(keyAlgorithm)) {
                // The password file's bytes become characters with the platform default charset
                // and are used whole, so any extra byte in that file, such as a trailing newline,
                // becomes part of the password.
                PrivateKey privateKey = CryptUtil.decryptPrivateKey(Base64.decode(privateKeyBytes), new String(passwordBytes).toCharArray());

                //使用客户端证书文件和密钥保存PKCS12文件
                X509Certificate certificate = CryptUtil.generateX509Certificate(Base64.decode(privateCrtBytes));
                // The same password protects both the store and the key entry, which holds a
                // one-certificate chain under alias client; the certificate file is Base64-decoded
                // before parsing.
                pfxDERByte = StoreUtil.create(new X509Certificate[] { certificate }, privateKey, CLIENT_PRIVATE_KEY_STORE_ALIAS, new String(passwordBytes).toCharArray(), new String(passwordBytes).toCharArray(), "PKCS12", "BC");
            } else if("SM2".equalsIgnoreCase(keyAlgorithm)) {
                // The SM2 key is decrypted by the same CryptUtil routine, and its encoded bytes
                // are then rebuilt into an SM2 key object.
                byte[] privateKeyBytesForSign = CryptUtil.decryptPrivateKey(Base64.decode(privateKeyBytes), new String(passwordBytes).toCharArray()).getEncoded();
                PrivateKey privateKey = SM2.generatePrivateKey(privateKeyBytesForSign);

                //使用客户端证书文件和密钥保存PKCS12文件
                com.pelritix.baselib.crypto.protocol.X509Certificate tbsCertificate = SM2CrtUtil.generateSM2Certificate(new String(privateCrtBytes));
                // Here the certificate file's text is handed to SM2CrtUtil as a string rather than
                // Base64-decoded first as in the RSA branch.
                pfxDERByte = SM2CrtUtil.saveToSM2PFX(tbsCertificate, privateKey, new String(passwordBytes));
            }
            // pfxDERByte stays null when keyAlgorithm is neither RSA nor SM2; that case and an
            // unknown encodeType both end in usage() before the output file is touched.
            if(pfxDERByte == null || !(CLIENT_CERTIFICATE_PFX_ENCODE_BASE64.equalsIgnoreCase(encodeType) || CLIENT_CERTIFICATE_PFX_ENCODE_DER.equalsIgnoreCase(encodeType))) {
                usage();
                return;
            }
            String current = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
            File file = new File(pfxFile);
            File fileBack = new File(pfxFile + "." + current);
            // Any existing PFX file is renamed only after the key algorithm and encoding type
            // have been accepted.
            if(file.exists()) {
                file.renameTo(fileBack);
            }
            // Base64编码
            if(CLIENT_CERTIFICATE_PFX_ENCODE_BASE64.equalsIgnoreCase(encodeType)) {
                // BASE64 writes the store as text, while DER below writes the raw PKCS#12 bytes.
                FileUtil.save2file(Base64.encode(pfxDERByte), pfxFile);
                // DER编码
            } else if(CLIENT_CERTIFICATE_PFX_ENCODE_DER.equalsIgnoreCase(encodeType)) {
                FileUtil.save2file(pfxDERByte, pfxFile);
            }
        }
        catch (Exception e) {
            // Read, decrypt, parse or save failures print the trace and exit with status 1.
            e.printStackTrace();
            System.exit(1);
        }
        System.out.println("ok" );
    }


}
