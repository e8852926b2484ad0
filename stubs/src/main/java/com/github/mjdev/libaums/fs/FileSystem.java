/*
 * Stand-in for the libaums USB mass storage library (com.github.mjdev.libaums), which Maven Central
 * does not serve: the file system on a partition.
 */
package com.github.mjdev.libaums.fs;

public interface FileSystem {
    UsbFile getRootDirectory();

    String getVolumeLabel();
}
