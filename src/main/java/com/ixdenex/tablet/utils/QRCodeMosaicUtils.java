/*
 * Produces barcode and QR-code bitmaps for display. addLogoback and addLogo draw a logo over an
 * existing code bitmap at different sizes and positions. CreateOneDCode renders a CODE_128 barcode
 * with ZXing, and calculateInSampleSize picks a BitmapFactory subsampling factor. The logo methods
 * return the input bitmap unchanged when there is no usable logo, and null when drawing throws.
 */
package com.ixdenex.tablet.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 生成二维码拼接工具类
 */
public class QRCodeMosaicUtils {

    /**
     *
     * @param mBitmap  原始二维码bitmap
     * @param logoBitmap  Logo的bitmap
     * @return   原始二维码bitmap + Logo的bitmap 的 结果图片
     */
    public static Bitmap addLogoback(Bitmap mBitmap,Bitmap logoBitmap) {
        if (logoBitmap == null) {
            return mBitmap;
        }
        int srcWidth = mBitmap.getWidth();
        int srcHeight = mBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            return mBitmap;
        }
        // The scale makes the logo's drawn width two thirds of the code's width; a 300 px code
        // with a 100 px logo gives a scale of 2.0.
        float scaleSize = (float) (1.0f * srcWidth / 1.5d / logoWidth);


        Bitmap bmp = Bitmap
                .createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {

            Canvas cv = new Canvas(bmp);
            // 首先绘制原始二维码
            cv.drawBitmap(mBitmap, 0, 0, null);
            // 以中心为基点缩放后绘制Logo
            cv.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            // The logo is placed centred at its own size, and the canvas scale about the centre
            // then enlarges it in place. With the numbers above, it spans 50 to 250 px.
            cv.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            cv.save();
            cv.restore();

        } catch (Exception e) {
            // On a drawing exception, null is returned rather than the original bitmap.
            bmp=null;
            e.getStackTrace();
        }
        return bmp;
    }

    /**
     * 计算inSampleSize
     *
     * @param options
     *            参数
     * @param reqWidth
     *            目标的宽度
     * @param reqHeight
     *            目标的高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Subsampling is needed only when the source exceeds the target in some dimension;
        // otherwise 1 keeps full size.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 取较大的那个作真正的缩放比例
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }





    /**
     *
     * @param mBitmap  原始二维码bitmap
     * @param logoBitmap  Logo的bitmap
     * @return     原始二维码bitmap + Logo的bitmap 的 结果图片
     */
    public static Bitmap addLogo(Bitmap mBitmap, Bitmap logoBitmap) {

        if (logoBitmap == null) {
            return mBitmap;
        }

        int srcWidth = mBitmap.getWidth();
        int srcHeight = mBitmap.getHeight();

        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            return mBitmap;
        }

        // The scale makes the logo's drawn width one quarter of the code's width; a 240 px code
        // with a 60 px logo gives a scale of 1.0.
        float scaleSize = 1f * srcWidth / 4 / logoWidth;


        Bitmap bmp = Bitmap
                .createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            // 首先绘制原始二维码
            canvas.drawBitmap(mBitmap, 0, 0, null);

            // The top-left corner is fixed before scaling, using integer arithmetic. For the 240
            // px code and 60 px logo, top is (240-60)*2/5 = 72 and lft is 58*240/240 = 58; with
            // any other scale, both move with it around the centre.
            float top = (srcHeight - logoHeight) * 2 / 5;
            int lft = 58 * srcWidth / 240;
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, lft, top, null);

            canvas.save();

        } catch (Exception e) {
            bmp = null;
            e.getStackTrace();
        }
        return bmp;
    }


    /**
     * 一维码生成
     * @param conentStr 内容
     * @param widthInt 宽度
     * @param heightInt 高度
     */
    public static Bitmap CreateOneDCode(String conentStr, int widthInt,int heightInt) {


        // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(conentStr,
                    BarcodeFormat.CODE_128, widthInt, heightInt);
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black. Unset pixels keep the array's default zero,
                    // which is fully transparent in ARGB_8888.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when ZXing cannot encode the content, so callers must handle a null bitmap.
        return null;
    }
}
