/*
 * Supplies the steps of an encrypted request. randKey makes a random key, aesEncrypt encrypts the
 * data under it and returns Base64, and encryptByPublicKey RSA-encrypts the key's bytes with the
 * embedded public key, for encryptBASE64 to turn into text. HpManager undoes these in reverse: it
 * RSA-decrypts the hpinit form field into the key string, then AES-decrypts hpdata with it.
 */
package com.hp.hpwork.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request encryption: the data goes AES-encrypted with a fresh key, and that key goes
 * RSA-encrypted with the hpmanager server's public key.
 */
public class coder {
    // hpmanager 服务端的 RSA 公钥 (Base64, X.509)
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmlO2JJE1C+TuNccx4hxoa9PAlFmMPiW1Q0pOZRDC1sibUKCBLw7214WTYNl4i0orTqGxlZwtu/qzf6yMzL+ghx16uaADS5l0c8u10Unw3S0WCUPGjZeTKrQ/8Eh/NSx2CvF+WNI3ohLgvwBdLEJu4befn5KhWKp0oW8nY5kMhnCiBo6eJCzSCoaiIs8henFPaX88stHhCqssSdxE75fkVejAnuAhLfCV6c9uEfTSnOlM9uwlj7RCb3Y6NRewhpS+csfY2SCUH5h6OUegAAiOI8Eska7oWYDF5idlB5ZZ7sVWzm/r6UxzV6gCSm+6ekBYoZYW4FX5bHiJgpLf12pmrwIDAQAB";
    /**
     * There are 62 characters, each picked uniformly. A 16-character key therefore carries about
     * 16 × 5.95 ≈ 95 bits of randomness, even though AES receives it as 16 bytes.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * A fresh random 16-character AES key.
     */
    public static String randKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        // Sixteen ASCII characters give exactly 16 UTF-8 bytes, the length of an AES-128 key.
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    public static String aesEncrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long;
        // any other length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return encryptBASE64(cipher.doFinal(data.getBytes("UTF-8")));
    }

    public static String get_publickey() {
        return PUBLIC_KEY;
    }

    /**
     * Decodes the Base64 X.509 public key, then encrypts with PKCS#1 v1.5 padding. That padding
     * limits the input to 11 bytes less than the key's modulus size, which is ample for a 16-byte
     * AES key.
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * NO_WRAP keeps the output on one line with no trailing newline, so it can go into a form
     * field as is.
     */
    public static String encryptBASE64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
