/*
 * Hashes text as UTF-8 with MD5 and returns 32 lowercase hex characters; null is hashed as the
 * empty string.
 */
package com.ixdenex.base.common.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，接口签名与密码比对用
 */
public class MD5 {

    /** UTF-8 文字的 MD5，32 位小写十六进制 */
    public static String md5crypt(String text) {
        if (text == null) text = "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first, keeping leading zeros: 0x0A
                // gives "0a" and -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
