package com.norlarix.print.util.command;

import android.util.Log;

import com.norlarix.print.bean.TSConfig;

import java.io.UnsupportedEncodingException;

/**
 * 功能：标签打印机指令
 */

public class TSCCommand {

    private static String TAG = "TSCCOMAD";
    /**
     * 初始化配置
     */
    // 纸张
    public static String SIZE = "SIZE ";
    //间隙模式
    public static String GAP = "GAP ";
    //参考位置
    public static String REFERENCE = "REFERENCE ";
    //打印机速度
    public static String SPEED = "SPEED ";
    //打印机浓度
    public static String DENSITY = "DENSITY ";
    //打印位图类型
    public static String BITMAP = "BITMAP ";
    //打印机方向
    public static String DIRECTION = "DIRECTION ";
    //国家
    public static String COUNTRY = "COUNTRY ";
    //代码页
    public static String CODEPAGE = "CODEPAGE ";
    //清除缓存
    public static String CLS = "CLS";
    /**
     * 打印时：
     */
    //打印文本
    public static String TEXT = "TEXT ";
    //打印二维码
    public static String QRCODE = "QRCODE ";
    //打印条码
    public static String BARCODE = "BARCODE ";
    //打印线条
    public static String BAR = "BAR ";

    /**
     * 打印结束:
     */
    //打印
    public static String PRINT = "PRINT ";
    //打印机蜂鸣器
    public static String SOUND = "SOUND ";


    /**
     * Font name placed in quotes in each TEXT command.
     */
    private static String CHINA_SIMPLIFIELD = "TSS24.BF2";

    private static String CHINA_F = "TST24.BF2";

    /**
     * Builds the setup block; each command ends in CRLF, and CLS comes last so the buffer is
     * cleared after the settings are applied. A null config uses TSConfig defaults.
     */
    public static synchronized byte[] tsCommandInit(TSConfig config){
        if(config==null){
            config = new TSConfig();
        }
        String commond = SIZE+config.getPaperWidth()+" mm,"+config.getPaperHeight()+" mm";
        commond += "\r\n";
        // The gap is cast to int, so a fractional gap is truncated, e.g. 2.5 becomes 2.
        commond += GAP+((int)config.getGap())+" mm,0 mm";
        commond += "\r\n";
        commond += REFERENCE+config.getReferenceX()+","+config.getReferenceY();
        commond += "\r\n";
        commond += SPEED+config.getSpeed();
        commond += "\r\n";
        commond += DENSITY+config.getDensity();
        commond += "\r\n";
        commond += DIRECTION+config.getDirection();
        commond += "\r\n";
        commond += COUNTRY+config.getCountry();
        commond += "\r\n";
        commond += CODEPAGE+config.getCodePage();
        commond += "\r\n";
        commond += CLS;
        commond += "\r\n";
        return string2ByteArray(commond);
    }

    /**
     * 打印文本
     * @param content 打印的内容
     * @param xStart 横向起始点数
     * @param yStart 纵向起始点数
     * @param zoom 字体X轴放大倍数
     * @param zoom1 字体Y轴放大倍数
     * @param rotation 字体旋转方向
     * @return
     */
    public static synchronized byte[] addText(String content, int xStart, int yStart, int zoom, int zoom1, int rotation ){
        String commond = TEXT+xStart+","+yStart+",";
        // Font, rotation, x zoom, y zoom, in that order.
        commond+="\""+CHINA_SIMPLIFIELD+"\""+","+rotation+","+zoom+","+zoom1+",";
        // Content is placed in quotes without escaping, so a quote mark inside it ends the string
        // early.
        commond+="\""+content+"\"";
        commond += "\r\n";
        return string2ByteArray(commond);
    }

    /***
     *
     * @param content: 打印的内容
     * @param xStart: 横向条码起始点
     * @param yStart: 纵向条码起始点
     * @param codeType: 条码类型
     * @param barcodeHeight:条码高度
     * @param narrow 窄模块宽度
     * @param rotation 条码旋转方向
     * @return
     */
    public static synchronized byte[] addBarCode(String content, int xStart, int yStart,String codeType,int barcodeHeight, int narrow, int rotation ){
        String commond = BARCODE+xStart+","+yStart+",";
        // Height, human-readable 0 (none), rotation, narrow (2 when none is given) and wide 4.
        commond+="\""+codeType+"\""+","+barcodeHeight+",0,"+rotation+","+(narrow > 0 ? narrow : 2)+",4,";
        commond+="\""+content+"\"";
        commond += "\r\n";
        return string2ByteArray(commond);

    }

    /**
     * 打印二维码
     * @param content 打印的内容
     * @param xStart 横向条码起始点
     * @param yStart 纵向条码起始点
     * @param module 模块尺寸
     * @return
     */
    public static synchronized byte[] addQRCode(String content,int xStart,int yStart,int module){
        String commond = QRCODE+xStart+","+yStart+",";
        // Error level L, cell width set to module (4 when none is given), mode A, then rotation 0.
        commond+="L,"+(module > 0 ? module : 4)+",A,0,";
        commond+="\""+content+"\"";
        commond += "\r\n";
        return string2ByteArray(commond);

    }

    /**
     * 打印标签
     * @param config 打印配置（张数、蜂鸣器）
     * @return
     */
    public static synchronized byte[] addPrint(TSConfig config){
        // A null config uses TSConfig defaults.
        if(config==null){
            config = new TSConfig();
        }
        StringBuilder commond = new StringBuilder();
        // Print count in sets, one copy each.
        commond.append(PRINT+config.getPrintCount()+",1");
        commond.append("\r\n");
        // SOUND is only sent when the level is positive.
        if(config.getSoundLevel() > 0) {
            commond.append(SOUND+config.getSoundLevel()+","+config.getSoundInterval());
            commond.append("\r\n");
        }
        Log.e(TAG, "addPrint: ----->"+commond.toString());
        return string2ByteArray(commond.toString());
    }

    /**
     * Encodes as GB2312; on encoding failure returns an empty array, and characters outside GB2312
     * are replaced.
     */
    public static synchronized byte[] string2ByteArray(String msg){
        try {
            return msg.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
}
