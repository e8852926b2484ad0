/*
 * Holds printer command byte arrays and factory methods that each return a fresh array for one
 * setting. It keeps no buffer of its own. Unlike EscCommand, it ignores the PrintUsb flags and
 * always uses a single layout per command. One shared instance is created lazily by getInstanse.
 */
package com.ixdenex.tablet.bean;

import java.util.Vector;

/**
 * ESC打印定制
 */
public class MyEsc {

    public final byte[] initial = new byte[] { 27, 64 };//打印初始化

    public Vector<Byte> Command;

    private static MyEsc myEsc;

    public static MyEsc getInstanse() {
        if (myEsc == null) {
            myEsc = new MyEsc();
        }
        return myEsc;
    }

    public final byte[] addCutPaper = new byte[] { 29, 86, 48 };

    // 蜂鸣提示
    public final byte[] BEL = new byte[] { 27, 66, 2, 2 };

    // 16, 20, 0, 100, -56 实时开钱箱
    public byte[] OPENCASHDRAWERREALTIME = new byte[] { 16, 20, 0, 100,
        (byte) 200 };

    // 走纸
    public byte[] PrintAndFeedPaper(byte step) {
        // step becomes the last of the three bytes.
        byte[] bs = new byte[] { 27, 100, 0 };
        bs[2] = step;
        return bs;
    }

    /**
     * MUL_n stores (n-1) << 4 for the high nibble. SetCharcterSize takes EscCommand.WIDTH_ZOOM,
     * which uses the same values.
     */
    public enum WIDTH_ZOOM {
        MUL_1(0 << 4), MUL_2(1 << 4), MUL_3(2 << 4), MUL_4(3 << 4), MUL_5(4 << 4), MUL_6(
                5 << 4), MUL_7(6 << 4), MUL_8(7 << 4);
        private int value = 0;

        private WIDTH_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    /**
     * MUL_n stores n-1, which fills the low nibble of the size byte.
     */
    public enum HEIGHT_ZOOM {
        MUL_1(0), MUL_2(1), MUL_3(2), MUL_4(3), MUL_5(4), MUL_6(5), MUL_7(
                6), MUL_8(7);
        private int value = 0;

        private HEIGHT_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    // 字符大小
    public byte[] SetCharcterSize(EscCommand.WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        // ORs the two nibbles together. For example, width MUL_2 (0x10) with height MUL_3 (2)
        // gives 0x12, which is 18.
        byte[] arrayOfByte = new byte[] { 29, 33, 0 };
        byte by = 0x00;
        by |= width.getValue();
        by |= height.getValue();
        arrayOfByte[2] = by;
        return arrayOfByte;
    }

    /**
     * OFF and ON map to 0 and 1.
     */
    public enum ENABLE {
        OFF(0), ON(1);
        private int value = 0;

        private ENABLE(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    // 加粗模式开关
    public byte[] TurnEmphasizedModeOnOrOff(ENABLE n) {
        byte[] arrayOfByte = new byte[] { 27, 69, 0 };
        arrayOfByte[2] = n.getValue();
        return arrayOfByte;
    }

    // 汉字空格
    public byte[] SetKanjiLefttandRightSpace(byte NL, byte NH) {
        byte[] bytes = new byte[] { 28, 83, 0, 0 };
        /* [nL,nH] == [X,X] : 汉字字符左右间距为X点行 */
        /* [0<=nL<=255] [0<=nH<=255] */
        bytes[2] = NL;
        bytes[3] = NH;
        return bytes;
    }

    // 行间距
    public byte[] LineSpacing(byte space) {
        // space becomes the third byte. DefualtSpacing below returns a two-byte form with no
        // parameter.
        byte[] arrayOfByte = new byte[] { 27, 51, 0 };
        arrayOfByte[2] = space;
        return arrayOfByte;
    }

    // 恢复默认行间距
    public byte[] DefualtSpacing() {
        byte[] arrayOfByte = new byte[] { 27, 50 };
        return arrayOfByte;
    }

    /**
     * F2 and F5 map to 0 and 1. addOpenCashDawer below takes TscCommand.FOOT, not this enum.
     */
    public enum FOOT {
        F2(0), F5(1);
        private int value = 0;

        private FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public byte[] addOpenCashDawer(TscCommand.FOOT foot, byte set,
                                   byte duration) {
        // The value of foot, then set and duration, fill the last three of the five bytes. There
        // is no per-printer pin override like the one in EscCommand.
        byte[] arrayOfByte = new byte[] { 27, 112, 0, 0, 0 };
        arrayOfByte[2] = (byte) foot.getValue();
        arrayOfByte[3] = set;
        arrayOfByte[4] = duration;
        return arrayOfByte;
    }

}
