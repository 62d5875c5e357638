package com.pelritix.baselib.crypto.processor;

import com.pelritix.baselib.crypto.algorithm.DESede;
import com.pelritix.baselib.crypto.algorithm.SM4;
import com.pelritix.baselib.crypto.exception.CSMPCryptoProcessorException;
import com.pelritix.baselib.crypto.util.CryptUtil;
import com.pelritix.baselib.crypto.util.HexUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Scanner;

public class CSMPCryptoProcessor {

    /** 永久密钥文件 */
    private static String keyFile = "store.key";

    /** 永久密钥文件打开密码 */
    private static String password = String.valueOf(CSMPCryptoProcessor.class.getName().hashCode());

    /** 加密解密加密机内部缓存PIK-3DES明文，下次参与运算不必再解密*/
    private static String desPikPlainData = null;

    /** 加密解密加密机内部缓存PIK-SM4明文，下次参与运算不必再解密*/
    private static String sm4PikPlainData = null;

    /** 加密解密加密机内部缓存ZMK-3DES明文，下次参与运算不必再解密*/
    private static String desZmkPlainData = null;

    /** 加密解密加密机内部缓存ZMK-SM4明文，下次参与运算不必再解密*/
    private static String sm4ZmkPlainData = null;

    /** 加密解密加密机内部缓存MAK-3DES明文，下次参与运算不必再解密*/
    private static String desMakPlainData = null;

    /** 加密解密加密机内部缓存MAK-SM4明文，下次参与运算不必再解密*/
    private static String sm4MakPlainData = null;

    /** DES算法 */
    public  static final String ALG_DES = "DES";

    /** SM4算法 */
    public  static final String ALG_SM4 = "SM4";

    /** ANSI9.9模式 */
    public static final String MAC_ANSI99 = "ANSI9.9";

    /** ANSI9.19模式 */
    public static final String MAC_ANSI919 = "ANSI9.19";

    /** CBC模式 8000填充 */
    public static final String MAC_CBC80PADDING = "CBC80PADDING";

    /** CBC模式 0000填充 */
    public static final String MAC_CBC00PADDING = "CBC00PADDING";

    /** CBC模式 无填充 */
    public static final String MAC_CBCNOPADDING = "CBCNOPADDING";

    /**
     * 构造函数
     */
    public CSMPCryptoProcessor() {
        this(null, null);
    }

    /**
     * 构造函数
     * @param keyFile 永久密钥文件
     * @param password 永久密钥文件访问密码
     */
    public CSMPCryptoProcessor(String keyFile, String password) {
        super();

        if (null != keyFile)      CSMPCryptoProcessor.keyFile  = keyFile;
        if (null != password)    CSMPCryptoProcessor.password = password;
        if (null != keyFile || null != password) clearKeyCache();
    }

    /**
     * 读取永久密钥文件
     * @return
     */
    public String getKeyFile() {
        return keyFile;
    }

    /**
     * 获取永久密钥文件访问密码
     * @return
     */
    public String getPassword() {
        return password;
    }

    /**
     * 设置永久密钥文件
     * @param keyFile
     */
    public void setKeyFile(String keyFile) {
        CSMPCryptoProcessor.keyFile = keyFile;
        clearKeyCache();
    }

    /**
     * 设置永久密钥文件密码
     * @param psw
     */
    public void setPassword(String psw) {
        CSMPCryptoProcessor.password = psw;
        clearKeyCache();
    }

    /**
     * 清除缓存的明文密钥
     */
    private static void clearKeyCache() {
        desPikPlainData = null;
        sm4PikPlainData = null;
        desZmkPlainData = null;
        sm4ZmkPlainData = null;
        desMakPlainData = null;
        sm4MakPlainData = null;
    }

    /**
     * 合并密钥分量
     * @param part1 分量1
     * @param part2 分量2
     * @return 合并后的密钥
     * @throws CSMPCryptoProcessorException
     */
    private String merge(String part1, String part2) throws CSMPCryptoProcessorException {
        String key = null;
        if (part1 == null || part2 == null) {
            throw new CSMPCryptoProcessorException("密钥分量不能为空");
        }
        if (part1.length() != part2.length()) {
            throw new CSMPCryptoProcessorException("密钥分量长度不一致");
        } else {
            byte[] component1 = HexUtil.hex2binary(part1);
            byte[] component2 = HexUtil.hex2binary(part2);
            byte[] plainKey = new byte[component1.length];

            for(int i = 0; i < plainKey.length; ++i) {
                plainKey[i] = (byte) (component1[i] ^ component2[i]);
            }

            key = HexUtil.binary2hex(plainKey);
        }
        return key;
    }

    /**
     * 导入明文密钥
     * @param type 密钥类型
     * @param part1 密钥分量1
     * @param part2 密钥分量2
     * @param descrption 备份信息
     * @throws CSMPCryptoProcessorException
     */
    public void importPlainKey(String type, String part1, String part2, String descrption) throws CSMPCryptoProcessorException {
        try {
            // 合并成明文密钥
            String plain = merge(part1, part2);

            if (plain.length() == 16 || plain.length() == 32 || plain.length() == 48) {
                // 使用MD5摘要函数生成保护口令缓存
                byte[] encipherKey = HexUtil.hex2binary(plain);
                byte[] password = CryptUtil.digest(CSMPCryptoProcessor.password.getBytes(), "MD5");

                // 加密保存到永久密钥文件中
                byte[] ciphData = DESede.encrypt(encipherKey, password, "DESede/ECB/NoPadding", null);
                writeProperties(type, HexUtil.binary2hex(ciphData), descrption);

                // 缓存到处理器
                if ("zmk_des".equalsIgnoreCase(type)) {
                    desZmkPlainData = plain;
                } else if ("pik_des".equalsIgnoreCase(type)) {
                    desPikPlainData = plain;
                } else if ("mak_des".equalsIgnoreCase(type)) {
                    desMakPlainData = plain;
                } else if ("zmk_sm4".equalsIgnoreCase(type)) {
                    sm4ZmkPlainData = plain;
                } else if ("pik_sm4".equalsIgnoreCase(type)) {
                    sm4PikPlainData = plain;
                } else if ("mak_sm4".equalsIgnoreCase(type)) {
                    sm4MakPlainData = plain;
                }
            } else {
                throw new CSMPCryptoProcessorException("合成密钥长度错误");
            }
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("导入" + type + "失败", e);
        }
    }

