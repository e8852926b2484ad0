/*
 * Builds raw ESC/POS byte sequences for a receipt printer. These include fixed command constants,
 * small commands that take a parameter, a barcode block and raster images. Every builder takes the
 * same class-wide lock: the static ones are synchronized, and printBitmap locks ESCCommand.class
 * itself. For an image, printImage decodes a file and fills in any missing size. printBitmap then
 * has convertToBMW turn the image into pure black and white scaled to that size, and packs eight
 * pixels per byte after an 8-byte GS v 0 header. Callers join these arrays with ByteUtil.mergeByte
 * or send them one after another.
 */
package com.norlarix.print.util.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.norlarix.print.format.PrintStyle;
import com.norlarix.print.util.ByteUtil;

public class ESCCommand {
    /**
     * 常量
     */
    // 初始化
    public static byte[] INIT = new byte[]{0x1B, 0x40};
    // 不加粗(0)
    public static byte[] FONT_NO_BOLD = new byte[]{0x1B, 0x45, 0};
    // 加粗(1)
    public static byte[] FONT_BOLD = new byte[]{0x1B, 0x45, 1};

    // 非双重打印(0)
    public static byte[] FONT_NO_DOUBLE = new byte[]{0x1B, 0x47, 0};
    // 双重打印(1)
    public static byte[] FONT_DOUBLE = new byte[]{0x1B, 0x47, 1};

    // 标准字体(0)
    public static byte[] FONT_FAMLIY_NORMAL = new byte[]{0x1B, 0x4D, 0x30};
    // 压缩字体(1)
    public static byte[] FONT_FAMLIY_ZIP = new byte[]{0x1B, 0x4D, 0x31};

    // 无下划线
    public static byte[] UNDER_LINE_NONE = new byte[]{0x1B, 0x2D, 0x30, 0x1C, 0x2D, 0x30};

    // 单下划线
    public static byte[] UNDER_LINE_NORMAL = new byte[]{0x1B, 0x2D, 0x31, 0x1C, 0x2D, 0x31};

    // 双下划线
    public static byte[] UNDER_LINE_BOLD = new byte[]{0x1B, 0x2D, 0x32, 0x1C, 0x2D, 0x32};

    /**
     * Same mode bytes as UNDER_LINE_NONE, but only its first three-byte command, without the
     * 0x1C-prefixed one; the two _ENGLISH constants below follow the same pattern.
     */
    public static byte[] UNDER_LINE_NONE_ENGLISH = new byte[]{0x1B, 0x2D, 0x30};

    public static byte[] UNDER_LINE_NORMAL_ENGLISH = new byte[]{0x1B, 0x2D, 0x31};

    public static byte[] UNDER_LINE_BOLD_ENGLISH = new byte[]{0x1B, 0x2D, 0x32};

