/*
 * Represents one print job for an order: an order number, a print time, a printed flag and a
 * creation time, plus an optional autoid. Two constructors differ only in whether they set autoid,
 * and an empty constructor supports setter-based filling.
 */
package calsavel.bean;

import java.util.Date;

public class ScanOrderPrintTask {
	private Long autoid;
	private String orderNum;
	private Date printTime;//订单打印时间

	/**
	 * isPrint is a boxed Integer, so it may be null. Only 0 and 1 are described, and nothing
	 * enforces that range.
	 */
	private Integer isPrint;//0未打印 1已打印
	private Date createTime;//创建时间

	/**
	 * Leaves autoid null, for tasks that have no id yet. The five-argument constructor further
	 * down also sets it.
	 */
	public ScanOrderPrintTask(String orderNum, Date printTime,Integer isPrint, Date createTime) {
		super();
		this.orderNum = orderNum;
		this.printTime = printTime;
		this.isPrint = isPrint;
		this.createTime = createTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(Integer isPrint) {
		this.isPrint = isPrint;
	}
	
	public Date getPrintTime() {
		return printTime;
	}

	public void setPrintTime(Date printTime) {
		this.printTime = printTime;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public Long getAutoid() {
		return autoid;
	}

	public void setAutoid(Long autoid) {
		this.autoid = autoid;
	}

	public ScanOrderPrintTask(Long autoid, String orderNum, Date printTime,
			Integer isPrint, Date createTime) {
		this.autoid = autoid;
		this.orderNum = orderNum;
		this.printTime = printTime;
		this.isPrint = isPrint;
		this.createTime = createTime;
	}

	/**
	 * Every field starts null.
	 */
	public ScanOrderPrintTask() {
	}
	
}
