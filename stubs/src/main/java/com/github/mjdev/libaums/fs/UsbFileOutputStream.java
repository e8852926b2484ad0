/*
 * Stand-in for the libaums USB mass storage library (com.github.mjdev.libaums), which Maven Central
 * does not serve: writes to a file on a USB stick. With no USB mass storage driver here,
 * every write fails.
 */
package com.github.mjdev.libaums.fs;

import java.io.IOException;
import java.io.OutputStream;

public class UsbFileOutputStream extends OutputStream {

    private final UsbFile file;

    public UsbFileOutputStream(UsbFile file) {
        this.file = file;
    }

    @Override
    public void write(int b) throws IOException {
        throw new IOException("No USB mass storage driver available: cannot write " + file.getName());
    }
}
