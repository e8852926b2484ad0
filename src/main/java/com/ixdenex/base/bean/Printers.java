/*
 * Describes one printer's settings: its name, network address, paper width, linked dish ids, label
 * font size, whether the quantity input is on, and a phone number. Every field is a String, so
 * widths, sizes and flags must be parsed by callers.
 */
package com.ixdenex.base.bean;

/**
 * 打印机表
 */
public class Printers {
	private String name;//打印机名称
	private String sticker;//打印机ip
	private String printWidth;//打印纸张尺寸
	/**
	 * Held as one String, and nothing in this class splits it into separate ids.
	 */
	private String categories;//打印机对应菜品id组
	private String stickerFontSize;//标签纸字体大小（dp）
	/**
	 * Stored as a String, so callers must compare the flag as the text "0" or "1", not as a
	 * number.
	 */
	private String inputgoodnum;//参数 -打印小贴纸不需要数量填写，0不开启，1开启
	private String phone;//电话号码
	
	public Printers() {
		super();
	}
	/**
	 * Sets only the first four fields, so stickerFontSize, inputgoodnum and phone stay null.
	 */
	public Printers(String name, String sticker, String printWidth,
			String categories) {
		super();
		this.name = name;
		this.sticker = sticker;
		this.printWidth = printWidth;
		this.categories = categories;
	}
	public Printers(String name, String sticker, String printWidth,
			String categories, String stickerFontSize, String inputgoodnum,
			String phone) {
		super();
		this.name = name;
		this.sticker = sticker;
		this.printWidth = printWidth;
		this.categories = categories;
		this.stickerFontSize = stickerFontSize;
		this.inputgoodnum = inputgoodnum;
		this.phone = phone;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSticker() {
		return sticker;
	}
	public void setSticker(String sticker) {
		this.sticker = sticker;
	}
	public String getPrintWidth() {
		return printWidth;
	}
	public void setPrintWidth(String printWidth) {
		this.printWidth = printWidth;
	}
	public String getCategories() {
		return categories;
	}
	public void setCategories(String categories) {
		this.categories = categories;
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
	/**
	 * Joins all seven stored fields into one line of text. A null field appears as the word null.
	 */
	@Override
	public String toString() {
		return "Printers [name=" + name + ", sticker=" + sticker
				+ ", printerType=" + ", printWidth=" + printWidth
				+ ", categories=" + categories + ", stickerFontSize="
				+ stickerFontSize + ", inputgoodnum=" + inputgoodnum
				+ ", phone=" + phone + "]";
	}
}
