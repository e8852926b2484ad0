/*
 * Encrypts UTF-8 text with AES under KEY and returns the ciphertext as uppercase hex, two
 * characters per byte. PKCS5 padding rounds up to 16-byte blocks, so 5 bytes of text give 16 bytes
 * and 32 hex characters. Null text or any cipher failure gives "".
 */
package com.ixdenex.base.common.utils.encrypt;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/ECB/PKCS5Padding，128 位密钥，结果为大写十六进制，可直接放进 URL）
 */
public class AESUtil {

    /** 密钥（16 字节）；此处为占位值，须与服务端一致 */
    public static final String KEY = "PLACEHOLDER_KEY_";

    public static String encode(String text) {
        if (text == null) return "";
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes are KEY in UTF-8; a length other than 16, 24 or 32 bytes makes init
            // throw, which the catch below turns into "".
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xFF maps negative bytes to 0..255, so byte -1 prints as FF rather
                // than FFFFFFFF.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
