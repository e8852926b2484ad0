/*
 * Holds three public double counts for one kitchen item, written and read directly without
 * accessors; the no-argument constructor leaves all three at 0.
 */
package com.ixdenex.base.bean;

public class KdsItemStateModle {
	public double startCount; //开始做的数量
	public double productionCount; //已制作数量
	public double servedCount;  //已上菜的数量

	public KdsItemStateModle(double startCount, double productionCount, double servedCount) {
		this.startCount = startCount;
		this.productionCount = productionCount;
		this.servedCount = servedCount;
	}

	public KdsItemStateModle() {
	}
}
