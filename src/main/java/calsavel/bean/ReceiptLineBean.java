/*
 * Serializable, cloneable row of a receipt template: a label and a value plus type, font size,
 * alignment and show/hide flags. getName never returns null. setType copies the type into name for
 * the "dash" and "empty" types, so those rows carry their type as their label. clone makes a
 * field-by-field copy; since every field is a primitive or a String, the copy shares no mutable
 * state with the original.
 */
package calsavel.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ReceiptLineBean implements  Serializable,Cloneable{

	private static final long serialVersionUID = 4921514013628186554L;
	private String name;
	private String value;
	private String type;
	private int fontsize;
	private boolean isbold;
	private boolean isshow;
	private boolean moneyisshow;
	private int alignstyle;
	private boolean nameisshow;
	private boolean priceisshow;
	private boolean numisshow;

	private boolean attrisshow; // 订单属性是否显示 外卖
	private int receipttype;
	private int model;
	private int pos;
	private boolean LineFeed=false;//是否换行


	public boolean isAttrisshow() {
		return attrisshow;
	}
	public void setAttrisshow(boolean attrisshow) {
		this.attrisshow = attrisshow;
	}
	/**
	 * A null name reads as "", so callers can concatenate or compare without a null check.
	 */
	public String getName() {
		if(name == null){
			return "";
		}else{
			return name;
		}
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getType() {
		return type;
	}
	/**
	 * Order matters: type is stored first, then for "dash" or "empty" the name is overwritten with
	 * it. For example, setType("dash") leaves the name "dash" until a later setName replaces it. A
	 * null type does not match in TextUtils.equals, so the name is left as it was.
	 */
	public void setType(String type) {
		this.type = type;
		if(TextUtils.equals("dash", type) || TextUtils.equals("empty", type)){
			setName(type);
		}
	}
	public int getFontsize() {
		return fontsize;
	}
	public void setFontsize(int fontsize) {
		this.fontsize = fontsize;
	}
	public boolean isIsbold() {
		return isbold;
	}
	public void setIsbold(boolean isbold) {
		this.isbold = isbold;
	}
	public int getAlignstyle() {
		return alignstyle;
	}
	public void setAlignstyle(int alignstyle) {
		this.alignstyle = alignstyle;
	}
	public boolean isIsshow() {
		return isshow;
	}
	public void setIsshow(boolean isshow) {
		this.isshow = isshow;
	}

	public boolean isNameisshow() {
		return nameisshow;
	}
	public void setNameisshow(boolean nameisshow) {
		this.nameisshow = nameisshow;
	}
	public boolean isPriceisshow() {
		return priceisshow;
	}
	public void setPriceisshow(boolean priceisshow) {
		this.priceisshow = priceisshow;
	}
	public boolean isNumisshow() {
		return numisshow;
	}
	public void setNumisshow(boolean numisshow) {
		this.numisshow = numisshow;
	}
	public boolean isMoneyisshow() {
		return moneyisshow;
	}
	public void setMoneyisshow(boolean moneyisshow) {
		this.moneyisshow = moneyisshow;
	}
	public int getReceipttype() {
		return receipttype;
	}
	public void setReceipttype(int receipttype) {
		this.receipttype = receipttype;
	}

	public int getModel() {
		return model;
	}
	public void setModel(int model) {
		this.model = model;
	}

	public int getPos() {
		return pos;
	}
	public void setPos(int pos) {
		this.pos = pos;
	}
	/**
	 * These get-style accessors duplicate the is-style ones above and read the same fields.
	 */
	public boolean getMoneyisshow() {
		return moneyisshow;
	}
	public boolean getNumisshow() {
		return numisshow;
	}
	public boolean getPriceisshow() {
		return priceisshow;
	}
	public boolean getNameisshow() {
		return nameisshow;
	}
	public boolean getIsshow() {
		return isshow;
	}
	public boolean getIsbold() {
		return isbold;
	}


	public boolean isLineFeed()
	{
		return LineFeed;
	}

	public void setLineFeed(boolean lineFeed)
	{
		LineFeed = lineFeed;
	}


	/**
	 * Object.clone copies each field and succeeds only because the class implements Cloneable. It
	 * returns Object, so callers must cast to ReceiptLineBean.
	 */
	public Object clone() throws CloneNotSupportedException
	{

		return super.clone();
	}

}
