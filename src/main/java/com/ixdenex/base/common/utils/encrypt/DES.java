/*
 * Decrypts Base64 DES ciphertext back into UTF-8 text with a key supplied by the caller. Empty or
 * null data, a null key, and any failure (bad Base64, wrong key, bad padding) all return "", so an
 * empty result covers every one of these cases.
 */
package com.ixdenex.base.common.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 解密（DES/ECB/PKCS5Padding，密文为 Base64，明文为 UTF-8；密钥取前 8 个字节）
 */
public class DES {

    /** 云端下发的退款密码所用的密钥；此处为占位值，须与服务端一致 */
    public static final String REFUNDKEY = "PLACEHOLDER_REFUND_KEY";

    /** 解密；密文为空或不能解密时返回 "" */
    public String decrypt(String data, String key) {
        if (data == null || data.isEmpty() || key == null) return "";
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Malformed Base64 throws IllegalArgumentException, which is caught in the same way as
            // cipher errors.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
