/*
 * Stand-in for the libaums USB mass storage library (com.github.mjdev.libaums), which Maven Central
 * does not serve: a partition of a USB stick.
 */
package com.github.mjdev.libaums.partition;

import com.github.mjdev.libaums.fs.FileSystem;

public interface Partition {
    FileSystem getFileSystem();
}
