/*
 * Tracks one order's print job: the order number, when it was printed, whether it was printed,
 * when the task was created, and an optional key. Unlike the other beans shown, it does not
 * implement Serializable.
 */
package calsavel.bean;

import java.util.Date;

public class KoubeiOrderPrintTask {

	/**
	 * 主键
	 */
	private Long autoid;
	/**
	 * 订单号
	 */
	private String orderNum;
	/**
	 * 打印时间
	 */
	private Date printTime;
	/**
	 * 是否已打印（0：否；1：是）
	 */
	private Integer isPrint;
	/**
	 * 创建时间
	 */
	private Date createTime;
	
	/**
	 * Full constructor, including the key.
	 */
	public KoubeiOrderPrintTask(Long autoid,String orderNum,Date printTime,Integer isPrint,Date createTime){
		this.autoid = autoid;
		this.orderNum = orderNum;
		this.printTime = printTime;
		this.isPrint = isPrint;
		this.createTime = createTime;
	}
	
	/**
	 * Omits autoid, which stays null.
	 */
	public KoubeiOrderPrintTask(String orderNum,Date printTime,Integer isPrint,Date createTime){
		this.orderNum = orderNum;
		this.printTime = printTime;
		this.isPrint = isPrint;
		this.createTime = createTime;
	}
	
	/**
	 * Leaves every field null.
	 */
	public KoubeiOrderPrintTask(){}
	
	public Long getAutoid() {
		return autoid;
	}

	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public Date getPrintTime() {
		return printTime;
	}

	public void setPrintTime(Date printTime) {
		this.printTime = printTime;
	}

	/**
	 * Integer, so an unset value is null, and a comparison such as getIsPrint() == 1 then throws
	 * NullPointerException on unboxing.
	 */
	public Integer getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(Integer isPrint) {
		this.isPrint = isPrint;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