    /**
     * 导入保护密钥加密的工作密钥
     * @param type 密钥类型
     * @param ciperText 密文
     * @param des CheckValue
     * @param descrption 备份信息
     * @throws CSMPCryptoProcessorException
     */
    public void importEncryptedKey(String type, String ciperText, String des, String descrption) throws CSMPCryptoProcessorException {
        try {
            writeProperties(type, ciperText, descrption);

            if ("pik_des".equalsIgnoreCase(type)) {
                // 缓存密钥
                desPikPlainData = getWorkkeyPainData("PIK_DES");

                // 检验密钥
                if (des != null && !des.equalsIgnoreCase(HexUtil.binary2hex(DESede.encrypt(HexUtil.hex2binary("0000000000000000"), HexUtil.hex2binary(desPikPlainData), "DESede/ECB/NoPadding", null)))) {
                    writeProperties(type, "", descrption);
                    throw new CSMPCryptoProcessorException("PIK密钥检验值验证失败");
                }
            } else if ("mak_des".equalsIgnoreCase(type)) {
                // 缓存密钥
                desMakPlainData = getWorkkeyPainData("MAK_DES");

                // 检验密钥
                if (des != null && !des.equalsIgnoreCase(HexUtil.binary2hex(DESede.encrypt(HexUtil.hex2binary("0000000000000000"), HexUtil.hex2binary(desMakPlainData), "DESede/ECB/NoPadding", null)))) {
                    writeProperties(type, "", descrption);
                    throw new CSMPCryptoProcessorException("MAK密钥检验值验证失败");
                }
            }

            if ("pik_sm4".equalsIgnoreCase(type)) {
                // 缓存密钥
                sm4PikPlainData = getWorkkeyPainData("PIK_SM4");

                // 检验密钥
                if (des != null && !des.equalsIgnoreCase(HexUtil.binary2hex(SM4.encrypt(HexUtil.hex2binary("00000000000000000000000000000000"),
                        HexUtil.hex2binary(sm4PikPlainData), "SM4/ECB/NOPadding", null)))) {
                    writeProperties(type, "", descrption);
                    throw new CSMPCryptoProcessorException("PIK密钥检验值验证失败");
                }
            } else if ("mak_sm4".equalsIgnoreCase(type)) {
                // 缓存密钥
                sm4MakPlainData = getWorkkeyPainData("MAK_SM4");

                // 检验密钥
                if (des != null && !des.equalsIgnoreCase(HexUtil.binary2hex(SM4.encrypt(HexUtil.hex2binary("00000000000000000000000000000000"),
                        HexUtil.hex2binary(sm4MakPlainData), "SM4/ECB/NOPadding", null)))) {
                    writeProperties(type, "", descrption);
                    throw new CSMPCryptoProcessorException("MAK密钥检验值验证失败");
                }
            }
        } catch (Exception e) {
            writeProperties(type, "", descrption);
            throw new CSMPCryptoProcessorException("导入" + type + "失败：" + e.getMessage(), e);
        }
    }

    /**
     * 使用PIK加密PIN
     * @param pin 明文PIN码
     * @param account 账号信息：应为13~19位的数字
     * @return PINblock加密后的密文
     * @throws CSMPCryptoProcessorException
     */
    public String encryptPinblock(String pin, String account) throws CSMPCryptoProcessorException {
        try {
            String keyAlg = getDefaultKeyAlgorithm();

            return this.encryptPinblock(pin, account, keyAlg == null ? ALG_DES : keyAlg);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("encryptPinblock：" + e.getMessage(), e);
        }
    }

    /**
     * 使用PIK加密PIN
     * @param pin 明文PIN码
     * @param account 账号信息：应为13~19位的数字
     * @param keyAlg 使用算法
     * @return PINblock加密后的密文
     * @throws CSMPCryptoProcessorException
     */
    public String encryptPinblock(String pin, String account, String keyAlg) throws CSMPCryptoProcessorException {
        if (keyAlg == null || (!ALG_DES.equalsIgnoreCase(keyAlg) && !ALG_SM4.equalsIgnoreCase(keyAlg))) {
            throw new CSMPCryptoProcessorException("parameter keyAlg=" + keyAlg + " is invalid");
        }

        try {
            byte[] ciperByteText = null;

            if (ALG_DES.equalsIgnoreCase(keyAlg)) {
                if (desPikPlainData == null) {
                    desPikPlainData = getWorkkeyPainData("PIK_DES");
                }
                ciperByteText = DESede.encrypt(HexUtil.hex2binary(generatePinblock(pin, account)), HexUtil.hex2binary(desPikPlainData), "DESede/ECB/NoPadding", null);
            } else {
                if (sm4PikPlainData == null) {
                    sm4PikPlainData = getWorkkeyPainData("PIK_SM4");
                }
                ciperByteText = SM4.encrypt(HexUtil.hex2binary(generateSM4Pinblock(pin, account)), HexUtil.hex2binary(sm4PikPlainData), "SM4/ECB/NOPadding", null);
            }
            return HexUtil.binary2hex(ciperByteText);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("加密PINBLOCK失败->" + e.getMessage(), e);
        }
    }

    /**
     * 加密解密密钥解密PINblock，返回明文PIN码
     * @param ciperText PINBlock密文
     * @param account 账号信息（13~19位的数字）
     * @return PINBlock解密后得到的明文PIN码
     * @throws CSMPCryptoProcessorException
     */
    public String decryptPinblock(String ciperText, String account) throws CSMPCryptoProcessorException {
        try {
            String keyAlg = getDefaultKeyAlgorithm();

            return this.decryptPinblock(ciperText, account, keyAlg == null ? ALG_DES : keyAlg);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("decryptPinblock:" + e.getMessage(), e);
        }
    }

