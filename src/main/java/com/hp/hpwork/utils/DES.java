/*
 * Symmetric DES in ECB mode with PKCS5 padding. encryptDES turns UTF-8 text into one-line Base64
 * cipher text, and decryptDES reverses it, given the same key. The tests use it with key 12345678
 * on the values kept in the config preferences.
 */
package com.hp.hpwork.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES with an 8-character key; the cipher text travels as Base64.
 */
public class DES {

    public static String encryptDES(String encryptString, String encryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes("UTF-8"), "DES"));
        return Base64.encodeToString(cipher.doFinal(encryptString.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decryptDES(String decryptString, String decryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey.getBytes("UTF-8"), "DES"));
        return new String(cipher.doFinal(Base64.decode(decryptString, Base64.NO_WRAP)), "UTF-8");
    }
}
