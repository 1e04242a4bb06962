/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.norretro.menmenbao.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class MD5Util {

    /**
     * 小写十六进制的 MD5
     *
     * @param charsetName 字符串的编码,为 null 时用默认编码
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] bytes = charsetName == null ? origin.getBytes() : origin.getBytes(charsetName);
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Masking with 0xff turns a negative byte into 0 to 255, so byte -1 prints as ff,
                // and %02x pads 10 to 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both checked exceptions become an unchecked IllegalStateException, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}