    // 向左对齐
    public static byte[] ALIGN_LEFT = new byte[]{0x1B, 0x61, 0x30};
    // 居中对齐
    public static byte[] ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x31};
    //向右对齐
    public static byte[] ALIGN_RIGHT = new byte[]{0x1B, 0x61, 0x32};

    // 正常大小
    public static byte[] FONT_SIZE_1W1H = new byte[]{0x1D, 0x21, 0};
    // 宽正常，高加倍
    public static byte[] FONT_SIZE_1W2H = new byte[]{0x1D, 0x21, 1};
    // 宽加倍，高正常
    public static byte[] FONT_SIZE_2W1H = new byte[]{0x1D, 0x21, 0x10};
    // 宽高加倍
    public static byte[] FONT_SIZE_2W2H = new byte[]{0x1D, 0x21, 0x11};

    // 三倍宽和高
    public static byte[] FONT_SIZE_3W3H = new byte[]{0x1D, 0x21, 0x22};
    // 四倍宽和高
    public static byte[] FONT_SIZE_4W4H = new byte[]{0x1D, 0x21, 0x33};

    public static byte[] CUT_PAPER = new byte[]{0x1D, 0x56, 0x30};

    public static byte[] BEEP = new byte[]{0x1B, 0x42, 0x02, 0x02};

    /**
     * A single line-feed byte; printBarCode appends it after the barcode data.
     */
    public static byte[] PRINT_AND_NEXT_LINE = new byte[]{0x0A};

    /**
     * Starts with the same two bytes as INIT, so the printer is reset before the rest of the
     * sequence runs.
     */
    public static byte[] OPEN_CASH_DAWER = new byte[]{0x1B, 0x40, 0x1B, 0x70, 0x00, 0x64, (byte) 0xC8};

    /**
     * 增加左右间距
     */
    public static synchronized byte[] addLeftRightSpace(int leftSpace, int rightSpace) {
        // Both margins are narrowed with a (byte) cast, so only their low 8 bits reach the
        // printer; for example 300 is sent as 44.
        byte space[] = new byte[]{0x1C, 0x53, 0x00, 0x00};
        space[2] = (byte) leftSpace;
        space[3] = (byte) rightSpace;
        return space;
    }

    /**
     *  空行
     * @param lines: 空行个数
     */
    public static synchronized byte[] addEmptyLine(int lines) {
        byte emptyLines[] = new byte[]{0x1b,0x64,0x00};
        // Only the low byte of lines is kept, so 256 is sent as 0 and 257 as 1.
        emptyLines[2] = (byte)lines;
        return emptyLines;
    }

    /**
     * 打印条形码 按指定方式对齐
     * @param value
     * @param style
     * @return
     */
    public static synchronized byte[] printBarCode(String value,PrintStyle.ALIGN_STYLE style){
        // A height of 0 is below 1, so the full overload keeps its default of 100 dots.
        return printBarCode(value, 0x00,style);
    }

    /**
     * 打印条形码 居中显示
     * @param value
     * @return
     */
    public static synchronized byte[] printBarCode(String value){
        return printBarCode(value, 0x00,PrintStyle.ALIGN_STYLE.ALIGN_CENTER);
    }

    /**
     * 打印条形码
     * @param value
     * @param height
     * @param style
     * @return
     */
    public static synchronized byte[] printBarCode(String value,int height,PrintStyle.ALIGN_STYLE style){
        // Null becomes an empty string, so a command block is still built, with a data length of
        // 0.
        if(value==null){
            value = "";
        }
        value = value.toUpperCase();
        // The height defaults to 0x64 (100 dots) when height is below 1 and is clamped to 255
        // above that; for example 0 gives 100, 80 gives 80 and 300 gives 255.
        byte mHeight = (byte)0x64;
        if(height>255){
            mHeight = (byte)0xFF;
        }else if(height>=1){
            mHeight = (byte)height;
        }
        // 模块宽度
        byte width = (byte)0x02;
        // The module width depends on the text length: more than 5 characters gives 2, 3 or fewer
        // gives 4, and 4 or 5 gives 3; for example "AB12" gets width 3.
        if(value.length()>5){
            width = (byte)0x02;
        }else if(value.length()<=3){
            width = (byte)0x04;
        }else{
            width = (byte)0x03;
        }
        // 居中显示
        byte center = (byte)0x31;
        // Left maps to 0x30 and right to 0x32; any other value, null included, stays centered at
        // 0x31.
        if(PrintStyle.ALIGN_STYLE.ALIGN_LEFT==style) {
            center = (byte) 0x30;
        }else if(PrintStyle.ALIGN_STYLE.ALIGN_RIGHT == style){
            center = (byte) 0x32;
        }
        // 组合条形码
        byte[] data = value.getBytes();
        // The block opens with the same bytes as INIT, which resets styles set earlier, then sets
        // height, module width and alignment. The length byte counts the data plus the two prefix
        // bytes '{' and 'A'; for example "AB12" gives 6. value.getBytes() uses the platform
        // default charset.
        data = ByteUtil.mergeByte(
                new byte[]{0x1B,0x40,
                        0x1D,0x68,mHeight,// 条形码高度设置
                        0x1D,0x77,width, // 条码模块宽度设置
                        0x1B,0x61,center,
                        0x1D,0x6B,0x49,(byte) ((byte)data.length+2),'{','A'
                },data);
        // 换行
        data = ByteUtil.mergeByte(data,PRINT_AND_NEXT_LINE);
        return data;
    }

    /**
     * 打印图片文件
     * @param filePath
     * @return
     */
    public static synchronized byte[] printImage(String filePath){
        // Passing 0 for both sizes makes the full overload use the image's own width and height.
        return printImage(filePath,0,0);
    }

    /**
     * 打印图片文件，宽高不大于0时使用图片原始尺寸
     * @param filePath
     * @return
     */
    public static synchronized byte[] printImage(String filePath,int width,int height){
        // decodeFile returns null when the file can't be decoded; the empty array then means
        // nothing is printed.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if(bitmap==null)
            return new byte[0];
        if(width<=0) {
            width = bitmap.getWidth();
        }
        if(height<=0){
            height = bitmap.getHeight();
        }
        return printBitmap(bitmap,width,height);
    }

    /**
     * 打印图片
     * @param mBitmap： bitmap位图对象
     * @param nWidth：图片的宽度
     * @param nHeight：图片的高度
     * @return
     */
    public static byte[] printBitmap(Bitmap mBitmap, int nWidth,int nHeight) {

        // The header and all pixel work run under the ESCCommand.class lock, which is the same
        // lock the synchronized static methods hold.
        byte[] data = null;
        synchronized(ESCCommand.class){
            int width = nWidth;
            int height = nHeight;
            // Holds one packed row of width / 8 bytes. Columns past a multiple of 8 are dropped;
            // for example a width of 385 gives 48 bytes, and the last pixel is never read.
            byte[] src = new byte[width / 8];
            // 110 is the per-channel threshold that convertToBMW uses to choose white or black.
            Bitmap bwBitmap = convertToBMW(mBitmap, width,height, 110);
            Bitmap bitmap = Bitmap.createBitmap(bwBitmap, 0, 0, width, height);

            // imageWidth*imageHeight/8+8
            data = new byte[width / 8 * height + 8];

            // GS v 0 m xL xH yL yH d1...dk
            data[0] = 0x1d; 	// GS
            data[1] = 0x76; 	// v
            data[2] = 0x30;     // 0
            data[3] = (byte) (0x00 & 0xff);  // m
            // xL is the number of bytes per row. xH is fixed at 0, so the header can describe at
            // most 255 bytes, or 2040 dots, per row.
            data[4] = (byte) (((width / 8)) & 0xff);
            data[5] = 0x00;  // x width bytes
            // The height is split little-endian into yL and yH; for example 300 gives yL 44 and yH
            // 1.
            data[6] = (byte) (height % 256);
            data[7] = (byte) (height / 256);  // y height
            int k = 0;
            // index starts at 7 and is incremented before each write, so pixel data begins at
            // data[8], right after the header.
            int index = 7;
            int value;
            for (int i = 0; i < height; i++)
            {
                for (int j = 0; j < (width / 8); j++) {
                    value = 0;
                    // Only pure opaque white (-1, which is 0xFFFFFFFF) gives a 0 bit; any other
                    // pixel gives a 1 bit, which is a printed dot. The leftmost pixel goes in bit
                    // 7, so white, black, then six whites gives 64.
                    value = ((bitmap.getPixel(j * 8 + 0, i) == -1) ? 0 : 1) * 128 + ((bitmap.getPixel(j * 8 + 1, i) == -1) ? 0 : 1) * 64 + ((bitmap.getPixel(j * 8 + 2, i) == -1) ? 0 : 1) * 32 + ((bitmap.getPixel(j * 8 + 3, i) == -1) ? 0 : 1) * 16 + ((bitmap.getPixel(j * 8 + 4, i) == -1) ? 0 : 1) * 8 + ((bitmap.getPixel(j * 8 + 5, i) == -1) ? 0 : 1) * 4 + ((bitmap.getPixel(j * 8 + 6, i) == -1) ? 0 : 1) * 2 + ((bitmap.getPixel(j * 8 + 7, i) == -1) ? 0 : 1);
                    src[k++] = (byte) value;
                }

                // Copies the finished row into data. Resetting k afterwards makes the next row
                // fill src from the start again.
                for (k = 0; k < (width / 8); k++) {
                    index ++;
                    data[index] = src[k];
                }
                k = 0;
            }
            // The caller's bitmap is recycled as well, so it must not be used after this call; the
            // bitmap decoded in printImage is freed here.
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            if (!bwBitmap.isRecycled()) {
                bwBitmap.recycle();
            }
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return data;
    }

    /**
     * A pixel stays white only when it is opaque and all three channels exceed t; every other
     * pixel becomes opaque black, transparent ones included. With t = 110, an opaque gray of 120
     * turns white and one of 100 turns black.
     */
    private static Bitmap convertToBMW(Bitmap bmp, int w, int h, int t) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pix = new int[width * height];
        bmp.getPixels(pix, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int g = pix[width * y + x];
                int red = (g & 0xFF0000) >> 16;
                int green = (g & '\uff00') >> 8;
                int blue = g & 255;
                // The arithmetic shift sign-extends, but shifting left by 24 on the line below
                // restores the original top byte, so alpha comes back unchanged.
                int alpha = (g & -16777216) >> 24;
                red = red > t ? 255 : 0;
                blue = blue > t ? 255 : 0;
                green = green > t ? 255 : 0;
                g = alpha << 24 | red << 16 | green << 8 | blue;
                pix[width * y + x] = g;
                // Only opaque white ends up equal to -1; everything else is forced to -16777216
                // (0xFF000000), which is opaque black.
                if (pix[width * y + x] == -1) {
                    pix[width * y + x] = -1;
                } else {
                    pix[width * y + x] = -16777216;
                }
            }
        }

        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pix, 0, width, 0, 0, width, height);
        // extractThumbnail scales the image, keeping its aspect ratio, and center-crops it to w×h.
        // This lets printBitmap's createBitmap take a region exactly width×height in size.
        return ThumbnailUtils.extractThumbnail(newBmp, w, h);
    }


}
