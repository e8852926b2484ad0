/*
 * Holds a host machine's validity data: a status code, activated terminal count, purchase price,
 * validity start and end dates, term length and remaining days. Dates and price are kept as
 * strings. Nothing here parses or checks them.
 */
package com.ixdenex.base.bean;

/**
 * 说明：主机有效性数据
 */
public class MachineValidBean{

	/**
	 * 有效期状态
	 * 原有老机子，始终有效 0
	 * 申请退出过程中，试用机 1
	 * 转正机 2
	 */
	public static final String MACHINETYPE_OLD = "0";
	public static final String MACHINETYPE_PROBATION = "1";
	public static final String MACHINETYPE_FORMAL = "2";

	/**
	 * A plain String, so comparing it with the MACHINETYPE constants needs equals, and the setter
	 * accepts values other than "0", "1" and "2".
	 */
	private String machineType;// 主机有效性状态
	private int activateCount;// 已激活终端数量
	private String buyPrice;// 已购买价格
	private String validityStartDate;// 有效期开始时间
	private String validityEndDate;// 有效期结束时间
	private String validityTime;// 有效年限
	/**
	 * A double, so a fractional count such as 12.5 days can be stored.
	 */
	private double totalDays;// 距离有效期结束总计天数

	public int getActivateCount() {
		return activateCount;
	}

	public void setActivateCount(int activateCount) {
		this.activateCount = activateCount;
	}

	public String getMachineType() {
		return machineType;
	}

	public void setMachineType(String machineType) {
		this.machineType = machineType;
	}

	public double getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(double totalDays) {
		this.totalDays = totalDays;
	}

	public String getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getValidityEndDate() {
		return validityEndDate;
	}

	public void setValidityEndDate(String validityEndDate) {
		this.validityEndDate = validityEndDate;
	}

	public String getValidityStartDate() {
		return validityStartDate;
	}

	public void setValidityStartDate(String validityStartDate) {
		this.validityStartDate = validityStartDate;
	}

	public String getValidityTime() {
		return validityTime;
	}

	public void setValidityTime(String validityTime) {
		this.validityTime = validityTime;
	}
}
