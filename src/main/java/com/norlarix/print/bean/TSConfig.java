/*
 * Plain settings holder for a TSPL label printer, with defaults for a 40 by 30 mm label. It has no
 * derived values and no validation: every setter stores exactly what it is given, and every getter
 * returns it.
 */
package com.norlarix.print.bean;

/**
 * 标签打印机 (TSPL) 的设置
 */
public class TSConfig {
    /** 纸宽 (mm) */
    private int paperWidth = 40;
    /** 纸高 (mm) */
    private int paperHeight = 30;
    /** 标签间隙 (mm) */
    private double gap = 2;
    /** 打印原点 X (点) */
    private int referenceX = 0;
    /** 打印原点 Y (点) */
    private int referenceY = 0;
    /** 打印速度 (英寸/秒) */
    private int speed = 4;
    /** 打印浓度 (0~15) */
    private int density = 8;
    /** 打印方向 (0/1) */
    private int direction = 0;
    /** 国家码 */
    private String country = "086";
    /** 字符集代码页 (936 为简体中文 GBK) */
    private String codePage = "936";
    /** 打印份数 */
    private int printCount = 1;
    /** 打印后蜂鸣音量，0 为不响 */
    private int soundLevel = 0;
    /** 蜂鸣时长 */
    private int soundInterval = 100;
    /** 条码类型 */
    private String barCodeType = "128";

    public int getPaperWidth() {
        return paperWidth;
    }

    /**
     * Width and height are whole millimetres. Zero or negative values are not rejected.
     */
    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public double getGap() {
        return gap;
    }

    /**
     * A double, so fractional gaps are kept.
     */
    public void setGap(double gap) {
        this.gap = gap;
    }

    public int getReferenceX() {
        return referenceX;
    }

    public void setReferenceX(int referenceX) {
        this.referenceX = referenceX;
    }

    public int getReferenceY() {
        return referenceY;
    }

    public void setReferenceY(int referenceY) {
        this.referenceY = referenceY;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDensity() {
        return density;
    }

    /**
     * The documented 0 to 15 range is not checked here.
     */
    public void setDensity(int density) {
        this.density = density;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Country and code page are strings, so leading zeros such as in "086" are preserved.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getCodePage() {
        return codePage;
    }

    public void setCodePage(String codePage) {
        this.codePage = codePage;
    }

    public int getPrintCount() {
        return printCount;
    }

    /**
     * A count below 1 is stored as given.
     */
    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public int getSoundLevel() {
        return soundLevel;
    }

    /**
     * 0 turns the beep off, per the field comment. soundInterval is still kept.
     */
    public void setSoundLevel(int soundLevel) {
        this.soundLevel = soundLevel;
    }

    public int getSoundInterval() {
        return soundInterval;
    }

    public void setSoundInterval(int soundInterval) {
        this.soundInterval = soundInterval;
    }

    public String getBarCodeType() {
        return barCodeType;
    }

    /**
     * The type string is stored as given and is not checked against any list.
     */
    public void setBarCodeType(String barCodeType) {
        this.barCodeType = barCodeType;
    }
}
