/*
 * Encrypts and decrypts strings with AES, carrying the ciphertext as single-line Base64 text, and
 * hashes strings to lowercase hex SHA-256. encrypt and decrypt undo each other only when given the
 * same key string, because each builds its key from that string's bytes. Every checked failure is
 * rethrown as a RuntimeException.
 */
package com.sylabex.app.sekilaslyric.crypt;

import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FTAes {
    public static String encrypt(String message, String key){
        byte[] raw = null;
        try {
            // The key string's bytes become the AES key directly. Their length must be a valid AES
            // key size (16, 24 or 32 bytes), or init throws and the error surfaces as a
            // RuntimeException.
            Key aesKey = new SecretKeySpec(key.getBytes(),"AES");
            Cipher cipher  = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // encrypt the text
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            raw = cipher.doFinal(message.getBytes());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // NO_WRAP keeps the output on one line, which matches the flag decrypt uses to read it
        // back.
        return new String(Base64.encode(raw, Base64.NO_WRAP));
    }

    public static String decrypt(String encryptedMessage, String key){
        String decryptedMessage = "";
        try {
            Key aesKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher  = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // decrypt the text
            cipher.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] bytes = Base64.decode(encryptedMessage, Base64.NO_WRAP);
            byte[] raw = cipher.doFinal(bytes);
            decryptedMessage = new String(raw);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return decryptedMessage;
    }

    public static String sha256(String base) {
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, and a single hex digit gets
                // a leading zero. For example, 0x0a becomes 0a, so each of the 32 bytes yields two
                // characters, 64 in total.
                String hex = Integer.toHexString(0xff & hash[i]);
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
}
