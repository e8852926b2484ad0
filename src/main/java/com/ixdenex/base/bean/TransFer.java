/*
 * Carries print and device settings, all as strings: a kitchen-print switch, the kitchen and
 * sticker printers, a print mode, a per-item printer, goods and order spacing, a multi-printer
 * value, the kitchen printer width, a sticker font size, an inputgoodnum value and a phone number.
 * One constructor fills the first nine fields and the other fills all twelve; the nine-argument
 * form leaves stickerFontSize, inputgoodnum and phone null. toString labels its output "Kitchen"
 * and lists every field.
 */
package com.ixdenex.base.bean;

public class TransFer {
	/**
	 * Every setting is a String, even switches and sizes, so any numeric or boolean check needs
	 * parsing first.
	 */
	private String isprint;					//是否打印厨打,不需要参数
	private String printer;					//厨打机
	private String sticker;					//贴纸打印机
	private String printModel;			//打印模式
	private String printSingle;			//单品打印厨打机
	private String goodsSpace;
	private String orderSpace;
	private String morePrinter;
	private String kitchenPrinterWidth;
	private String stickerFontSize;
	private String inputgoodnum;
	private String phone; //可设置未会员的手机号码

	public TransFer() {
	}

	/**
	 * Takes nine String arguments by position, so the compiler cannot catch two swapped values;
	 * keep the order isprint, printer, sticker, printModel, printSingle, goodsSpace, orderSpace,
	 * morePrinter, kitchenPrinterWidth.
	 */
	public TransFer(String isprint, String printer, String sticker,String printModel,String printSingle,
			String goodsSpace,String orderSpace,String morePrinter,String kitchenPrinterWidth) {
		super();
		this.isprint = isprint;
		this.printer = printer;
		this.sticker = sticker;
		this.printModel=printModel;
		this.printSingle=printSingle;
		this.goodsSpace=goodsSpace;
		this.orderSpace=orderSpace;
		this.morePrinter=morePrinter;
		this.kitchenPrinterWidth=kitchenPrinterWidth;
	}
	
	
	/**
	 * Takes the same first nine arguments, then stickerFontSize, inputgoodnum and phone; use it
	 * when those three are known at construction.
	 */
	public TransFer(String isprint, String printer, String sticker,String printModel,String printSingle,
			String goodsSpace,String orderSpace,String morePrinter,String kitchenPrinterWidth,
			String stickerFontSize,String inputgoodnum,String phone) {
		super();
		this.isprint = isprint;
		this.printer = printer;
		this.sticker = sticker;
		this.printModel=printModel;
		this.printSingle=printSingle;
		this.goodsSpace=goodsSpace;
		this.orderSpace=orderSpace;
		this.morePrinter=morePrinter;
		this.kitchenPrinterWidth=kitchenPrinterWidth;
		this.stickerFontSize=stickerFontSize;
		this.inputgoodnum=inputgoodnum;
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
		// Appends each field as it is, so null fields appear as the text "null".
		return "Kitchen [isprint=" + isprint + ", printer=" + printer + ", printerType=" +  ", sticker=" + sticker
				+ ", printModel=" + printModel + ", printSingle=" + printSingle + ", goodsSpace=" + goodsSpace
				+ ", orderSpace=" + orderSpace + ", morePrinter=" + morePrinter + ", kitchenPrinterWidth="
				+ kitchenPrinterWidth + ", stickerFontSize=" + stickerFontSize + ", inputgoodnum=" + inputgoodnum
				+ ", phone=" + phone + "]";
	}

	

}
