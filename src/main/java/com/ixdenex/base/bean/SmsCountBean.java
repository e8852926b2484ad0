/*
 * Wraps one int SMS count with a getter and setter; the count is 0 until it is set.
 */
package com.ixdenex.base.bean;

public class SmsCountBean {
	private int smsCount;

	public int getSmsCount() {
		return smsCount;
	}

	public void setSmsCount(int smsCount) {
		this.smsCount = smsCount;
	}
}
