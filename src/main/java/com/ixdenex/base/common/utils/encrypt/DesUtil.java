/*
 * Decrypts cloud data under the fixed KEY through DES.decrypt, so null, empty or undecryptable
 * data gives "".
 */
package com.ixdenex.base.common.utils.encrypt;

/**
 * 云端接口数据的 DES 解密（算法见 {@link DES}）
 */
public class DesUtil {

    /** 云端接口加密数据所用的密钥；此处为占位值，须与服务端一致 */
    public static final String KEY = "PLACEHOLDER_DATA_KEY";

    public static String decrypt(String data) {
        return new DES().decrypt(data, KEY);
    }
}
