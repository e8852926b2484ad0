/*
 * Draws images onto a white bitmap canvas and converts the drawn area into a monochrome raster
 * byte array for a printer. initCanvas and initPaint must be called first. drawImage draws bitmaps
 * and extends length to the lowest drawn edge. printDraw then packs rows 0 to length into bytes,
 * one bit per pixel.
 */
package com.ixdenex.tablet.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PrintPic {

    public int width;
    public Canvas canvas=null;
    public Paint paint=null;
    public Bitmap bm=null;
    /**
     * Height of the drawn content in pixels, grown by drawImage and read by printDraw truncated to
     * int.
     */
    public float length=0;
    public byte[] bitbuf=null;

    public int getLength(){
        return (int)length;
    }
    public void initCanvas(int width){

        //canvas的长设为宽度的10倍，保证内容输出的长度
        bm = Bitmap.createBitmap(width, 10*width, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(bm);
        //设置背景
        canvas.drawColor(Color.WHITE);

        bitbuf=new byte[width/8];
        this.width=width;

    }

    public void initPaint(){
        //设置paint
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 打印指定路径图片
     */
    public void drawImage(float picLeftMargin, float picTopMargin, String picPath){
        //从指定路径读取图片
        try {
            Bitmap bmp=BitmapFactory.decodeFile(picPath);
            canvas.drawBitmap(bmp, picLeftMargin, picTopMargin, null);
            // length only grows, to the bottom edge of the lowest image drawn so far. If decoding
            // fails, bmp is null and the resulting exception is caught and printed.
            if (length < (bmp.getHeight()+picTopMargin)) {
                length = (bmp.getHeight()+picTopMargin);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印bitmap图
     */
    public void drawImage(float picLeftMargin, float picTopMargin, Bitmap bmp){
        try {
            canvas.drawBitmap(bmp, picLeftMargin, picTopMargin, null);
            if (length < (bmp.getHeight()+picTopMargin)) {
                length = (bmp.getHeight()+picTopMargin);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] printDraw(){
        //打印图片
        Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, width, getLength());
        // The array holds eight header bytes, then width / 8 bytes per row. For example, width 384
        // and length 300 give 48 bytes per row and 14408 bytes in total.
        byte[] data=new byte[(width/8)*getLength()+8];
        data[0]=0x1d;
        data[1]=0x76;
        data[2]=0x30;
        data[3]=0x00;
        data[4]=(byte)(width/8);
        data[5]=0x00;
        // The row count is stored low byte first, then high byte: 300 gives 44 and 1.
        data[6]=(byte)(getLength()%256);
        data[7]=(byte)(getLength()/256);
        int index=7;
        for(int i=0;i<getLength();i++)
        {
            for(int k=0;k<width/8;k++)
            {
                byte mybyte=0;
                // Any pixel that is not exactly Color.WHITE sets its bit, and the leftmost pixel
                // of each group of eight goes in the high bit 0x80.
                mybyte=(byte)
                        (
                                (byte)(0x80*(bm1.getPixel(k*8+0,i)==Color.WHITE?0:1))
                                        +(byte)(0x40*(bm1.getPixel(k*8+1,i)==Color.WHITE?0:1))
                                        +(byte)(0x20*(bm1.getPixel(k*8+2,i)==Color.WHITE?0:1))
                                        +(byte)(0x10*(bm1.getPixel(k*8+3,i)==Color.WHITE?0:1))
                                        +(byte)(0x08*(bm1.getPixel(k*8+4,i)==Color.WHITE?0:1))
                                        +(byte)(0x04*(bm1.getPixel(k*8+5,i)==Color.WHITE?0:1))
                                        +(byte)(0x02*(bm1.getPixel(k*8+6,i)==Color.WHITE?0:1))
                                        +(byte)(0x01*(bm1.getPixel(k*8+7,i)==Color.WHITE?0:1))
                        );
                bitbuf[k]=mybyte;
            }
            for(int j=0;j<width/8;j++)
            {
                data[++index]=bitbuf[j];
            }
        }
        return data;
    }

}
