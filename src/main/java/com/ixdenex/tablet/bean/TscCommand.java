/*
 * Builds a label-printer job as one growing byte buffer. The constructor writes the SIZE and GAP
 * lines first. Each add method formats one command line from its arguments and appends its encoded
 * bytes, so the printed order is the call order. The enums supply the fixed numeric or text
 * parameters. getCommand returns the live buffer for sending, and addArrayToCommand appends raw
 * bytes as they are.
 */
package com.ixdenex.tablet.bean;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 标签打印机（TSPL）指令：每条指令为一行文本，以 CRLF 结尾，按 GB2312 编码
 */
public class TscCommand {

    /**
     * 钱箱引脚（ESC p m 的 m）
     */
    public enum FOOT {
        F2(0);

        private final int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 打印速度（英寸/秒）
     */
    public enum SPEED {
        SPEED1DIV5(1.5f);

        private final float value;

        SPEED(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * 打印浓度
     */
    public enum DENSITY {
        DNESITY1(1), DNESITY15(15);

        private final int value;

        DENSITY(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 出纸方向
     */
    public enum DIRECTION {
        FORWARD(0), BACKWARD(1);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 字体
     */
    public enum FONTTYPE {
        FONT_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 旋转角度
     */
    public enum ROTATION {
        ROTATION_0(0);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 字体放大倍数
     */
    public enum FONTMUL {
        MUL_1(1);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The buffer starts with capacity 4096 and grows by 1024 elements at a time, holding each byte
     * boxed. getCommand returns this same object, so adds made after handing it out change what
     * the caller holds.
     */
    private final Vector<Byte> command = new Vector<>(4096, 1024);

    /**
     * @param width  标签宽（mm）
     * @param height 标签高（mm）
     * @param gap    标签间隙（mm）
     */
    public TscCommand(int width, int height, int gap) {
        // For example, new TscCommand(40, 30, 2) writes "SIZE 40 mm,30 mm" and then "GAP 2 mm,0
        // mm", each ending in CRLF.
        addStrToCommand("SIZE " + width + " mm," + height + " mm\r\n");
        addStrToCommand("GAP " + gap + " mm,0 mm\r\n");
    }

    /**
     * Copies bytes unchanged and adds no line ending; a caller mixing raw bytes with text commands
     * must end lines itself.
     */
    public void addArrayToCommand(byte[] array) {
        for (byte b : array) {
            command.add(b);
        }
    }

    private void addStrToCommand(String str) {
        try {
            // If GB2312 is unavailable, the stack trace is printed and that line is dropped, while
            // later lines are still appended.
            addArrayToCommand(str.getBytes("GB2312"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addReference(int x, int y) {
        addStrToCommand("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addSpeed(SPEED speed) {
        // The float is printed with Java's default formatting, so SPEED1DIV5 gives "SPEED 1.5".
        addStrToCommand("SPEED " + speed.getValue() + "\r\n");
    }

    public void addDensity(DENSITY density) {
        // DNESITY15 gives "DENSITY 15".
        addStrToCommand("DENSITY " + density.getValue() + "\r\n");
    }

    public void addDirection(DIRECTION direction) {
        addStrToCommand("DIRECTION " + direction.getValue() + "\r\n");
    }

    /**
     * 清除缓存
     */
    public void addCls() {
        addStrToCommand("CLS\r\n");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScal, FONTMUL yScal, String text) {
        // For example, x 10, y 20 with FONT_CHINESE, ROTATION_0 and MUL_1 twice for "A" gives TEXT
        // 10,20,"TSS24.BF2",0,1,1,"A"; the text goes between the quotes as given.
        addStrToCommand("TEXT " + x + "," + y + ",\"" + font.getValue() + "\"," + rotation.getValue() + ","
                + xScal.getValue() + "," + yScal.getValue() + ",\"" + text + "\"\r\n");
    }

    /**
     * @param m 打印份数
     * @param n 每份张数
     */
    public void addPrint(int m, int n) {
        // For example, addPrint(1, 1) appends "PRINT 1,1".
        addStrToCommand("PRINT " + m + "," + n + "\r\n");
    }

    /**
     * @param level    蜂鸣次数
     * @param interval 间隔
     */
    public void addSound(int level, int interval) {
        // For example, addSound(2, 100) appends "SOUND 2,100".
        addStrToCommand("SOUND " + level + "," + interval + "\r\n");
    }
}
