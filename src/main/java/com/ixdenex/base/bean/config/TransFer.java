/*
 * Transfer printing settings with the same fields and defaults as Kitchen, minus paper size and
 * direction, and with its printer list stored under transferPrinters. Each String getter returns a
 * fallback for a null or empty field, so callers never see null from them. Setters store values as
 * given.
 */
package com.ixdenex.base.bean.config;

import android.text.TextUtils;

import java.util.List;

public class TransFer {
    private String printModel;
    private String printer;
    private String sticker;
    private String isprint;
    private String printSingle;
    private String goodsSpace;
    private String orderSpace;
    private String morePrinter ;
    private String kitchenPrinterWidth;
    private String stickerFontSize;
    private String inputgoodnum;
    private  String  phone ;
    /**
     * Holds Printer entries, the same type Kitchen keeps in printers.
     */
    private List<Printer> transferPrinters;

    /**
     * Null and zero-length both count as empty, so either returns "". Whitespace is not empty and
     * is returned as stored.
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
     * Example: if goodsSpace was never set, the field is null and this returns "0". After
     * setGoodsSpace("3") it returns "3".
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
     * Width falls back to "57", unlike Printer's "".
     */
    public String getKitchenPrinterWidth() {
        return !TextUtils.isEmpty(kitchenPrinterWidth) ? kitchenPrinterWidth : "57";
    }

    public void setKitchenPrinterWidth(String kitchenPrinterWidth) {
        this.kitchenPrinterWidth = kitchenPrinterWidth;
    }



    public String getStickerFontSize() {
        return !TextUtils.isEmpty(stickerFontSize) ? stickerFontSize : "0";
    }

    public void setStickerFontSize(String stickerFontSize) {
        this.stickerFontSize = stickerFontSize;
    }

    /**
     * Quantity here, and phone below, fall back to "0", as in Kitchen.
     */
    public String getInputgoodnum() {
        return !TextUtils.isEmpty(inputgoodnum) ? inputgoodnum : "0";
    }

    public void setInputgoodnum(String inputgoodnum) {
        this.inputgoodnum = inputgoodnum;
    }
    public String getPhone() {
        return !TextUtils.isEmpty(phone) ? phone : "0";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returned as stored with no default, so it is null until setTransferPrinters runs, and
     * callers must check it before iterating.
     */
    public List<Printer> getTransferPrinters() {
        return transferPrinters;
    }

    public void setTransferPrinters(List<Printer> transferPrinters) {
        this.transferPrinters = transferPrinters;
    }
}
