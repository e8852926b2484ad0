/*
 * Kitchen printing settings: print mode, target printer, sticker and spacing options, paper width
 * and size, and direction, plus a list of per-printer Printer entries. Each String getter
 * substitutes a default when the stored value is null or empty, so callers never get null from
 * them. The defaults differ by setting. Setters store input as given, and the default is applied
 * only on read.
 */
package com.ixdenex.base.bean.config;

import android.text.TextUtils;

import java.util.List;

public class Kitchen {
    private String printModel;
    private String printer;
    private String sticker;
    private String isprint;
    private String printSingle;
    private String goodsSpace;
    private String orderSpace;
    private String morePrinter ;

    private String kitchenPrinterWidth;

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to "". A
     * string of spaces is returned unchanged.
     */
    public String getIsprint() {
        return !TextUtils.isEmpty(isprint) ? isprint : "";
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    public String getPrinter() {
        return !TextUtils.isEmpty(printer) ? printer : "";
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getSticker() {
        return !TextUtils.isEmpty(sticker) ? sticker : "";
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getPrintModel() {
        return !TextUtils.isEmpty(printModel) ? printModel : "";
    }

    public void setPrintModel(String printModel) {
        this.printModel = printModel;
    }

    public String getPrintSingle() {
        return !TextUtils.isEmpty(printSingle) ? printSingle : "";
    }

    public void setPrintSingle(String printSingle) {
        this.printSingle = printSingle;
    }

    /**
     * Spacing defaults to "0". For example, after setGoodsSpace("") this returns "0", not an empty
     * string.
     */
    public String getGoodsSpace() {
        return !TextUtils.isEmpty(goodsSpace) ? goodsSpace : "0";
    }

    public void setGoodsSpace(String goodsSpace) {
        this.goodsSpace = goodsSpace;
    }

    public String getOrderSpace() {
        return !TextUtils.isEmpty(orderSpace) ? orderSpace : "0";
    }

    public void setOrderSpace(String orderSpace) {
        this.orderSpace = orderSpace;
    }

    public String getMorePrinter() {
        return !TextUtils.isEmpty(morePrinter) ? morePrinter : "";
    }

    public void setMorePrinter(String morePrinter) {
        this.morePrinter = morePrinter;
    }

    /**
     * Width defaults to "57", whereas Printer.getKitchenPrinterWidth defaults to "", so the two
     * classes report different values when unset.
     */
    public String getKitchenPrinterWidth() {
        return !TextUtils.isEmpty(kitchenPrinterWidth) ? kitchenPrinterWidth : "57";
    }

    public void setKitchenPrinterWidth(String kitchenPrinterWidth) {
        this.kitchenPrinterWidth = kitchenPrinterWidth;
    }

    private  String  stickerFontSize ;


    public String getStickerFontSize() {
        return !TextUtils.isEmpty(stickerFontSize) ? stickerFontSize : "0";
    }

    public void setStickerFontSize(String stickerFontSize) {
        this.stickerFontSize = stickerFontSize;
    }

    private  String  inputgoodnum ;


    public String getInputgoodnum() {
        return !TextUtils.isEmpty(inputgoodnum) ? inputgoodnum : "0";
    }

    public void setInputgoodnum(String inputgoodnum) {
        this.inputgoodnum = inputgoodnum;
    }

    private  String  phone ;

    /**
     * Phone also defaults to "0" rather than "".
     */
    public String getPhone() {
        return !TextUtils.isEmpty(phone) ? phone : "0";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private List<Printer> printers ;

    /**
     * Unlike the String getters, this returns the field as stored, which is null until setPrinters
     * is called.
     */
    public List<Printer> getPrinters() {
        return printers;
    }

    public void setPrinters(List<Printer> printers) {
        this.printers = printers;
    }

    private String stickerPayperSize;

    /**
     * Defaults to "40x30", as in Printer. The size stays a single text value, not numbers.
     */
    public String getStickerPayperSize() {
        return !TextUtils.isEmpty(stickerPayperSize) ? stickerPayperSize : "40x30";
    }

    public void setStickerPayperSize(String stickerPayperSize) {
        this.stickerPayperSize = stickerPayperSize;
    }

    private String printDirection;

    /**
     * Direction defaults to "1", matching Printer.
     */
    public String getPrintDirection() {
        return !TextUtils.isEmpty(printDirection) ? printDirection : "1";
    }

    public void setPrintDirection(String printDirection) {
        this.printDirection = printDirection;
    }
}
