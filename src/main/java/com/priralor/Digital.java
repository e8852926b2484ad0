/*
 * Drives a display through a sysfs file: one lazily created shared instance opens the device file
 * for writing, display writes a string's bytes to it, and clear writes a fixed four-byte pattern.
 * If opening fails the stream stays null, and both writes return without doing anything.
 */
package com.priralor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Digital {
    private static String device = "/sys/class/LED_display/write_LED";
    private File file;
    private FileOutputStream fileOutputStream;
    private static Digital digital;

    private Digital() {
    }

    /**
     * Returns 0 on success or -1 when the file cannot be opened; the stream is left null in that
     * case.
     */
    private int openDevice() {
        file = new File(device);
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    public static Digital getInstance() {
        if (digital == null) {
            digital = new Digital();
            // The file is opened only when the instance is first created; later calls return the
            // same instance even if that open failed.
            digital.openDevice();
        }
        return digital;

    }

    public void display(String str) {
        if (fileOutputStream == null) {
            return;
        }
        try {
            // Uses the platform default charset, and each call goes straight to the file with no
            // buffering.
            fileOutputStream.write(str.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        if (fileOutputStream == null) {
            return;
        }

        try {
            fileOutputStream.write(new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