    /**
     * 加密解密密钥解密PINblock，返回明文PIN码
     * @param ciperText PINBlock密文
     * @param account 账号信息（13~19位的数字）
     * @param keyAlg 使用算法
     * @return PINBlock解密后得到的明文PIN码
     * @throws CSMPCryptoProcessorException
     */
    public String decryptPinblock(String ciperText, String account, String keyAlg) throws CSMPCryptoProcessorException {
        if (keyAlg == null || (!ALG_DES.equalsIgnoreCase(keyAlg) && !ALG_SM4.equalsIgnoreCase(keyAlg))) {
            throw new CSMPCryptoProcessorException("decryptPinblock：parameter keyAlg is invalid");
        }

        try {
            String pin = null;

            if (ALG_DES.equalsIgnoreCase(keyAlg)) {
                if (desPikPlainData == null) {
                    desPikPlainData = getWorkkeyPainData("PIK_DES");
                }

                pin = parsePinblock(HexUtil.binary2hex(DESede.decrypt(HexUtil.hex2binary(ciperText), HexUtil.hex2binary(desPikPlainData), "DESede/ECB/NoPadding", null)), account);
            } else {
                if (sm4PikPlainData == null) {
                    sm4PikPlainData = getWorkkeyPainData("PIK_SM4");
                }

                pin = parseSM4Pinblock(HexUtil.binary2hex(SM4.decrypt(HexUtil.hex2binary(ciperText), HexUtil.hex2binary(sm4PikPlainData), "SM4/ECB/NOPadding", null)), account);
            }
            return pin;
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("解密PINBLOCK失败->" + e.getMessage(), e);
        }
    }

    /**
     * 使用3DES LongPIK加密LongPIN
     * @param pin 明文PIN码
     * @param keyAlg 使用密钥算法
     * @return Long PINBlock加密后的密文
     * @throws CSMPCryptoProcessorException
     */
    public String encryptLongpin(String pin, String keyAlg) throws CSMPCryptoProcessorException {
        if (keyAlg == null || (!ALG_DES.equalsIgnoreCase(keyAlg) && !ALG_SM4.equalsIgnoreCase(keyAlg))) {
            throw new CSMPCryptoProcessorException("encryptLongpin：parameter keyAlg is invalid");
        }
        if (pin == null || pin.length() < 4 || pin.length() > 20) {
            throw new CSMPCryptoProcessorException("encryptLongpin：LONG PIN须为6~20位可见字符");
        }

        try {
            byte[] ciperByteText = null;

            if (ALG_DES.equalsIgnoreCase(keyAlg)) {
                if (desPikPlainData == null) {
                    desPikPlainData = getWorkkeyPainData("PIK_DES");
                }
                ciperByteText = DESede.encrypt(HexUtil.hex2binary(generate3DesLongpinblock(pin, null)), HexUtil.hex2binary(desPikPlainData), "DESede/ECB/NoPadding", null);
            } else {
                if (sm4PikPlainData == null) {
                    sm4PikPlainData = getWorkkeyPainData("PIK_SM4");
                }
            }

            return HexUtil.binary2hex(ciperByteText);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("加密PINBLOCK失败->" + e.getMessage(), e);
        }
    }

    /**
     * 3DES 加密解密密钥解密LongPINblock，返回明文PIN码
     * @param ciperText 3DES LongPINBlock密文
     * @param keyAlg 使用密钥算法
     * @return Long PINBlock解密后得到的明文PIN码
     * @throws CSMPCryptoProcessorException
     */
    public String decryptLongpin(String ciperText, String keyAlg) throws CSMPCryptoProcessorException {
        if (keyAlg == null || (!ALG_DES.equalsIgnoreCase(keyAlg) && !ALG_SM4.equalsIgnoreCase(keyAlg))) {
            throw new CSMPCryptoProcessorException("decryptLongpin：parameter keyAlg is invalid");
        }

        try {
            String pin = null;

            if (ALG_DES.equalsIgnoreCase(keyAlg)) {
                if (desPikPlainData == null) {
                    desPikPlainData = getWorkkeyPainData("PIK_DES");
                }

                pin = parse3DesLongpinblock(HexUtil.binary2hex(DESede.decrypt(HexUtil.hex2binary(ciperText), HexUtil.hex2binary(desPikPlainData), "DESede/ECB/NoPadding", null)), null);
            } else {
                if (sm4PikPlainData == null) {
                    sm4PikPlainData = getWorkkeyPainData("PIK_SM4");
                }
            }
            return pin;
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("解密PINBLOCK失败->" + e.getMessage(), e);
        }
    }

    /**
     * 使用MAK产生消息校验码MAC
     * @param sourceData 待产生MAC的数据
     * @param macMode 产生MAC的模式（可取值"ANSI9.9", "ANSI9.19", "CBC80PADDING", "CBC00PADDING", "CBCNOPADDING"）
     * @param iv CBC模块的初始向量（非CBC模式应填写null）
     * @return 返回MAC（16进制表示）
     * @throws CSMPCryptoProcessorException
     */
    public String generateMac(byte[] sourceData, String macMode, byte[] iv) throws CSMPCryptoProcessorException {
        try {
            String keyAlg = getDefaultKeyAlgorithm();
            return this.generateMac(sourceData, macMode, iv, keyAlg == null ? ALG_DES : keyAlg);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("generateMac调用失败", e);
        }
    }

    /**
     * 使用MAK产生消息校验码MAC
     * @param sourceData 待产生MAC的数据
     * @param macMode 产生MAC的模式
     * @param iv CBC模块的初始向量（非CBC模式应填写null）
     * @param keyAlg 使用算法
     * @return 返回MAC（16进制表示）
     * @throws CSMPCryptoProcessorException
     */
    public String generateMac(byte[] sourceData, String macMode, byte[] iv, String keyAlg) throws CSMPCryptoProcessorException {
        if (sourceData == null) {
            throw new CSMPCryptoProcessorException("generateMac：参数sourceData不能为空");
        }
        if (macMode == null) {
            throw new CSMPCryptoProcessorException("generateMac：参数macMode不能为空");
        }
        if (iv != null && !(iv.length == 8 || iv.length == 16)) {
            throw new CSMPCryptoProcessorException("generateMac：参数iv长度错误");
        }

        if (keyAlg != null && (ALG_DES.equalsIgnoreCase(keyAlg) || ALG_SM4.equalsIgnoreCase(keyAlg))) {
            return ALG_DES.equalsIgnoreCase(keyAlg) ? generateDESMac(sourceData, macMode, iv) : generateSM4Mac(sourceData, macMode, iv);
        } else {
            throw new CSMPCryptoProcessorException("generateMac：parameter keyAlg is invalid");
        }
    }

