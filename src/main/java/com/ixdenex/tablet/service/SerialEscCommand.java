/*
 * Sends printer commands and raw data over a serial port's output stream, which the constructor
 * takes once. Each ESC method packs its command characters and parameter into a String and hands
 * it to sendData, which encodes, writes and flushes it. The byte-array methods write raw data, and
 * the large-buffer ones split it into fixed-size chunks. sendDataWithLength pads text with spaces
 * to a column width before sending it through sendData.
 */
package com.ixdenex.tablet.service;

import android_serialport_api.SerialPort;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 串口打印
 */
public class SerialEscCommand {
    /**
     * Null when the object is built without a port; sendData then writes nothing, but the
     * byte-array writers use the stream without checking it.
     */
    private FileOutputStream fos;

    public SerialEscCommand(SerialPort sp) {
        if (sp != null) {
            fos = sp.getOutputStream();
        }
    }

    /**
     * 初始化打印机
     */
    public void ESCInit() {
        String command = new String(new char[]{});
        sendData(command);
    }

    public void ESCLF() {
        char[] ESC = {0x0a};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 1b 4A n：绝对值换行
     */
    public void ESCJn(int n) {
        // The parameter is cast to char and sent as the single character after the two command
        // characters.
        char[] ESC = {0x1b, 0x4a, (char) n};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 1b 64 n
     */
    public void ESCdn(int n) {
        char[] ESC = {0x1b, 0x64, (char) n};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 输出n个空格
     */
    public void ESCHT(int n) {
        // Appends n spaces; an n of zero or less sends an empty string.
        StringBuffer command = new StringBuffer();

        for (int i = 0; i < n; i++) {
            command.append(" ");
        }
        sendData(command.toString());
    }

    /**
     * 1b 4D n：设置英文字型
     */
    public void ESCMn(int n) {
        char[] ESC = {0x1b, 0x4D, (char) n};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 字体设置
     */
    public void ESCnTypeWH() {
        String command = new String(new char[]{});
        sendData(command);
    }

    public void ESCnTypeWHB() {
        String command = new String(new char[]{});
        sendData(command);
    }

    public void ESCnTypeBig() {
        String command = new String(new char[]{});
        sendData(command);
    }

    public void ESCnTypeHB() {
        String command = new String(new char[]{
        });
        sendData(command);
    }

    public void ESCnTypeH() {
        String command = new String(new char[]{
        });
        sendData(command);
    }

    public void ESCnTypeWB() {
        String command = new String(new char[]{
        });
        sendData(command);
    }

    public void ESCnTypeW() {
        String command = new String(new char[]{
        });
        sendData(command);
    }

    public void ESCnTypeB() {
        String command = new String(new char[]{
        });
        sendData(command);
    }

    public void ESCnType() {
        String command = new String(new char[]{
        });
        sendData(command);
    }

    /**
     * 1b 33 n：设置行间距
     */
    public void ESC3n(int n) {
        char[] ESC = {0x1b, 0x33, (char) n};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 1b 20 n：设置右间距
     */
    public void ESCSPn(int n) {
        char[] ESC = {0x1b, 0x20, (char) n};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 1b 61 n：设置对齐方式
     */
    public void ESCAn(int n) {
        char[] ESC = {0x1b, 0x61, (char) n};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 1b 37 n1 n2 n3：参数设置
     */
    public void ESCParams(int n1, int n2, int n3) {
        // The three parameters follow the two command characters in the order given.
        char[] ESC = {0x1b, 0x37, (char) n1, (char) n2, (char) n3};
        String command = new String(ESC);
        sendData(command);
    }

    /**
     * 写串口数据
     */
    public void sendData(String command) {
        // Any exception, including an encoding failure, is printed and dropped, so the caller
        // cannot tell whether anything was written.
        try {
            if (fos != null) {
                fos.write(command.getBytes(""));
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写串口数据，超过128字节时分段写入
     */
    public void addArrayToCommand(byte[] sendData) {
        // Requires a non-null array and stream; unlike sendData, only IOException is caught here.
        try {
            if (sendData.length <= 128) {
                fos.write(sendData);
                fos.flush();
            } else {
                // Example: 300 bytes are written as 0-128, 128-256 and 256-300, each chunk flushed
                // before the next.
                for (int i = 0; i < sendData.length; i += 128) {
                    byte[] bb = null;
                    // Takes a full 128-byte chunk while more than 128 bytes remain from i;
                    // otherwise it takes the tail.
                    if (i < sendData.length && (i + 128) < sendData.length) {
                        bb = Arrays.copyOfRange(sendData, i, i + 128);
                    } else {
                        bb = Arrays.copyOfRange(sendData, i, sendData.length);
                    }
                    fos.write(bb);
                    fos.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendTsData(byte[] sendData) {
        try {
            // Writes the whole array in one call, with no chunking and no null check.
            fos.write(sendData);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendDataImg(byte[] bytes) {
        try {
            // Same chunking as addArrayToCommand but in 256-byte pieces, so 600 bytes go as 256,
            // 256 and 88; here any exception is caught.
            if (bytes.length <= 256) {
                fos.write(bytes);
                fos.flush();
            } else {
                for (int i = 0; i < bytes.length; i += 256) {
                    byte[] bs = null;
                    if (i < bytes.length && (i + 256) < bytes.length) {
                        bs = Arrays.copyOfRange(bytes, i, i + 256);
                    } else {
                        bs = Arrays.copyOfRange(bytes, i, bytes.length);
                    }
                    fos.write(bs);
                    fos.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打印指定数内容的方法
     */
    public void sendDataWithLength(int align, String content, int contentLength) {
        StringBuffer result = new StringBuffer();
        int blankLength = 0;
        try {
            // Width is measured in encoded bytes, not chars; if encoding throws, the content is
            // left out and only padding is sent.
            blankLength = content.getBytes("").length;
            result.append(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Align 0 pads to 4 bytes; aligns 1 and 2 pad only for the widths listed, and any other
        // width or align sends the content unpadded.
        switch (align) {
            case 0:
                while (blankLength < 4) {
                    result.append(" ");
                    blankLength++;
                }
                break;
            case 1:
                if (contentLength == 18) {
                    if (blankLength < contentLength) {
                        // The pre-increment pads to one less than the width, so 10 bytes at width
                        // 18 get 7 spaces and end at 17. Content at or over the width pads toward
                        // width+32 instead; for example, 20 bytes get 29 spaces.
                        while (++blankLength < contentLength) {
                            result.append(" ");
                        }
                    } else {
                        while (++blankLength < (contentLength + 32)) {
                            result.append(" ");
                        }
                    }
                } else if (contentLength == 32) {
                    if (blankLength < contentLength) {
                        while (++blankLength < contentLength) {
                            result.append(" ");
                        }
                    } else {
                        // Same rule for width 32, with the overflow target at 80.
                        while (++blankLength < (contentLength + 48)) {
                            result.append(" ");
                        }
                    }
                }
                break;
            case 2:
                // Align 2 pads to exactly the width, so 5 bytes at width 12 get 7 spaces. Content
                // at or over the width pads to width+16; for example, 14 bytes get 14 spaces,
                // ending at 28.
                if (contentLength == 12) {
                    if (blankLength < contentLength) {
                        while (blankLength < contentLength) {
                            result.append(" ");
                            blankLength++;
                        }
                    } else {
                        while (blankLength < contentLength + 16) {
                            result.append(" ");
                            blankLength++;
                        }

                    }
                } else if (contentLength == 18) {
                    if (blankLength < contentLength) {
                        while (blankLength < contentLength) {
                            result.append(" ");
                            blankLength++;
                        }
                    } else {
                        // At width 18, content at or over the width pads to 42.
                        while (blankLength < contentLength + 24) {
                            result.append(" ");
                            blankLength++;
                        }

                    }
                }
                break;
        }
        sendData(result.toString());
    }
    //开钱箱
    public void openBox() {
        String command = new String(new char[]{});
        sendData(command);
    }

    /**
     * 切纸方法
     */
    public void cutPaper() {
        byte[] bytes = new byte[]{};
        sendData(new String(bytes));
    }

}
