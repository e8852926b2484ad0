/*
 * Carries one order item row for queries by goods, combining order identity, table, payment and
 * goods details in a plain mutable bean. Two separate Long identifiers, id and _id, each have
 * their own accessors, and the int flags start at 0 unless a caller sets them.
 */
package com.ixdenex.base.bean;

//table_order_item
public class QueryOrderByGoodsItem {
	private Long id;
	private String orderNum;
	private int orderSeq;
	private int payStatus = 0; //付款状态，0未付款，1已付款
	private int isOut = 0;
	
	private String tableNum;//桌号名称（如 1号桌）
	private String tableUid;//桌号uid（餐单上桌号不传名称，只传uid，选择某个餐单后，自动在本地查出对应桌号名称）
	
	private long ItemId = 0;//菜单详情ID 
	private long oid;

	/**
	 * Held as double so fractional quantities can be represented; its accessors are getBuyConut
	 * and setBuyConut, spelled exactly like the field.
	 */
	private double buyConut ;
	private long goodsId;

	private String goodsName;
	private String type;
	private int isBack = 0;
	private int isWeight = 0;
	public int getIsWeight() {
		return isWeight;
	}

	public void setIsWeight(int isWeight) {
		this.isWeight = isWeight;
	}

	public String getTableNum() {
		return tableNum;
	}

	public void setTableNum(String tableNum) {
		this.tableNum = tableNum;
	}

	public String getTableUid() {
		return tableUid;
	}

	public void setTableUid(String tableUid) {
		this.tableUid = tableUid;
	}

	/**
	 * Returns the _id field, which is independent of id; this class never copies one into the
	 * other.
	 */
	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	/**
	 * Declared after its accessors, which Java allows because field order does not affect access
	 * from methods; starts as null.
	 */
	private Long _id;

	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public int getOrderSeq() {
		return orderSeq;
	}

	public void setOrderSeq(int orderSeq) {
		this.orderSeq = orderSeq;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public int getIsOut() {
		return isOut;
	}

	public void setIsOut(int isOut) {
		this.isOut = isOut;
	}

	/**
	 * Reads the capitalized ItemId field; setItemId assigns it without this because the parameter
	 * itemId differs in case and so does not shadow it.
	 */
	public long getItemId() {
		return ItemId;
	}

	public void setItemId(long itemId) {
		ItemId = itemId;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public double getBuyConut() {
		return buyConut;
	}

	public void setBuyConut(double buyConut) {
		this.buyConut = buyConut;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getIsBack() {
		return isBack;
	}

	public void setIsBack(int isBack) {
		this.isBack = isBack;
	}
	
}
