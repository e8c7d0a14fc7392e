/*
 * Encrypts a UTF-8 string with AES, using the password's UTF-8 bytes directly as the key, and can
 * return the ciphertext as Base64 text. encryptBase64 passes its arguments to encrypt, which gets
 * a new Cipher from createCipher on every call, so calls share no cipher state.
 */
package com.dorrafen.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具
 */
public final class Aes {

    /**
     * aes加密字符串并转base64格式
     * 
     * @param password
     * @param content
     * @return 已经转base64格式的加密内容
     */
    public static String encryptBase64(String password, String content) {
        // Base64.DEFAULT inserts line breaks into long output, so a long ciphertext comes back as
        // several lines of text.
        return Base64.encodeToString(encrypt(password, content), Base64.DEFAULT);
    }

    /**
     * 获得cipher
     * 
     * @param password
     * @param charSet
     * @param algorithm
     * @param mode
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    private static Cipher createCipher(String password, String charSet, String algorithm, int mode)
                                                                                                   throws UnsupportedEncodingException,
                                                                                                   InvalidKeyException,
                                                                                                   NoSuchAlgorithmException,
                                                                                                   NoSuchPaddingException {
        // The key is the raw password bytes in the given charset, so AES accepts it only when that
        // byte count is 16, 24 or 32. For example, an 8-character ASCII password gives 8 bytes,
        // and init throws InvalidKeyException.
        SecretKeySpec key = new SecretKeySpec(password.getBytes(charSet), algorithm);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, key);
        return cipher;
    }

    /**
     * 加密内容
     * 
     * @param password
     * @param content
     * @return 加密后的内容（字节数组），失败时为null
     */
    public static byte[] encrypt(String password, String content) {
        byte[] encrypted = null;
        try {
            // Any exception from the key length, the provider or the charset is caught below. It
            // is printed, and the result stays at its initial null.
            Cipher cipher = createCipher(password, "utf-8", "AES", Cipher.ENCRYPT_MODE);
            encrypted = cipher.doFinal(content.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

}
