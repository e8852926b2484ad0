/*
 * Settings for one printer: name, whether to print, sticker options, width, categories, font size,
 * beep flag, paper size and direction. As in Kitchen, each getter turns a null or empty value into
 * a default. Most defaults here are "", where Kitchen uses "0" or "57", so code reading either
 * class must accept both forms.
 */
package com.ixdenex.base.bean.config;

import android.text.TextUtils;

public class Printer {
    private String name;
    private String isprint;
    private String sticker;

    /**
     * The upper-case K lets the setter assign this field without using this.
     */
    private String KitchenPrinterWidth;
    private String categories;
    private String stickerFontSize;
    private String inputgoodnum;
    private String phone;

    private String needBeep;


    public String getName() {
        return !TextUtils.isEmpty(name) ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * isprint defaults to the text "false", not "" as in Kitchen and TransFer, so an unset printer
     * reads as "false".
     */
    public String getIsprint() {
        return !TextUtils.isEmpty(isprint) ? isprint : "false";
    }

    /**
     * The parameter name starts with an upper-case letter. It is only a local name and has no
     * effect on the field.
     */
    public void setIsprint(String Isprint) {
        this.isprint = Isprint;
    }

    public String getSticker() {
        return !TextUtils.isEmpty(sticker) ? sticker : "";
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getKitchenPrinterWidth() {
        return !TextUtils.isEmpty(KitchenPrinterWidth) ? KitchenPrinterWidth : "";
    }

    public void setKitchenPrinterWidth(String kitchenPrinterWidth) {
        KitchenPrinterWidth = kitchenPrinterWidth;
    }

    public String getCategories() {
        return !TextUtils.isEmpty(categories) ? categories : "";
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    /**
     * Font size defaults to "" here but to "0" in Kitchen.
     */
    public String getStickerFontSize() {
        return !TextUtils.isEmpty(stickerFontSize) ? stickerFontSize : "";
    }

    public void setStickerFontSize(String stickerFontSize) {
        this.stickerFontSize = stickerFontSize;
    }

    public String getInputgoodnum() {
        return !TextUtils.isEmpty(inputgoodnum) ? inputgoodnum : "";
    }

    public void setInputgoodnum(String inputgoodnum) {
        this.inputgoodnum = inputgoodnum;
    }

    public String getPhone() {
        return !TextUtils.isEmpty(phone) ? phone : "";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNeedBeep() {
        return !TextUtils.isEmpty(needBeep) ? needBeep : "";
    }

    public void setNeedBeep(String needBeep) {
        this.needBeep = needBeep;
    }

    private String stickerPayperSize;

    /**
     * Paper size defaults to "40x30" and direction, below, to "1", the same as in Kitchen.
     */
    public String getStickerPayperSize() {
        return !TextUtils.isEmpty(stickerPayperSize) ? stickerPayperSize : "40x30";
    }

    public void setStickerPayperSize(String stickerPayperSize) {
        this.stickerPayperSize = stickerPayperSize;
    }



    private String printDirection;

    public String getPrintDirection() {
        return !TextUtils.isEmpty(printDirection) ? printDirection : "1";
    }

    public void setPrintDirection(String printDirection) {
        this.printDirection = printDirection;
    }
}
