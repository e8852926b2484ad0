/*
 * Wraps one ordered Item for the refund list. Price, count and total are read from the item each
 * time, while checked and refundCount are this row's own state. refundCount starts at the full
 * bought count and changes only through setRefundCount.
 */
package com.ixdenex.koubei.ui.refund;

import com.ixdenex.base.common.utils.DoubleUtil;

import calsavel.bean.Item;

/**
 * 口碑退款界面的一行菜品：单价、数量、小计，是否勾选和要退的数量（默认全部）。
 */
public class RefundItem {

    private final Item item;
    private boolean checked;
    private double refundCount;

    public RefundItem(Item item) {
        this.item = item;
        this.refundCount = item.getBuyConut();
    }

    public Item getItem() {
        return item;
    }

    public String getGoodsName() {
        return item.getGoodsName();
    }

    public double getPrice() {
        return item.getBuyPrice();
    }

    public double getCount() {
        return item.getBuyConut();
    }

    /**
     * Multiplies through DoubleUtil.mul; for example, price 12.5 times count 3 gives 37.5.
     */
    public double getTotalPrice() {
        return DoubleUtil.mul(getPrice(), getCount());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(double refundCount) {
        this.refundCount = refundCount;
    }
}
