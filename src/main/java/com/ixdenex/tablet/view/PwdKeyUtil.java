/*
 * Encrypts and decrypts strings with DES under a fixed key, writing ciphertext as uppercase hex
 * text and reading it back. getInstanse returns one shared instance and creates a new static
 * Cipher on every call. Because the byte-level methods use that cipher, getInstanse must run
 * before encrypt or decrypt. encrypt goes text bytes, cipher, then byte2hex; decrypt goes
 * hex2byte, cipher, then new String. Any failure is printed and returned as an empty string.
 */
package com.ixdenex.tablet.view;

import android.annotation.SuppressLint;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 密码加密解密的 工具类
 */
@SuppressLint("DefaultLocale")
public class PwdKeyUtil {
    /** 加密算法 */
    private static final String DES = "DES";

    private static String  key ="PLACEHOLDER_KEY";
    private static PwdKeyUtil pwd;
    /**
     * Shared by all callers; each byte-level call reinitialises it with its own key and mode
     * before use.
     */
    private static Cipher cipher;

    public static PwdKeyUtil getInstanse(){
        if (pwd==null){
            pwd=new PwdKeyUtil();
        }
        try {
            // If the lookup throws, the trace is printed and the cipher from the previous call
            // stays in place.
            cipher = Cipher.getInstance(DES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pwd;
    }

    /** 加密 */
    @SuppressLint("TrulyRandom")
    public  byte[] encrypt(byte[] data, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源  
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象  
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象  
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // DESKeySpec uses the first eight key bytes and throws InvalidKeyException if fewer are
        // given.
        SecretKey securekey = keyFactory.generateSecret(dks);
        // 用密匙初始化Cipher对象  
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        // 正式执行加密操作  
        return cipher.doFinal(data);
    }

    /** 解密 */
    private  byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // DES算法要求有一个可信任的随机数源  
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建一个DESKeySpec对象  
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象  
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        // 用密匙初始化Cipher对象  
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // 正式执行解密操作  
        return cipher.doFinal(data);
    }

    /** 解密 */
    public  String decrypt(String data) {
        try {
            // Input must be hex text as byte2hex writes it. Odd length, non-hex characters or a
            // key that does not match all throw, are caught below, and yield "".
            return new String(decrypt(hex2byte(data.getBytes()), key.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 加密 */
    public  String encrypt(String data) {
        try {
            // Both data and key are turned into bytes with the platform default charset, and
            // decrypt rebuilds the String with that same default.
            return byte2hex(encrypt(data.getBytes(), key.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private  String byte2hex(byte[] bytes) {
        // 转成16进制字符串
        String hs = "";
        String tmp = "";

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte into 0–255, so byte -1 becomes 255 and prints
            // as "ff" rather than "ffffffff".
            tmp = (Integer.toHexString(bytes[i] & 0XFF));
            // Single-digit values get a leading zero so that every byte takes exactly two
            // characters; for example, 10 gives "0a".
            if (tmp.length() == 1) {

                hs = hs + "0" + tmp;
            } else {
                hs = hs + tmp;
            }
        }
        return hs.toUpperCase(); // 转成大写
    }

    /**
     * 将16进制转换为二进制
     */
    private  byte[] hex2byte(byte[] b) {
        // Each byte needs two hex characters, so input of odd length is rejected with a localized
        // message.
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException(StringXmlUtil.getInstance().getString(R.string.main_lenth_not_os));// 长度不是偶数
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            // 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个字节
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }
}
