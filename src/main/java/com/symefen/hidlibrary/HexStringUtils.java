/*
 * Converts between byte arrays and uppercase hex text with no separators. Encoding writes each
 * byte's high nibble and then its low nibble as two digits. Decoding first drops spaces, then
 * turns each pair of digits back into one byte.
 */
package com.symefen.hidlibrary;

/**
 * 字节数组与十六进制文字互转（大写，无分隔符）
 */
public class HexStringUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** 前 length 个字节转十六进制文字 */
    public static String bytesToHexString(byte[] bytes, int length) {
        if (bytes == null) return "";
        // Clamping to the array length means a length larger than the buffer never reads past it.
        // A negative length makes the StringBuilder capacity negative, which throws.
        int n = Math.min(length, bytes.length);
        StringBuilder sb = new StringBuilder(n * 2);
        for (int i = 0; i < n; i++) {
            // The mask after the shift drops the sign bits. For byte 0xA5 (-91) the shift gives
            // -6, which masks to 10, so the pair is "A5".
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** 十六进制文字（可含空格）转字节数组；格式不对时为 null */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) return null;
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) return null;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(i * 2), 16);
            int lo = Character.digit(s.charAt(i * 2 + 1), 16);
            // Character.digit returns -1 for anything that is not a hex digit, so one bad
            // character such as 'G' makes the whole result null rather than a partial array.
            // Lowercase digits are accepted.
            if (hi < 0 || lo < 0) return null;
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
