/*
 * Holds one kitchen printing configuration as twelve string fields: whether to print, printer
 * type, sticker mode, split and single-dish printing modes, dish and order spacing, multi-printer
 * mode, printer width, sticker font size, an inputgoodnum value and a phone value. Mode codes are
 * kept as strings such as "0" or "1", so readers compare them with String.equals. No setter or
 * constructor checks a value against the codes listed beside the fields.
 */
package com.ixdenex.base.bean;

import com.ixdenex.base.bean.config.Printer;
import java.util.Set;

public class Kitchen {
    private String isprint;//打印类型：是否打印类型  0 = 不打印 ，1= 打印
    private String printer;//厨房打印机类型  LXA76(76)61(76)81(57)
    private String sticker;//  0= 关闭 1=前后花色贴纸模式 2 = 双联式热敏打印机 3 =一维码打印机 4=菜品贴纸打印
    private String printModel; // 0 =关闭 按分类打印厨房单   1= 按下单方式分别出厨房单 2 =按出单方式分别出厨房单
    private String printSingle; //0 =关闭 ， 1 =单独打印一道菜或一份      0 = 按原单据分配并打印 ， 1  = 按分类，只打印对应分类单，如果一份单中没该分类的 则不打印空单
    private String goodsSpace;// 菜品间距，动态可设置间距
    private String orderSpace; //0 =关闭 ， 1= 20mm ， 2 = 30mm
    private String morePrinter; //0 =关闭 ， 1 = 启动多打印机分单  2= 启动多打印机分单，厨房单打印在厨房单前一联，备注分开
    private String kitchenPrinterWidth;
    private String stickerFontSize; //small 小  normal 中 large 大
    private String inputgoodnum;
    private String phone;


    /**
     * Leaves all twelve fields null until setters run.
     */
    public Kitchen() {
    }

    /**
     * Sets the nine print settings only; stickerFontSize, inputgoodnum and phone stay null, so
     * code reading them after this constructor must allow for null.
     */
    public Kitchen(String isprint, String printer, String sticker, String printModel, String printSingle, String goodsSpace, String orderSpace, String morePrinter, String kitchenPrinterWidth) {
        this.isprint = isprint;
        this.printer = printer;
        this.sticker = sticker;
        this.printModel = printModel;
        this.printSingle = printSingle;
        this.goodsSpace = goodsSpace;
        this.orderSpace = orderSpace;
        this.morePrinter = morePrinter;
        this.kitchenPrinterWidth = kitchenPrinterWidth;
    }

    /**
     * Sets all twelve fields in declaration order, so argument order must match it exactly; every
     * parameter is a String, so a swapped pair still compiles.
     */
    public Kitchen(String isprint, String printer, String sticker, String printModel, String printSingle, String goodsSpace, String orderSpace, String morePrinter, String kitchenPrinterWidth, String stickerFontSize, String inputgoodnum, String phone) {
        this.isprint = isprint;
        this.printer = printer;
        this.sticker = sticker;
        this.printModel = printModel;
        this.printSingle = printSingle;
        this.goodsSpace = goodsSpace;
        this.orderSpace = orderSpace;
        this.morePrinter = morePrinter;
        this.kitchenPrinterWidth = kitchenPrinterWidth;
        this.stickerFontSize = stickerFontSize;
        this.inputgoodnum = inputgoodnum;
        this.phone = phone;
    }

    public String getIsprint() {
        return isprint;
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }


    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getPrintModel() {
        return printModel;
    }

    public void setPrintModel(String printModel) {
        this.printModel = printModel;
    }

    public String getPrintSingle() {
        return printSingle;
    }

    public void setPrintSingle(String printSingle) {
        this.printSingle = printSingle;
    }

    public String getGoodsSpace() {
        return goodsSpace;
    }

    public void setGoodsSpace(String goodsSpace) {
        this.goodsSpace = goodsSpace;
    }

    public String getOrderSpace() {
        return orderSpace;
    }

    public void setOrderSpace(String orderSpace) {
        this.orderSpace = orderSpace;
    }

    public String getMorePrinter() {
        return morePrinter;
    }

    public void setMorePrinter(String morePrinter) {
        this.morePrinter = morePrinter;
    }


    public String getKitchenPrinterWidth() {
        return kitchenPrinterWidth;
    }

    public void setKitchenPrinterWidth(String kitchenPrinterWidth) {
        this.kitchenPrinterWidth = kitchenPrinterWidth;
    }

    public String getStickerFontSize() {
        return stickerFontSize;
    }

    public void setStickerFontSize(String stickerFontSize) {
        this.stickerFontSize = stickerFontSize;
    }

    public String getInputgoodnum() {
        return inputgoodnum;
    }

    public void setInputgoodnum(String inputgoodnum) {
        this.inputgoodnum = inputgoodnum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the text null, so a Kitchen built with nine
        // arguments ends with stickerFontSize=null, inputgoodnum=null, phone=null.
        return "Kitchen [isprint= " + isprint + ", printer=" + printer + ", printerType=" + ", sticker=" + sticker + ", printModel=" + printModel + ", printSingle=" + printSingle + ","
                + " goodsSpace=" + goodsSpace + ", orderSpace=" + orderSpace + ", morePrinter=" + morePrinter + ", " +
                "kitchenPrinterWidth=" + kitchenPrinterWidth + "" + ", stickerFontSize=" + stickerFontSize + ", inputgoodnum=" + inputgoodnum + ", phone=" + phone + "]";
    }
}
