/*
 * Serializable per-slot statistics record holding a quantity, a guest price, an order count and a
 * total amount. It is filled either all at once through the five-argument constructor or field by
 * field through the setters.
 */
package com.ixdenex.tablet.bean;

import java.io.Serializable;

/**
 * 品项统计
 */
public class SlotStatistics implements Serializable {
	/**
	 * Fixed, so serialized instances stay readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = -7125256559992868889L;
	private String slot;
    /**
     * Boxed Doubles stay null until set, so callers that unbox them must handle null. orderCount,
     * a primitive int, defaults to 0 instead.
     */
    private Double count;
    private Double guestPrice;
    private int orderCount;
    private Double totalMoney;

    /**
     * Leaves every field at its default, to be filled later through the setters.
     */
    public SlotStatistics() {
	}
    
    public SlotStatistics(String slot, Double count, Double guestPrice,
			int orderCount, Double totalMoney) {
		super();
		this.slot = slot;
		this.count = count;
		this.guestPrice = guestPrice;
		this.orderCount = orderCount;
		this.totalMoney = totalMoney;
	}

	public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public Double getCount() {
        return count;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public Double getGuestPrice() {
        return guestPrice;
    }

    public void setGuestPrice(Double guestPrice) {
        this.guestPrice = guestPrice;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
