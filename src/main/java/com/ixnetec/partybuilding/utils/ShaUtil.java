package com.ixnetec.partybuilding.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShaUtil {
    //Создание экземпляра класса MessageDigest
    private static byte[] getHash(String hash) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //Сброс текущего состояния MessageDigest в исходное
        messageDigest.reset();
        return messageDigest.digest(hash.getBytes());

    }

    /**
     * Используем BigInteger, чтобы преобразовать массив байтов в
     * шестнадцатеричное представление и устанавливаем минимальную длину строки
     *
     * @param hash
     * @return
     */
    public static String bin2hex(String hash) {
        byte[] hashs = getHash(hash);
        // The signum 1 reads the bytes as unsigned. Padding to 64 digits (32 bytes * 2) keeps the
        // leading zeros that BigInteger drops.
        return String.format("%0" + (hashs.length * 2) + "X", new BigInteger(1, hashs)).toLowerCase();
    }

}
