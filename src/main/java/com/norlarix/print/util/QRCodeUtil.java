/*
 * Builds QR code bitmaps with ZXing and can overlay a centered logo or save the result as a JPEG
 * file. The file variant calls the bitmap variant, which encodes the content into a module matrix
 * and paints it pixel by pixel in black and white. It then passes the bitmap to addLogo when a
 * logo is given. Failures are printed and reported as null or false.
 */
package com.norlarix.print.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 二维码生成工具类
 */
public class QRCodeUtil {

    /**
     * 创建二维码并保存为文件
     *
     * @param content 二维码内容
     * @param width   宽
     * @param height  高
     * @param logoBm  二维码中心logo图标
     * @param filePath 新建二维码文件存储路径
     * @return 是否保存成功
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logoBm,
                                       String filePath) {
        // Returns false when no bitmap is produced or writing throws; the stream is closed either
        // way.
        try {
            Bitmap bitmap = QRCodeUtil.createQRImage(content, width, height, logoBm);
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    // Writes a JPEG at quality 100 and returns the result of compress.
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 创建二维码
     *
     * @param content 二维码内容
     * @param width   宽
     * @param height  高
     * @param logoBm  二维码中心logo图标
     * @return 二维码bitmap
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logoBm) {
        try {
            //内容为空则不生成
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<>();
            //设置字符编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置容错率
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空余边框宽度
            hst.put(EncodeHintType.MARGIN, 1);
            // If encoding throws WriterException, matrix stays null and the get call below throws,
            // which the outer catch turns into a null result.
            BitMatrix matrix = null;
            try {
                //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
                matrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, width, height, hst);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            // The buffer is row-major: pixel (x, y) sits at y*width+x, so (1, 2) in width 3 is
            // index 7.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and unset ones opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //创建二维码
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            //包含logo图标，则添加logo到二维码图片上
            if (logoBm != null) {
                return addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加logo图标
     *
     * @param srcBitmap 二维码bitmap
     * @param logoBitmap Logo Bitmap
     * @return 含有Logo的二维码
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        // A null or zero-sized QR bitmap gives null; a missing or zero-sized logo returns the QR
        // unchanged.
        if (srcBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return srcBitmap;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // Scaling around the center keeps the logo centered: drawn at (150,150)-(350,350) in
            // that example, it lands at (200,200)-(300,300). Height uses the same factor, so the
            // aspect ratio holds.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing error discards the composed bitmap and yields null.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

}