    /**
     * 校验MAC
     * @param sourceData 数据原文
     * @param macMode 产生MAC的模式（可取值"ANSI9.9", "ANSI9.19", "CBC80PADDING", "CBC00PADDING", "CBCNOPADDING"）
     * @param iv CBC模块的初始向量（非CBC模式应填写null）
     * @param hexMac vefliyMac校验的MAC值（16进制表示）
     * @return 校验结果（true通过；false不通过）
     * @throws CSMPCryptoProcessorException
     */
    public boolean verifyMac(byte[] sourceData, String macMode, byte[] iv, String hexMac) throws CSMPCryptoProcessorException {
        try {
            String keyAlg = getDefaultKeyAlgorithm();
            return this.verifyMac(sourceData, macMode, iv, hexMac, keyAlg == null ? ALG_DES : keyAlg);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("verifyMac失败:" + e.getMessage(), e);
        }
    }

    /**
     * 校验MAC
     * @param sourceData 数据原文
     * @param macMode 产生MAC的模式
     * @param iv CBC模块的初始向量（非CBC模式应填写null）
     * @param hexMac vefliyMac校验的MAC值（16进制表示）
     * @param keyAlg 使用密钥算法
     * @return 校验结果（true通过；false不通过）
     * @throws CSMPCryptoProcessorException
     */
    public boolean verifyMac(byte[] sourceData, String macMode, byte[] iv, String hexMac, String keyAlg) throws CSMPCryptoProcessorException {
        if (hexMac == null) {
            throw new CSMPCryptoProcessorException("verifyMac：参数hexMac不能为空");
        }
        if (keyAlg == null || (!ALG_DES.equalsIgnoreCase(keyAlg) && !ALG_SM4.equalsIgnoreCase(keyAlg))) {
            throw new CSMPCryptoProcessorException("verifyMac：parameter keyAlg is invalid");
        }

        return ALG_DES.equalsIgnoreCase(keyAlg) ? verifyDESMac(sourceData, macMode, iv, hexMac) : verifySM4Mac(sourceData, macMode, iv, hexMac);
    }

    /**
     * 校验MAC（算法为DES）
     * @param sourceData 数据原文
     * @param macMode 产生MAC的模式
     * @param iv CBC模块的初始向量（非CBC模式应填写null）
     * @param hexMac vefliyMac校验的MAC值（16进制表示）
     * @return 校验结果（true通过；false不通过）
     * @throws CSMPCryptoProcessorException
     */
    private boolean verifyDESMac(byte[] sourceData, String macMode, byte[] iv, String hexMac) throws CSMPCryptoProcessorException {
        if (hexMac == null) {
            throw new CSMPCryptoProcessorException("verifyDESMac：参数hexMac不能为空");
        }

        try {
            return hexMac.equals(this.generateMac(sourceData, macMode, iv, ALG_DES));
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("verifyDESMac失败:" + e.getMessage(), e);
        }
    }

    /**
     * 从永久密钥文件中读取工作密钥解密返回明文字符串
     * @param type 工作密钥类型（以"_DES"或"_SM4"结尾，如"PIK_DES"、"MAK_SM4"）
     * @return 解密返回工作密钥明文
     * @throws CSMPCryptoProcessorException
     */
    private String getWorkkeyPainData(String type) throws CSMPCryptoProcessorException {
        if (type == null) {
            throw new CSMPCryptoProcessorException("getWorkkeyPainData：parameter keyType cannt be null");
        }

        try {
            String plain = null;

            if (type.endsWith("_DES")) {
                String zmk = this.readValue(keyFile, "ZMK_DES");
                if (zmk != null) {
                    // 解密加密ZMK的保护口令缓存
                    byte[] password = DESede.decrypt(HexUtil.hex2binary(zmk), CryptUtil.digest(CSMPCryptoProcessor.password.getBytes(), "MD5"), "DESede/ECB/NoPadding", null);
                    plain = HexUtil.binary2hex(DESede.decrypt(HexUtil.hex2binary(this.readValue(keyFile, type)), password, "DESede/ECB/NoPadding", null));
                } else {
                    plain = HexUtil.binary2hex(DESede.decrypt(HexUtil.hex2binary(this.readValue(keyFile, type)), CryptUtil.digest(CSMPCryptoProcessor.password.getBytes(), "MD5"), "DESede/ECB/NoPadding", null));
                }
            } else if (type.endsWith("_SM4")) {
                String zmk = this.readValue(keyFile, "ZMK_SM4");
                if (zmk != null) {
                    // 解密加密ZMK的保护口令缓存
                    byte[] password = DESede.decrypt(HexUtil.hex2binary(zmk), CryptUtil.digest(CSMPCryptoProcessor.password.getBytes(), "MD5"), "DESede/ECB/NoPadding", null);
                    plain = HexUtil.binary2hex(SM4.decrypt(HexUtil.hex2binary(this.readValue(keyFile, type)), password, "SM4/ECB/NOPadding", null));
                } else {
                    plain = HexUtil.binary2hex(DESede.decrypt(HexUtil.hex2binary(this.readValue(keyFile, type)), CryptUtil.digest(CSMPCryptoProcessor.password.getBytes(), "MD5"), "DESede/ECB/NoPadding", null));
                }
            } else {
                throw new CSMPCryptoProcessorException("getWorkkeyPainData：parameter keyType is invalid");
            }
            return plain;
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("从文件" + keyFile + "获取" + type + "失败:" + e.getMessage(), e);
        }
    }

