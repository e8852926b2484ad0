/*
 * Stand-in for the libaums USB mass storage library (com.github.mjdev.libaums), which Maven Central
 * does not serve: a file or directory on a USB stick.
 */
package com.github.mjdev.libaums.fs;

import java.io.IOException;

public interface UsbFile {
    String getName();

    boolean isDirectory();

    long getLength();

    UsbFile[] listFiles() throws IOException;

    UsbFile createDirectory(String name) throws IOException;

    UsbFile createFile(String name) throws IOException;

    void delete() throws IOException;
}
