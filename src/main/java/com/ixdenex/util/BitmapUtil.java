/*
 * Static bitmap helpers: decode from a path, write JPEG files at full or reduced quality,
 * downscale to a longest side of 640, encode as single-line Base64, and recycle. Every helper
 * treats null input as a no-op and returns null or false.
 */
package com.ixdenex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读写：从文件读、存成文件（原质量或压缩）、缩小、转 Base64、回收。
 */
public class BitmapUtil {

    /** 识别上传前图片的最长边 */
    private static final int ZIP_MAX_SIDE = 640;
    /** 压缩保存的质量 */
    private static final int COMPRESS_QUALITY = 60;

    public static Bitmap getBitmapFromFilePath(String path) {
        // A null path or a missing file returns null without decoding. decodeFile itself can also
        // return null for unreadable data.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // The guard makes recycling null or an already recycled bitmap a no-op.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 按原质量存成 JPEG。
     */
    public static boolean saveBitMap(Bitmap bitmap, File file) {
        return save(bitmap, file, 100);
    }

    /**
     * 压缩后存成 JPEG。
     */
    public static boolean saveCompressBitMap(Bitmap bitmap, File file) {
        return save(bitmap, file, COMPRESS_QUALITY);
    }

    /**
     * Returns false for a null or recycled bitmap or a null file. Otherwise true means the file
     * was opened, written and flushed without an IOException.
     */
    private static boolean save(Bitmap bitmap, File file, int quality) {
        if (bitmap == null || bitmap.isRecycled() || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Missing parent directories are created first, because FileOutputStream does not create
        // them.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed in finally on both the success and the failure path. A close
            // error is ignored, so it can't change the return value.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 等比缩小到最长边不超过 640；本来就小的原样返回。
     */
    public static Bitmap zipBitMap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = Math.max(w, h);
        // Returns the same instance when the longest side is 640 or less, so the result may not be
        // a separate bitmap that can be recycled on its own.
        if (max <= ZIP_MAX_SIDE) {
            return bitmap;
        }
        // For example, 1920x1080 gives scale 640/1920, so 640x360. For 6400x4 the height rounds to
        // 0, and Math.max keeps it at 1 pixel, because createScaledBitmap rejects 0.
        float scale = ZIP_MAX_SIDE / (float) max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /**
     * JPEG 编码后转成 Base64（不换行）。
     */
    public static String bitmap2Base64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP leaves out line breaks, so the string fits on one line, for example in a JSON
        // field.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