    /**
     * 读取默认密钥算法
     * @return 算法名称
     * @throws CSMPCryptoProcessorException
     */
    private String getDefaultKeyAlgorithm() throws CSMPCryptoProcessorException {
        String keyAlg = null;
        try {
            keyAlg = this.readValue(keyFile, "ALG_KEY");
            if (keyAlg != null && !ALG_DES.equalsIgnoreCase(keyAlg) && !ALG_SM4.equalsIgnoreCase(keyAlg)) {
                throw new CSMPCryptoProcessorException("ALG_KEY键值无效，必须为DES或SM4");
            }

            return keyAlg;
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("从文件" + keyFile + "获取默认密钥算法失败:" + e.getMessage(), e);
        }
    }

    /**
     * 读取属性文件
     * @param file 属性文件
     * @param key 属性名称
     * @return 属性值
     * @throws CSMPCryptoProcessorException
     */
    private String readValue(String file, String key) throws CSMPCryptoProcessorException {
        Properties prop = new Properties();
        InputStream in = null;
        InputStream bis = null;
        try {
            in = new FileInputStream(file);
            bis = new BufferedInputStream(in);
            prop.load(bis);
            return prop.getProperty(key);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("从" + file + "中读取" + key + "失败", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) { }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) { }
            }
        }
    }

    /**
     * 在属性文件中写入属性
     * @param key 属性名
     * @param value 属性值
     * @param descrption 描述信息
     * @throws CSMPCryptoProcessorException
     */
    private void writeProperties(String key, String value, String descrption) throws CSMPCryptoProcessorException {
        Properties prop = new Properties();
        InputStream in = null;
        OutputStream out = null;

        try {
            if (keyFile.lastIndexOf(File.separator) > 0) {
                String dirs = keyFile.substring(0, keyFile.lastIndexOf(File.separator));
                File dirfile = new File(dirs);

                if (!dirfile.exists() && !dirfile.isDirectory()) {
                    dirfile.mkdirs();
                }
            }

            File file = new File(keyFile);
            if (!file.exists()) {
                file.createNewFile();
            }

            in = new FileInputStream(file);
            prop.load(in);
            out = new FileOutputStream(file);
            prop.setProperty(key, value);
            prop.store(out, descrption);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("往" + keyFile + "写入" + key + "=" + value + "失败", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 构造DES模式PINBLOCK
     * @param pin PIN明文
     * @param account 账号信息
     * @return PINBLOCK（未加密）
     * @throws CSMPCryptoProcessorException
     */
    private String generatePinblock(String pin, String account) throws CSMPCryptoProcessorException {
        if (pin == null || pin.length() < 4 || pin.length() > 12 || !digitCheck(pin)) {
            throw new CSMPCryptoProcessorException("无效PIN码:" + pin);
        }

        if (account == null) {
            account = "0000000000000";
        } else if (account.length() < 13 || account.length() > 19 || !digitCheck(account)) {
            throw new CSMPCryptoProcessorException("无效账号:" + account);
        }

        try {
            return this.merge("0" + "0123456789ABCDEF".charAt(pin.length()) + pin + "FFFFFFFFFFFFFFFF".substring(0, 14 - pin.length()),
                    "0000" + account.substring(account.length() - 13, account.length() - 1));
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("生成PINBLOCK失败", e);
        }
    }

    /**
     * 构造SM4模式PINBLOCK
     * @param pin PIN明文
     * @param account 账号信息
     * @return PINBLOCK（未加密）
     * @throws CSMPCryptoProcessorException
     */
    private String generateSM4Pinblock(String pin, String account) throws CSMPCryptoProcessorException {
        if (pin == null || pin.length() < 4 || pin.length() > 12 || !digitCheck(pin)) {
            throw new CSMPCryptoProcessorException("无效PIN码:" + pin);
        }

        if (account == null) {
            account = "0000000000000";
        } else if (account.length() < 13 || account.length() > 19 || !digitCheck(account)) {
            throw new CSMPCryptoProcessorException("无效账号:" + account);
        }

        try {
            return this.merge("0" + "0123456789ABCDEF".charAt(pin.length()) + pin + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF".substring(0, 30 - pin.length()),
                    "00000000000000000000" + account.substring(account.length() - 13, account.length() - 1));
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("生成PINBLOCK失败", e);
        }
    }

    /**
     * 构造3DES模式长PINBLOCK
     * @param pin PIN明文
     * @param account 账号信息
     * @return 长PINBLOCK（未加密）
     * @throws CSMPCryptoProcessorException
     */
    private String generate3DesLongpinblock(String pin, String account) throws CSMPCryptoProcessorException {
        if (pin == null || pin.length() < 6 || pin.length() > 20) {
            throw new CSMPCryptoProcessorException("LONG PIN须为6~20位可见字符:" +pin);
        }

        if (account == null) {
            account = "0000000000000";
        } else if (account.length() < 13 || account.length() > 19 || !digitCheck(account)) {
            throw new CSMPCryptoProcessorException("无效账号:" + account);
        }

        try {
            String hexStr;

            if (pin.length() >= 10) {
                hexStr = pin.length() + "" + pin;
            } else {
                hexStr = "0" + pin.length() + "" + pin;
            }

            return this.merge(HexUtil.binary2hex(hexStr.getBytes()) +
                        "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF".substring(0, (24 - hexStr.length()) * 2),
                    "000000000000000000000000000000000000" + account.substring(account.length() - 13, account.length() - 1));

        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("生成PINBLOCK失败", e);
        }
    }

    /**
     * 解析PINBLOCK
     * @param block 解密后的PINBLOCK
     * @param account 账户信息
     * @return PIN明文
     * @throws CSMPCryptoProcessorException
     */
    private String parsePinblock(String block, String account) throws CSMPCryptoProcessorException {
        if (block == null || block.length() != 16 || !hexCheck(block)) {
            throw new CSMPCryptoProcessorException("无效PINBLOCK(" + block + ")");
        }

        if (account == null) {
            account = "0000000000000";
        } else if (account.length() < 13 || account.length() > 19 || ! digitCheck(account)) {
            throw new CSMPCryptoProcessorException("无效账号(" + account + ")");
        }

        try {
            String pinBlock = this.merge(block, "0000" + account.substring(account.length() - 13, account.length() - 1));
            if (pinBlock.charAt(0) != '0') {
                throw new CSMPCryptoProcessorException("PINBLOCK(" + pinBlock.toUpperCase() + ")的第一个字符不是数字0");
            }

            int pinLength = "0123456789ABCDE".indexOf(pinBlock.toUpperCase().substring(1, 2));
            if (pinLength < 0) {
                throw new CSMPCryptoProcessorException("PINBLOCK(" + pinBlock.toUpperCase() + ")的第二个字符不是0~E");
            }

            pinLength += 2;
            for (int i = pinLength; i < 16; i++) {
                if (pinBlock.toUpperCase().charAt(i) != 'F') {
                    throw new CSMPCryptoProcessorException("PINBLOCK(" + pinBlock.toUpperCase() + ")的第" + i + "填充字符不是F");
                }
            }
            return pinBlock.substring(2, pinLength);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("解析校验PINBLOCK:失败", e);
        }
    }

    /**
     * 解析SM4模式PINBLOCK
     * @param block 解密后的PINBLOCK
     * @param account 账户信息
     * @return PIN明文
     * @throws CSMPCryptoProcessorException
     */
    private String parseSM4Pinblock(String block, String account) throws CSMPCryptoProcessorException {
        if (block == null || block.length() != 32 || !hexCheck(block)) {
            throw new CSMPCryptoProcessorException("无效PINBLOCK(" + block + ")");
        }

        if (account == null) {
            account = "0000000000000";
        } else if (account.length() < 13 || account.length() > 19 || ! digitCheck(account)) {
            throw new CSMPCryptoProcessorException("无效账号(" + account + ")");
        }

        try {
            String pinBlock = this.merge(block, "00000000000000000000" + account.substring(account.length() - 13, account.length() - 1));
            if (pinBlock.charAt(0) != '0') {
                throw new CSMPCryptoProcessorException("PINBLOCK(" + pinBlock.toUpperCase() + ")的第一个字符不是数字0");
            }

            int pinLength = "0123456789ABCDE".indexOf(pinBlock.toUpperCase().substring(1, 2));
            if (pinLength < 0) {
                throw new CSMPCryptoProcessorException("PINBLOCK(" + pinBlock.toUpperCase() + ")的第二个字符不是0~E");
            }

            pinLength += 2;
            for (int i = pinLength; i < 32; i++) {
                if (pinBlock.toUpperCase().charAt(i) != 'F') {
                    throw new CSMPCryptoProcessorException("PINBLOCK(" + pinBlock.toUpperCase() + ")的第" + i + "填充字符不是F");
                }
            }
            return pinBlock.substring(2, pinLength);
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("解析校验PINBLOCK:失败", e);
        }
    }

    /**
     * 解析3DES模式长PINBLOCK
     * @param longBlock 解密后的长PINBLOCK
     * @param account 账户信息
     * @return PIN明文
     * @throws CSMPCryptoProcessorException
     */
    private String parse3DesLongpinblock(String longBlock, String account) throws CSMPCryptoProcessorException {
        if (longBlock == null || longBlock.length() != 48 || !hexCheck(longBlock)) {
            throw new CSMPCryptoProcessorException("无效LONGPINBLOCK(" + longBlock + ")");
        }

        if (account == null) {
            account = "0000000000000";
        } else if (account.length() < 13 || account.length() > 19 || ! digitCheck(account)) {
            throw new CSMPCryptoProcessorException("无效账号(" + account + ")");
        }

        String pinBlock = null;
        try {
            pinBlock = this.merge(longBlock, "000000000000000000000000000000000000" + account.substring(account.length() - 13, account.length() - 1));

            int pinLength = Integer.valueOf(new String(HexUtil.hex2binary(pinBlock.substring(0, 4)))).intValue() * 2 + 4;
            String pin = pinBlock.substring(4, pinLength);

            for (int i = pinLength; i < 48; i++) {
                if (pinBlock.toUpperCase().charAt(i) != 'F') {
                    throw new CSMPCryptoProcessorException("LONGPINBLOCK(" + pinBlock.toUpperCase() + ")的第" + i + "填充字符不是F");
                }
            }
            return new String(HexUtil.hex2binary(pin));
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("解析校验3DES LONGPINBLOCK:" + longBlock + "失败", e);
        }
    }

    /**
     * 检查字符串是否全部为数字字符
     * @param srcTxt 待检查文本
     * @return 校验结果
     */
    private boolean digitCheck(String srcTxt) {
        if (srcTxt == null) {
            return false;
        }

        srcTxt = srcTxt.toLowerCase();
        for (int i = 0; i < srcTxt.length(); i++) {
            if (srcTxt.charAt(i) < '0' || srcTxt.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查字符串是否全部为十六进制数字字符
     * @param srcTxt 待检查文本
     * @return 校验结果
     */
    private boolean hexCheck(String srcTxt) {
        if (srcTxt == null) {
            return false;
        }

        srcTxt = srcTxt.toUpperCase();
        for (int i = 0; i < srcTxt.length(); i++) {
            if ("0123456789ABCDEF".indexOf(srcTxt.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 产生DES模式MAC
     * @param sourceData 数据原文
     * @param macMode 产生MAC的模式
     * @param iv CBC模块的初始向量
     * @return MAC
     * @throws CSMPCryptoProcessorException
     */
    private String generateDESMac(byte[] sourceData, String macMode, byte[] iv) throws CSMPCryptoProcessorException {
        HashMap<String, Integer> macModeKeysMapping = new HashMap<String, Integer>();
        macModeKeysMapping.put(MAC_ANSI99, 1);
        macModeKeysMapping.put(MAC_ANSI919, 2);
        macModeKeysMapping.put(MAC_CBC80PADDING, 3);
        macModeKeysMapping.put(MAC_CBC00PADDING, 4);
        macModeKeysMapping.put(MAC_CBCNOPADDING, 5);

        if (sourceData == null) {
            throw new CSMPCryptoProcessorException("generateDESMac：参数sourceData不能为空");
        } else if (macModeKeysMapping.get(macMode) == null) {
            throw new CSMPCryptoProcessorException("generateDESMac：参数macMode无效");
        } else if (iv != null && iv.length != 8) {
            throw new CSMPCryptoProcessorException("generateDESMac：参数iv长度错误");
        }

        ByteArrayOutputStream out = null;
        try {
            String macResult = null;
            if (iv == null) {
                iv = HexUtil.hex2binary("0000000000000000");
            }

            switch (macModeKeysMapping.get(macMode)) {
                case 1: {
                    if (desMakPlainData == null) {
                        desMakPlainData = getWorkkeyPainData("MAK_DES");
                    }

                    out = new ByteArrayOutputStream();
                    out.write(sourceData);
                    int blocks = out.size() % 8;
                    if (blocks > 0) {
                        for (int i = 0; i < 8 - blocks; i++) {
                            out.write('\u0000');
                        }
                    }

                    byte[] endBuffer = DESede.encrypt(out.toByteArray(), HexUtil.hex2binary(desMakPlainData), "DESede/CBC/NoPadding", iv);
                    byte[] cipherData = new byte[8];
                    System.arraycopy(endBuffer, endBuffer.length - 8, cipherData, 0, 8);

                    macResult = new String(HexUtil.binary2hex(cipherData));
                    break;
                }
                case 2: {
                    out = new ByteArrayOutputStream();
                    out.write(sourceData);
                    int blocks = out.size() % 8;
                    if (blocks > 0) {
                        for (int i = 0; i < 8 - blocks; i++) {
                            out.write('\u0000');
                        }
                    }

                    if (desMakPlainData == null) {
                        desMakPlainData = getWorkkeyPainData("MAK_DES");
                    }
                    byte[] makPlaincData = HexUtil.hex2binary(desMakPlainData);
                    byte[] key24Byte = new byte[24];
                    if (makPlaincData.length == 8) {
                        System.arraycopy(makPlaincData, 0, key24Byte, 0, 8);
                        System.arraycopy(makPlaincData, 0, key24Byte, 8, 8);
                        System.arraycopy(makPlaincData, 0, key24Byte, 16, 8);
                    } else if (makPlaincData.length == 16) {
                        System.arraycopy(makPlaincData, 0, key24Byte, 0, 16);
                        System.arraycopy(makPlaincData, 0, key24Byte, 16, 8);
                    } else if (makPlaincData.length == 24) {
                        System.arraycopy(makPlaincData, 0, key24Byte, 0, 24);
                    } else {
                        throw new CSMPCryptoProcessorException("generateMac：ANSI9.19模式MAK密钥长度须为24字节");
                    }

                    byte[] endKey = new byte[8];
                    System.arraycopy(key24Byte, 0, endKey, 0, 8);
                    byte[] endBuffer = out.toByteArray();
                    byte enCrypResult[] = DESede.encrypt(endBuffer, endKey, "DESede/CBC/NoPadding", iv);

                    System.arraycopy(key24Byte, 8, endKey, 0, 8);
                    byte[] cipherData = new byte[8];
                    System.arraycopy(enCrypResult, enCrypResult.length - 8, cipherData, 0, 8);

                    enCrypResult = DESede.decrypt(cipherData, endKey, "DESede/ECB/NoPadding", null);
                    System.arraycopy(key24Byte, 16, endKey, 0, 8);
                    enCrypResult = DESede.encrypt(enCrypResult, endKey, "DESede/ECB/NoPadding", null);

                    macResult = HexUtil.binary2hex(enCrypResult);

                    break;
                }
                case 3:
                case 4:
                case 5: {
                    if (desMakPlainData == null) {
                        desMakPlainData = getWorkkeyPainData("MAK_DES");
                    }

                    // CBC80PADDING先补0x80再补0x00，CBC00PADDING补0x00，CBCNOPADDING不填充（须为8字节的整数倍）
                    out = new ByteArrayOutputStream();
                    out.write(sourceData);
                    if (macModeKeysMapping.get(macMode) == 3) {
                        out.write(0x80);
                    }
                    while (macModeKeysMapping.get(macMode) != 5 && out.size() % 8 > 0) {
                        out.write(0x00);
                    }

                    byte[] endBuffer = DESede.encrypt(out.toByteArray(), HexUtil.hex2binary(desMakPlainData), "DESede/CBC/NoPadding", iv);
                    byte[] cipherData = new byte[8];
                    System.arraycopy(endBuffer, endBuffer.length - 8, cipherData, 0, 8);
                    macResult = HexUtil.binary2hex(cipherData);
                    break;
                }
                default: {
                    throw new CSMPCryptoProcessorException("generateMac：参数macMode无效");
                }
            }

            return macResult;
        } catch (Exception e) {
            throw new CSMPCryptoProcessorException("generateMac调用失败", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private String generateSM4Mac(byte[] sourceData, String macMode, byte[] iv) throws CSMPCryptoProcessorException {
        return null;
    }

    private boolean verifySM4Mac(byte[] sourceData, String macMode, byte[] iv, String hexMac) throws CSMPCryptoProcessorException {
        return false;
    }

    public static void main(String[] args) throws Exception {
        CSMPCryptoProcessor cipherProcessor = new CSMPCryptoProcessor();

        String msg = "";
        msg += "-----功能菜单-----\n";
        msg += "1.合并ZMK密钥分量\n";
        msg += "2.合并PIK密钥分量\n";
        msg += "3.合并MAK密钥分量\n";
        msg += "4.导入PIK密钥密文\n";
        msg += "5.导入MAK密钥密文\n";
        msg += "6.设置密钥文件和口令\n";
        msg += "0.退出\n";

        System.out.println(msg);

        String opt;
        Scanner console = new Scanner(System.in);
        while (true) {
            System.out.print(">>" + "请选择功能：");
            opt = console.nextLine();

            int key;
            try {
                key = Integer.valueOf(opt);
            } catch (Exception e) {
                continue;
            }
            switch (key) {
                // 合并ZMK分量
                case 1: {
                    System.out.print(">>" + "选择密钥算法（1.3DES 2.SM4）：");
                    opt = console.nextLine();

                    System.out.print(">>" + "输入ZMK分量1：");
                    String zmk1 = console.nextLine();
                    System.out.print(">>" + "输入ZMK分量2：");
                    String zmk2 = console.nextLine();

                    try {
                        if ("1".equalsIgnoreCase(opt)) {
                            cipherProcessor.importPlainKey("ZMK_DES", zmk1, zmk2, null);
                        } else if ("2".equalsIgnoreCase(opt)) {
                            cipherProcessor.importPlainKey("ZMK_SM4", zmk1, zmk2, null);
                        } else {
                            throw new Exception("选择的密钥算法无效");
                        }
                        System.out.println(">>合并ZMK成功，密钥文件路径：" + cipherProcessor.getKeyFile());
                    } catch (Exception e) {
                        System.out.println(">>合并ZMK失败，错误信息：" + e.getMessage());
                    }

                    break;
                }

                // 合并PIK分量
                case 2: {
                    System.out.print(">>" + "选择密钥算法（1.3DES 2.SM4）：");
                    opt = console.nextLine();

                    System.out.print(">>" + "输入PIK分量1：");
                    String pik1 = console.nextLine();
                    System.out.print(">>" + "输入PIK分量2：");
                    String pik2 = console.nextLine();

                    try {
                        if ("1".equalsIgnoreCase(opt)) {
                            cipherProcessor.importPlainKey("PIK_DES", pik1, pik2, null);
                        } else if ("2".equalsIgnoreCase(opt)) {
                            cipherProcessor.importPlainKey("PIK_SM4", pik1, pik2, null);
                        } else {
                            throw new Exception("选择的密钥算法无效");
                        }
                        System.out.println(">>合并PIK成功，密钥文件路径：" + cipherProcessor.getKeyFile());
                    } catch (Exception e) {
                        System.out.println(">>合并PIK失败，错误信息：" + e.getMessage());
                    }

                    break;
                }

                // 合并MAK分量
                case 3: {
                    System.out.print(">>" + "选择密钥算法（1.3DES 2.SM4）：");
                    opt = console.nextLine();

                    System.out.print(">>" + "输入MAK分量1：");
                    String mak1 = console.nextLine();
                    System.out.print(">>" + "输入MAK分量2：");
                    String mak2 = console.nextLine();

                    try {
                        if ("1".equalsIgnoreCase(opt)) {
                            cipherProcessor.importPlainKey("MAK_DES", mak1, mak2, null);
                        } else if ("2".equalsIgnoreCase(opt)) {
                            cipherProcessor.importPlainKey("MAK_SM4", mak1, mak2, null);
                        } else {
                            throw new Exception("选择的密钥算法无效");
                        }
                        System.out.println(">>合并MAK成功，密钥文件路径：" + cipherProcessor.getKeyFile());
                    } catch (Exception e) {
                        System.out.println(">>合并MAK失败，错误信息：" + e.getMessage());
                    }

                    break;
                }

                // 导入PIK密钥密文
                case 4: {
                    System.out.print(">>" + "选择密钥算法（1.3DES 2.SM4）：");
                    opt = console.nextLine();

                    System.out.print(">>" + "输入PIK密文：");
                    String pikCiperKey = console.nextLine();
                    System.out.print(">>" + "输入PIK校验值：");
                    String pikDESValue = console.nextLine();

                    try {
                        if ("1".equalsIgnoreCase(opt)) {
                            cipherProcessor.importEncryptedKey("PIK_DES", pikCiperKey, pikDESValue, null);
                        } else if ("2".equalsIgnoreCase(opt)) {
                            cipherProcessor.importEncryptedKey("PIK_SM4", pikCiperKey, pikDESValue, null);
                        } else {
                            throw new Exception("选择的密钥算法无效");
                        }
                        System.out.println(">>导入PIK成功，密钥文件路径：" + cipherProcessor.getKeyFile());
                    } catch (Exception e) {
                        System.out.println(">>导入PIK失败，错误信息：" + e.getMessage());
                    }

                    break;
                }

                // 导入MAK密钥密文
                case 5: {
                    System.out.print(">>" + "选择密钥算法（1.3DES 2.SM4）：");
                    opt = console.nextLine();

                    System.out.print(">>" + "输入MAK密文：");
                    String makCiperKey = console.nextLine();
                    System.out.print(">>" + "输入MAK校验值：");
                    String makDesValue = console.nextLine();

                    try {
                        if ("1".equalsIgnoreCase(opt)) {
                            cipherProcessor.importEncryptedKey("MAK_DES", makCiperKey, makDesValue, null);
                        } else if ("2".equalsIgnoreCase(opt)) {
                            cipherProcessor.importEncryptedKey("MAK_SM4", makCiperKey, makDesValue, null);
                        } else {
                            throw new Exception("选择的密钥算法无效");
                        }
                        System.out.println(">>导入MAK成功，密钥文件路径：" + cipherProcessor.getKeyFile());
                    } catch (Exception e) {
                        System.out.println(">>导入MAK失败，错误信息：" + e.getMessage());
                    }

                    break;
                }

                // 设置密钥文件和密码
                case 6: {
                    System.out.print(">>" + "请设置密钥存储文件：");
                    String keyFile = console.nextLine();
                    System.out.print(">>" + "请设置密钥加密口令：");
                    String password = console.nextLine();
                    System.out.print(">>" + "请确认密钥加密口令：");
                    String check = console.nextLine();

                    if (password == null) {
                        System.out.print(">>" + "错误：密钥加密口令为空");
                    } else if (!password.equals(check)) {
                        System.out.print(">>" + "错误：密钥加密口令两次输入不一致");
                        break;
                    }
                    if (keyFile != null && !"".equals(keyFile)) {
                        cipherProcessor.setKeyFile(keyFile);
                    }
                    if (password != null && !"".equals(password)) {
                        cipherProcessor.setPassword(password);
                    }
                    System.out.println(">>密钥存储文件为:" + cipherProcessor.getKeyFile());
                    System.out.println(">>密钥加密口令为:" + cipherProcessor.getPassword());
                    break;
                }
                // 退出
                case 0: {
                    System.exit(0);
                }
            }
        }
    }
}
