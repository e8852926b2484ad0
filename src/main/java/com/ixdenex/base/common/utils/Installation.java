/*
 * Gives a per-install ID. A random UUID is written once to a file in the app's private files
 * directory, read back on the first call after each start, and cached in sID. The method is
 * synchronized so that concurrent first calls cannot both create the file. Any I/O error is
 * rethrown unchecked.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 本机安装唯一标识：首次取用时生成 UUID 存在应用目录下，之后一直不变
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static String sID = null;

    public static synchronized String getInstallationID(Context context) {
        if (sID == null) {
            File file = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                }
                RandomAccessFile f = new RandomAccessFile(file, "r");
                // The whole file is read without trimming, so the ID is exactly the 36-character
                // UUID text that was written.
                byte[] bytes = new byte[(int) f.length()];
                f.readFully(bytes);
                f.close();
                sID = new String(bytes, StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
}
