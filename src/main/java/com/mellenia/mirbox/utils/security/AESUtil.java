/*
 * Encrypts text or bytes with AES in ECB mode with PKCS5 padding. It returns the ciphertext
 * encoded by MD5Util.toHexString, or null on failure.
 */
package com.mellenia.mirbox.utils.security;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String encrypt(final String value,String key) {
        return encrypt(value.getBytes(StandardCharsets.UTF_8),key);
    }
    public static String encrypt(byte[] buf,String key) {
        try {
            // The key's UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or 32
            // bytes long. Any other length makes init throw InvalidKeyException, which is caught
            // and yields null.
            final SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8),"AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,secretKey);
            return MD5Util.toHexString(cipher.doFinal(buf));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
