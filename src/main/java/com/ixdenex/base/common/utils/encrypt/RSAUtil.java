/*
 * Prepares request signatures. createLinkString flattens a parameter map into a sorted query
 * string, and getPublicKey decodes a Base64 X.509 public key. publicEncrypt encrypts text with
 * that key in RSA PKCS#1 chunks and returns Base64.
 */
package com.ixdenex.base.common.utils.encrypt;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密，接口参数签名用
 */
public class RSAUtil {

    /** RSA/ECB/PKCS1Padding 每块最多加密的字节数 (1024 位密钥) */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /** 参数按名字排序后拼成 "a=1&b=2"；值为空的参数不参与 */
    public static String createLinkString(Map<String, Object> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting the keys makes the result independent of map iteration order, so the same
        // parameters always give the same text: {b=2, a=1, c=""} gives "a=1&b=2".
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            // Non-string values are rendered through String.valueOf; a value whose text is empty
            // is skipped, just like null.
            if (value == null || String.valueOf(value).isEmpty()) continue;
            if (sb.length() > 0) sb.append('&');
            // Keys and values are appended as they are, without URL encoding.
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }

    /** Base64 (X.509) 公钥 */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        // The bytes must be a DER SubjectPublicKeyInfo; anything else makes generatePublic throw
        // to the caller.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    /** 公钥分块加密，结果为 Base64 */
    public static String publicEncrypt(String data, PublicKey publicKey) throws Exception {
        // A new Cipher on each call, so concurrent callers never share cipher state.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 117 is 128 - 11: a 1024-bit key gives 128-byte blocks, and PKCS#1 padding needs 11
        // bytes. Each chunk is encrypted separately and the outputs are concatenated, so 300 input
        // bytes become chunks of 117, 117 and 66, and 384 output bytes.
        for (int offset = 0; offset < bytes.length; offset += MAX_ENCRYPT_BLOCK) {
            out.write(cipher.doFinal(bytes, offset, Math.min(MAX_ENCRYPT_BLOCK, bytes.length - offset)));
        }
        // NO_WRAP yields a single line with no newline characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
