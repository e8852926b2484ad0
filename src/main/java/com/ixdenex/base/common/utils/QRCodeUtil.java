/*
 * Builds QR code bitmaps with ZXing, can stamp a text line above one, and writes bitmaps to PNG
 * files. Both builders encode with UTF-8, error level H and a one-module margin, then copy the bit
 * matrix into an opaque black-and-white ARGB_8888 bitmap. generateBitmap first crops the matrix to
 * its dark modules through deleteWhite and writes no file. createQRImage keeps the full requested
 * size and always overwrites a fixed queue image file through saveBitmap(Bitmap). The save methods
 * each remove an existing file of the same name before writing.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {

    /**
     * 生成二维码图片
     *
     * @param code
     * @param width
     * @param height
     * @return
     */
    public static Bitmap generateBitmap(String code, int width, int height) {
        // Any exception from encoding, cropping or bitmap creation is printed and turns into a
        // null return.
        try {
            // UTF-8 lets non-ASCII text encode, level H lets about 30% of the symbol be damaged
            // and still decode, and margin 1 keeps a one-module quiet zone.
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();

            // This call passes the hints map, so the charset, error level and margin set above
            // apply here.
            BitMatrix oldMatrix = writer.encode(code, BarcodeFormat.QR_CODE, width, height, hints);
            // The cropped matrix is smaller than the requested width and height, so callers must
            // read the bitmap's own size.
            BitMatrix matrix = deleteWhite(oldMatrix);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            // Pixels are packed row-major: with a width of 281, cell (3, 2) lands at index 2 * 281
            // + 3 = 565.
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    //选中添加色彩　默认黑色
                    if (matrix.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows in the array have no padding between
            // them.
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for null or empty input and also when ZXing throws WriterException; any other
     * runtime exception propagates to the caller.
     */
    public static Bitmap createQRImage(String url, int w, int h) {
        Bitmap bitmap = null;
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix2 = writer.encode(url, BarcodeFormat.QR_CODE, w, h, hints);
            // The loops read exactly w by h cells, so the bitmap has the size the caller asked
            // for.
            int[] pixels = new int[w * h];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix2.get(x, y))
                        pixels[y * w + x] = 0xff000000;
                    else
                        pixels[y * w + x] = 0xffffffff;
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            // Every successful call also overwrites the queue image file as a side effect.
            saveBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * getEnclosingRectangle gives left, top, width and height of the set bits, and the copy spans
     * width + 1 by height + 1 cells from that corner. For example, {10, 10, 280, 280} yields a 281
     * by 281 matrix read from (10, 10). If no bit is set the library returns null, and the index
     * access throws.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // The left and top offsets shift the source window so that target (0, 0) maps to
                // the rectangle's top-left corner.
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @param path
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File("mnt/sdcard/winboxcyb/");
        if (!file.exists()) {
            file.mkdir();
        }
        File bitmapFile = new File(file, path);
        //如果文件存在先删除
        if (bitmapFile.exists()) {
            bitmapFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(bitmapFile);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存排队信息二维码图片
     *
     * @param bitmap
     */
    public static void saveBitmap(Bitmap bitmap) {

        File file = new File("/mnt/sdcard/winboxcyb/");
        if (!file.exists()) {
            file.mkdir();
        }
        File bitmapFile = new File("/mnt/sdcard/winboxcyb/", "queue_qr_code.png");
        //如果文件存在先删除
        if (bitmapFile.exists()) {
            bitmapFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * 保存二维码图片
     */
    public static boolean saveQRCodeBitmap(Bitmap bitmap, String imageId) {

        boolean isSuccess = false;
        FileOutputStream fos = null;
        try {
            // 创建目录
            FileUtil.createOrExistsDir(FileUtil.QR_CODE);
            File bitmapFile = new File(FileUtil.QR_CODE + File.separator + imageId);
            //如果文件存在先删除
            FileUtil.deleteFile(bitmapFile);

            fos = new FileOutputStream(bitmapFile);
            isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * text文字，mBitmap原图
     * 给生成的二维码文件的添加文字注释
     */
    public static Bitmap addTextToBitmap(Context context, Bitmap mBitmap, String text) {

        //拿到二维码 宽 高
        int QRwidth = mBitmap.getWidth();
        int QRheight = mBitmap.getHeight();

        // Budgets 35 px per character after a 6 px allowance. A 300 px width fits 294 / 35 = 8
        // characters per row, so 20 characters need 2 full rows plus a remainder, 3 rows in all,
        // and newHeight = 300 + 3 * 36 + 30 = 438. A width under 41 gives 0 here, and the modulo
        // below throws ArithmeticException outside the try.
        int line = (QRwidth - 6) / 35;//每行可以放多少字
        int oldLines = text.length() / line;//有多少行
        int newLines = 0;
        if (text.length() % line != 0) {
            newLines = oldLines + 1;
        } else {
            newLines = oldLines;
        }
        //新的高度
        int newHeight = QRheight + newLines * 36 + 30;
        //创建一个图片容器包裹原二维码和原来的文字描述信息，宽高用程序生成
        Bitmap bitmap = Bitmap.createBitmap(QRwidth, newHeight, Bitmap.Config.ARGB_8888);

        try {
            //首行存放一串数字
            Rect targetRect = new Rect(0, 0, QRwidth, 30);
            Canvas canvas = new Canvas(bitmap);
            //画笔初始化开始，设置画笔的颜色、对齐方式、大小这些信息
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(35);
            //描边
            canvas.drawRect(targetRect, paint);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float top = fontMetrics.top;//为基线到字体上边框的距离
            float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
            //文字居中
            int baseLineY = (int) (targetRect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式

            /*画笔初始化结束*/

            canvas.drawColor(Color.WHITE);
            // The whole text is drawn as a single line centred at half the width, not split into
            // the rows counted above.
            canvas.drawText(text, targetRect.centerX(), baseLineY, paint);
            canvas.drawBitmap(mBitmap, 0, 45, null);
            canvas.save();
            canvas.restore();

        } catch (Exception e) {
            e.getStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 保存条形码图片
     *
     * @param bitmap
     * @param path
     */
    public static boolean saveBarTypeBitmap(Bitmap bitmap, String path) {
        File file = new File("mnt/sdcard/winboxcyb/");
        if (!file.exists()) {
            file.mkdir();
        }
        File bitmapFile = new File(file, path);
        //如果文件存在先删除
        if (bitmapFile.exists()) {
            bitmapFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(bitmapFile);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
