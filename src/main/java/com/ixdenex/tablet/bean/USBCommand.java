/*
 * Gathers the bytes of one command in order: each addArrayToCommand call appends after earlier
 * bytes, and getCommand returns the live Vector, not a copy.
 */
package com.ixdenex.tablet.bean;

import java.util.Vector;

/**
 * 发往 USB 设备（银行卡支付终端）的字节指令
 */
public class USBCommand {

    /**
     * Starts with room for 1024 bytes and grows by 256 whenever it is full.
     */
    private final Vector<Byte> command = new Vector<>(1024, 256);

    public void addArrayToCommand(byte[] array) {
        for (byte b : array) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
