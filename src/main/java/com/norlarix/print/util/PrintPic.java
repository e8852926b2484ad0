/*
 * Loads an image file, reduces it to pure black and white, scales it, and encodes it as an ESC/POS
 * GS v 0 raster bitmap command. The constructors call init, which decodes and converts once;
 * printDraw then packs the stored bitmap row by row into a byte array ready to send.
 */
package com.norlarix.print.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

public class PrintPic {

    /**
     * Holds one packed row and is reused for every row in printDraw.
     */
    private byte[] bitbuf = null;
    private int mWidth;
    private int mHeight;
    private Bitmap mBitmap;

    public PrintPic(String path) {
        init(path, 0, 0);
    }

    public PrintPic(String path, int mWidth, int mHeight) {
        init(path, mWidth, mHeight);
    }

    private void init(String path, int mWidth, int mHeight) {
        Bitmap bit = BitmapFactory.decodeFile(path);
        // A width or height of 0 keeps the decoded image's own size.
        this.mWidth = mWidth == 0 ? bit.getWidth() : mWidth;
        this.mHeight = mHeight == 0 ? bit.getHeight() : mHeight;
        // Width in bytes rounds down, so columns past the last multiple of 8 are never printed;
        // width 390 gives 48 bytes covering 384 columns.
        bitbuf = new byte[this.mWidth / 8];
        mBitmap = convertToBMW(bit, this.mWidth, this.mHeight, 110);
    }

    public byte[] printDraw() {
        Bitmap bit = Bitmap.createBitmap(mBitmap, 0, 0, this.mWidth, this.mHeight);
        int k = this.mWidth / 8;
        // There are 8 header bytes plus width/8 bytes per row, so 384 by 200 gives 48*200+8 =
        // 9608.
        byte[] tmp = new byte[k * this.mHeight + 8];

        // GS v 0 光栅位图指令头：宽度字节数与高度（低位、高位）
        tmp[0] = 0x1d;
        tmp[1] = 0x76;
        tmp[2] = 0x30;
        tmp[3] = 0;
        tmp[4] = (byte) (this.mWidth / 8);
        tmp[5] = 0;
        // Height is split into a low and a high byte, so 300 gives 44 and 1.
        tmp[6] = (byte) (this.mHeight % 256);
        tmp[7] = (byte) (this.mHeight / 256);
        for (int i = 0; i < this.mHeight; i++) {
            for (int m = 0; m < this.mWidth / 8; m++) {
                // Only opaque white (-1) stays blank; every other pixel becomes a printed dot.
                int c0 = (bit.getPixel(m * 8 + 0, i) == -1) ? 0 : 1;
                int c1 = (bit.getPixel(m * 8 + 1, i) == -1) ? 0 : 1;
                int c2 = (bit.getPixel(m * 8 + 2, i) == -1) ? 0 : 1;
                int c3 = (bit.getPixel(m * 8 + 3, i) == -1) ? 0 : 1;
                int c4 = (bit.getPixel(m * 8 + 4, i) == -1) ? 0 : 1;
                int c5 = (bit.getPixel(m * 8 + 5, i) == -1) ? 0 : 1;
                int c6 = (bit.getPixel(m * 8 + 6, i) == -1) ? 0 : 1;
                int c7 = (bit.getPixel(m * 8 + 7, i) == -1) ? 0 : 1;
                // The leftmost pixel goes to the most significant bit, so one dot followed by
                // seven blanks gives 128.
                int value = c0 * 128 + c1 * 64 + c2 * 32 + c3 * 16 + c4 * 8 + c5 * 4 + c6 * 2 + c7;
                bitbuf[m] = (byte) value;
            }
            for (int n = 0; n < this.mWidth / 8; n++) {
                tmp[8 + i * (this.mWidth / 8) + n] = bitbuf[n];
            }
        }
        return tmp;
    }

    private static Bitmap convertToBMW(Bitmap bmap, int w, int h, int threshold) {

        int width = bmap.getWidth(), height = bmap.getHeight();
        int[] pixels = new int[width * height];
        bmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int index = i + j * width;
                int col = pixels[index];
                int tmp = (col & 0xFF000000) >> 24;
                int r = (col & 0x00FF0000) >> 16;
                int g = (col & 0x0000FF00) >> 8;
                int b = col & 0x000000FF;
                // Each channel is cut at the threshold, 110 here: above it becomes 255, otherwise
                // 0.
                r = r > threshold ? 255 : 0;
                g = g > threshold ? 255 : 0;
                b = b > threshold ? 255 : 0;
                col = (tmp << 24) | (r << 16) | (g << 8) | b;

                pixels[index] = col;
                // Only an opaque pixel whose three channels all passed becomes white; anything
                // else becomes opaque black.
                if (pixels[index] == 0xFFFFFFFF) {
                    pixels[index] = 0xFFFFFFFF;
                } else {
                    pixels[index] = 0xFF000000;
                }
            }
        }
        bmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // extractThumbnail scales and center-crops to w by h, producing the bitmap printDraw
        // reads.
        Bitmap bmp2 = ThumbnailUtils.extractThumbnail(bmap, w, h);
        return bmp2;
    }

}
