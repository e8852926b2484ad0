/*
 * Holds a long store id and two int take-out values, takeOutMethod and takeOutOpen, through plain
 * getters and setters; each field is 0 until it is set.
 */
package com.ixdenex.base.bean;

public class ShopStatus {
	private long storeId;
	private int takeOutMethod;
	private int takeOutOpen;
	
	public long getStoreId() {
		return storeId;
	}
	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}
	public int getTakeOutMethod() {
		return takeOutMethod;
	}
	public void setTakeOutMethod(int takeOutMethod) {
		this.takeOutMethod = takeOutMethod;
	}
	public int getTakeOutOpen() {
		return takeOutOpen;
	}
	public void setTakeOutOpen(int takeOutOpen) {
		this.takeOutOpen = takeOutOpen;
	}

	
	
	

}
