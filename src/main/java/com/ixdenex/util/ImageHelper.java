/*
 * Detects whether the camera picture has changed. createLocalImage shrinks a bitmap to 16x16 and
 * stores one grey value per pixel. similarCondition averages the absolute difference over all 256
 * pixels and calls the two images similar below 12.
 */
package com.ixdenex.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 判断托盘画面有没有变化：把画面缩成 16x16 的灰度图保存，两幅灰度图逐点比较，
 * 平均差值小于阈值就算相似（托盘上的东西没变）。
 */
public class ImageHelper {

    private static final int SIZE = 16;
    /** 平均灰度差（0-255）小于它算相似 */
    private static final int SIMILAR_THRESHOLD = 12;

    /**
     * 一幅画面的灰度缩略。
     */
    public static class LocalImage {
        private final int[] gray;

        LocalImage(int[] gray) {
            // The array is stored as given. It must hold SIZE*SIZE values, because
            // similarCondition indexes b by a's length.
            this.gray = gray;
        }

        public int[] getGray() {
            return gray;
        }
    }

    public static LocalImage createLocalImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Always scaled to a square, whatever the aspect ratio, so both images in a comparison
        // share one layout.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, SIZE, SIZE, true);
        int[] gray = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int c = small.getPixel(x, y);
                // Integer luma with weights 299/587/114 per thousand, giving 0 to 255. For
                // example, pure red (255,0,0) gives 255*299/1000 = 76.
                gray[y * SIZE + x] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            }
        }
        // createScaledBitmap can return the input itself when it is already 16x16, so only a
        // separate copy is recycled and the caller's bitmap stays usable.
        if (small != bitmap) {
            small.recycle();
        }
        return new LocalImage(gray);
    }

    /**
     * 两幅画面是否相似；任一为空时不相似。
     */
    public static boolean similarCondition(LocalImage a, LocalImage b) {
        if (a == null || b == null) {
            return false;
        }
        long diff = 0;
        for (int i = 0; i < a.gray.length; i++) {
            diff += Math.abs(a.gray[i] - b.gray[i]);
        }
        // Integer average of the summed differences. For example, a total of 3000 over 256 pixels
        // gives 11, which is similar, while 3072 gives 12, which is not.
        return diff / a.gray.length < SIMILAR_THRESHOLD;
    }
}
