/*
 * Delegates to MD5.md5crypt, so both return the same lowercase hex digest.
 */
package com.ixdenex.base.common.utils.encrypt;

/**
 * 密码摘要：与 {@link MD5#md5crypt(String)} 相同（32 位小写十六进制）
 */
public class MD5Util {

    public static String digest(String text) {
        return MD5.md5crypt(text);
    }
}
