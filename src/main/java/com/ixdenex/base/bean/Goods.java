/*
 * Holds one goods entry for selection and printing: id, name, a checked flag, string flags for
 * split-order and whole-order printing, a single-print type and a same-category flag. Values pass
 * through the constructors and setters unchanged. The print type is the one exception on read,
 * returning 0 while it is unset.
 */
package com.ixdenex.base.bean;

public class Goods {

	private long goodsId;
	private String goodsName;
	private boolean check;
	private String IsSplitOrder;

	private String isSingle; //是否打印整单

	/**
	 * 是否同一分类商品
	 */
	private boolean isEqualSort = true;
	
	/**
	 * 1/单独打印/单个分类，2/单独打印/所有分类
	 */
	private Integer print_sigle_type;
	
	public  Goods() {
		super();
	}

	/**
	 * @param goodsId
	 *            商品id
	 * @param goodsName
	 *            商品名称
	 * @param check
	 *            是否选中
	 */
	public Goods(long goodsId, String goodsName, boolean check) {
		super();
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.check = check;
	}

	/**
	 * Sets every field except isEqualSort, which keeps its initial true; the three-argument
	 * constructor leaves both string flags and the print type null.
	 */
	public Goods(long goodsId, String goodsName, boolean check,
			String isSplitOrder,String isSingle,Integer print_sigle_type) {
		super();
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.check = check;
		this.IsSplitOrder = isSplitOrder;
		this.isSingle =isSingle;
		this.print_sigle_type = print_sigle_type;
	}

	
	
	
	public boolean isEqualSort() {
		return isEqualSort;
	}

	public void setEqualSort(boolean isEqualSort) {
		this.isEqualSort = isEqualSort;
	}

	public String getIsSplitOrder() {
		return IsSplitOrder;
	}

	public void setIsSplitOrder(String isSplitOrder) {
		IsSplitOrder = isSplitOrder;
	}

	public String getIsSingle() {
		return isSingle;
	}

	public void setIsSingle(String isSingle) {
		this.isSingle = isSingle;
	}

	
	public Integer getPrint_sigle_type() {
		// Boxing turns null into 0, e.g. new Goods(1, "a", true) reads 0 here, so an unset type
		// and an explicit 0 look the same.
		return print_sigle_type == null ? 0 : print_sigle_type;
	}

	public void setPrint_sigle_type(Integer print_sigle_type) {
		this.print_sigle_type = print_sigle_type;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
