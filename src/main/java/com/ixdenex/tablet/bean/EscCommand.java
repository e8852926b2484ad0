/*
 * Builds a printer command buffer by appending raw bytes to a growable Vector. Each add method
 * appends a fixed prefix followed by parameter bytes. Several methods change their byte layout, or
 * append nothing, depending on the static PrintUsb.aiBaoClient and PrintUsb.aiBaoKithcen flags, so
 * those flags must be set before commands are built. Text is appended as GB2312 bytes. getCommand
 * returns the live Vector field itself, so later appends show up in it.
 */
package com.ixdenex.tablet.bean;

import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.tablet.service.PrintUsb;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class EscCommand {
    /**
     * Starts with room for 4096 bytes and grows by 1024 each time it fills. Bytes stay in the
     * order they were appended.
     */
    Vector<Byte> Command = null;

    public EscCommand() {
        Command = new Vector<Byte>(4096, 1024);
    }

    public void addArrayToCommand(byte[] array) {
        for (int i = 0; i < array.length; i++) {
            Command.add(array[i]);
        }
    }

    public void addByteToCommand(byte b) {
        Command.add(b);
    }

    //添加文字方法
    private void addStrToCommand(String str) {
        // Empty or null text appends nothing.
        if ("".equals(str) || str == null) {
            return;
        }
        byte[] bs = null;
        try {
            // GB2312 turns Chinese characters into double-byte codes, while ASCII characters stay
            // one byte each.
            bs = str.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < bs.length; i++) {
            Command.add(bs[i]);
        }
    }

    public void addText(String str) {
        addStrToCommand(str);
    }

    public Vector<Byte> getCommand() {
        return Command;
    }

    public void addInitializePrinter() {
        byte[] arrayOfByte = new byte[] { 27, 64 };
        addArrayToCommand(arrayOfByte);
    }

    /**
     * OFF and ON map to the parameter bytes 0 and 1.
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

    //***************************************************************************************
    //
    //			字体
    //
    // **************************************************************************************
    public enum FONT {
        FONTA(0), FONTB(1);
        private int value = 0;

        private FONT(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }


    public void addTurnEmphasizedModeOnOrOff(ENABLE n, boolean mode) {
        // mode selects the customer printer (true) or the kitchen printer (false). When that
        // printer's aiBao flag is set, nothing is appended.
        if ((mode && PrintUsb.aiBaoClient) || (!mode && PrintUsb.aiBaoKithcen)) {
            return;
        }
        byte[] arrayOfByte = new byte[] { 27, 69, 0 };
        arrayOfByte[2] = n.getValue();
        addArrayToCommand(arrayOfByte);
    }

    public void addPrintAndFeedLines(byte value) {
        // Both branches append the same three bytes: a fixed two-byte prefix followed by value.
        if (PrintUsb.aiBaoClient || PrintUsb.aiBaoKithcen) {
            byte[] bs = new byte[] { 27, 100, 0 };
            bs[2] = value;
            addArrayToCommand(bs);
        } else {
            byte[] bs = new byte[] { 27, 100, value };
            bs[2] = value;
            addArrayToCommand(bs);
        }
    }

    //指令打开钱箱
    public void addOpenCashDawer(TscCommand.FOOT foot, byte starttime, byte enndtime) {
        // With either aiBao flag set, the pin byte is always 1, whatever foot is passed. starttime
        // and enndtime fill the last two bytes.
        if (PrintUsb.aiBaoClient || PrintUsb.aiBaoKithcen) {
            byte[] bs = new byte[]{27, 112, 0, 0, 0};
            bs[2] = 1;
            bs[3] = starttime;
            bs[4] = enndtime;
            addArrayToCommand(bs);
        } else {
            byte[] bs = new byte[]{27, 112, 0, 0, 0};
            //特定型号的80mm打印机固定使用F2引脚
            if (((PrintUsb.client__vendorId == 1155 && PrintUsb.client_productId == 22339) ||
                (PrintUsb.client__vendorId == 26728 && PrintUsb.client_productId == 1280) ||
                (PrintUsb.client__vendorId == 8137 && PrintUsb.client_productId == 8214)) &&
                "80".equals(IPrintFormat.clientPaperWidth)) {
                bs[2] = (byte) TscCommand.FOOT.F2.getValue();
            } else {
                bs[2] = (byte) foot.getValue();
            }
            bs[3] = starttime;
            bs[4] = enndtime;
            addArrayToCommand(bs);
        }
    }

    //***************************************************************************************
    //
    //			字符大小
    //
    // **************************************************************************************
    public enum WIDTH_ZOOM {
        /**
         * Each multiplier sits in the high nibble: MUL_n stores (n-1) << 4, so MUL_3 is 0x20.
         */
        MUL_1(0 << 4), MUL_2(1 << 4), MUL_3(2 << 4), MUL_4(3 << 4), MUL_5(4 << 4), MUL_6(5 << 4), MUL_7(6 << 4), MUL_8(
            7 << 4);
        private int value = 0;

        private WIDTH_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    public void addSetCharcterSize(WIDTH_ZOOM width, MyEsc.HEIGHT_ZOOM height, boolean cilent) {
        // cilent selects the customer or kitchen printer. If that printer's aiBao flag is set, a
        // three-byte form with one fixed byte per width/height pair is used, and any pair other
        // than 2x2, 1x2 or 2x1 gets 0.
        if ((cilent && PrintUsb.aiBaoClient) || (!cilent && PrintUsb.aiBaoKithcen)) {
            byte[] arrayOfByte = new byte[]{27, 33, 0};
            byte by = 0;
            if (width == WIDTH_ZOOM.MUL_2 && height == MyEsc.HEIGHT_ZOOM.MUL_2) {
                arrayOfByte[2] = 125;
            } else if (width == WIDTH_ZOOM.MUL_1 && height == MyEsc.HEIGHT_ZOOM.MUL_2) {
                arrayOfByte[2] = 95;
            } else if (width == WIDTH_ZOOM.MUL_2 && height == MyEsc.HEIGHT_ZOOM.MUL_1) {
                arrayOfByte[2] = 100;
            } else {
                arrayOfByte[2] = by;
            }
            addArrayToCommand(arrayOfByte);
        } else {
            // Otherwise width fills the high nibble and height the low nibble of one byte. For
            // example, width MUL_3 (0x20) with height MUL_2 (1) gives 0x21, which is 33.
            byte[] arrayOfByte = new byte[]{29, 33, 0};
            byte by = 0x00;
            by |= width.getValue();
            by |= height.getValue();
            arrayOfByte[2] = by;
            addArrayToCommand(arrayOfByte);
        }
    }


    /*
     * 切纸
     */
    public void addCutPaper() {
        // The cut command is appended only when neither aiBao flag is set.
        if (!PrintUsb.aiBaoClient && !PrintUsb.aiBaoKithcen) {
            byte[] bytes = new byte[] { 29, 86, 1 };
            addArrayToCommand(bytes);
        }
    }

    public void addSetKanjiLefttandRightSpace(byte NL, byte NH) {
        // Skipped when either aiBao flag is set. Otherwise NL and NH are appended after a two-byte
        // prefix.
        if (!PrintUsb.aiBaoClient && !PrintUsb.aiBaoKithcen) {
            byte[] bytes = new byte[] { 28, 83, 0, 0 };
            /* [nL,nH] == [X,X] : 汉字字符左右间距为X点行 */
            /* [0<=nL<=255] [0<=nH<=255] */
            bytes[2] = NL;
            bytes[3] = NH;
            addArrayToCommand(bytes);
        }
    }

    /**
     * Values 1 to 4 are the byte codes for each status kind.
     */
    public enum STATUS {
        PRINTER_STATUS(1), PRINTER_OFFLINE(2), PRINTER_ERROR(3), PRINTER_PAPER(4);

        private int value;
        STATUS(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    /**
     * OFF, one-dot and two-dot modes map to bytes 0, 1 and 2.
     */
    public enum UNDERLINE_MODE {
        OFF(0), UNDERLINE_1DOT(1), UNDERLINE_2DOT(2);
        private int value = 0;

        private UNDERLINE_MODE(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

}
