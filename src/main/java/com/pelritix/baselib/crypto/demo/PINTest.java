/*
 * Runs both sides of an exchange in one program. A 24-byte Triple DES key is derived from SHA-1 of
 * token plus operator ID. It encrypts a 40-byte block holding a 16-byte random value and a random
 * 24-byte session key. The session key then encrypts SHA-1 of new PIN plus operator ID, followed
 * by SHA-1 of that hash as a check value. The receiving side re-derives the first key, decrypts to
 * recover the session key, decrypts the PIN block and compares the check value.
 */
package com.pelritix.baselib.crypto.demo;

import com.pelritix.baselib.crypto.algorithm.DESede;
import com.pelritix.baselib.crypto.util.BytesUtil;
import com.pelritix.baselib.crypto.util.CryptUtil;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 数字密码客户验证信息格式的Demo
 */
public class PINTest {

    public static void main(String[] args)throws Exception {
        //业务员工号
        String operationId = "100000000000000001";
        String token = "5201314#w";

        String keystr = token + operationId;
        //取密钥核心内容
        byte[] keymd5 = CryptUtil.digest(keystr.getBytes(), "SHA1");

        //计算加密密钥
        byte[] key = new byte[24];
        // SHA-1 gives 20 bytes. Bytes 0–15 and then bytes 0–7 again fill 24 bytes, so the third
        // 8-byte part equals the first: the K1|K2|K1 layout.
        System.arraycopy(keymd5, 0, key, 0, 16);
        System.arraycopy(keymd5, 0, key, 16, 8);

        //随机的加密密钥
        byte[] PINKey = new byte[24];
        // getInstance throws if the SUN provider or the SHA1PRNG algorithm is unavailable, ending
        // main with that exception.
        SecureRandom rng = SecureRandom.getInstance("SHA1PRNG", "SUN");
        rng.nextBytes(PINKey);
        System.out.println("加密前的计算的加密密钥:" + BytesUtil.binary2hex(PINKey));

        //生成加密的认证数据
        //算法：随机数+随机的加密密钥，用key加密，得到验证数据
        byte[] plainRandom = "1234567890123456".getBytes();

        //待加密块
        byte[] srcData = new byte[40];
        // 16 + 24 = 40 bytes, five 8-byte Triple DES blocks; whether any padding is added depends
        // on DESede.encrypt.
        System.arraycopy(plainRandom, 0, srcData, 0, 16);
        System.arraycopy(PINKey, 0, srcData, 16, 24);
        byte[] data = DESede.encrypt(srcData, key);
        String authData = BytesUtil.binary2hex(data);
        System.out.println("加密前的随机数:" + new String(plainRandom));
        System.out.println("旧PIN码计算得到的认证数据:" + authData);


        //////////////////////////////// 生成新的PIN码数据块
        String newPin = "dfwefasdf";
        keymd5 = CryptUtil.digest((newPin + operationId).getBytes(), "SHA1");
        // The check value is 20 bytes, so hash plus check fill 20 + 20 = 40 bytes.
        byte[] checkCRC = CryptUtil.digest(keymd5, "SHA1");

        //待加密块
        srcData = new byte[40];
        System.arraycopy(keymd5, 0, srcData, 0, 20);
        System.arraycopy(checkCRC, 0, srcData, 20, 20);
        byte[] dst = DESede.encrypt(srcData, PINKey);
        String ciphertext = BytesUtil.binary2hex(dst);

        System.out.println("加密前计算的新PIN码和盐的哈希值:" + BytesUtil.binary2hex(keymd5));


        /////////////////////////////// 解密协议包
        //算法：随机数+随机的加密密钥，用key加密，得到验证数据

        //待解密块
        // 可以在屏幕中看到这些值
        keystr = token + operationId;
        //取密钥核心内容
        keymd5 = CryptUtil.digest(keystr.getBytes(), "SHA1");

        //计算加密密钥
        key = new byte[24];
        System.arraycopy(keymd5, 0, key, 0, 16);
        System.arraycopy(keymd5, 0, key, 16, 8);

        dst = BytesUtil.hex2binary(authData);
        data = DESede.decrypt(dst, key);

        byte[] random = new byte[16];
        byte[] getPINKey = new byte[24];
        // Both copies assume the decrypted data has at least 40 bytes; a shorter result makes
        // arraycopy throw.
        System.arraycopy(data, 0, random, 0, 16);
        System.arraycopy(data, 16, getPINKey, 0, 24);

        System.out.println("解密后得到的随机数:" + new String(random));
        System.out.println("解密后得到的加密密钥:" + BytesUtil.binary2hex(getPINKey));


        ////////////////////////////////// 解密新的PIN码数据块

        dst = BytesUtil.hex2binary(ciphertext);
        data = DESede.decrypt(dst, getPINKey);

        byte[] pinhash = new byte[20];
        byte[] checkCRCB = new byte[20];
        System.arraycopy(data, 0, pinhash, 0, 20);
        System.arraycopy(data, 20, checkCRCB, 0, 20);
        System.out.println("解密后得到的新PIN码和盐的哈希值:" + BytesUtil.binary2hex(pinhash));
        System.out.println("解密后得到的新PIN码和盐的哈希值的校验值:" + BytesUtil.binary2hex(checkCRCB));
        checkCRC = CryptUtil.digest(pinhash, "SHA1");
        // On a mismatch nothing is printed and main simply ends.
        if (Arrays.equals(checkCRCB, checkCRC)) {
            System.out.println("校验值验证通过");
        }
    }
}
