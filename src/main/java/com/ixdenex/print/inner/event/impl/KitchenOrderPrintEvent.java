/*
 * Bundles an order with the item list to print for the kitchen, plus options for split printing,
 * reprint formatting and order source. Four constructors cover the combinations: each fills order
 * and items, and the wider ones add split counts and format type. After construction only
 * formatType and sources can change, and the printer arrives later through setPrinter.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

public class KitchenOrderPrintEvent implements IPrintEvent {
    /**
     * Stays null until setPrinter is called, because no constructor sets it.
     */
    private BoxPrintPrinter printer;
    /**
     * 订单实体
     */
    private Order order;
    /**
     * 菜单集合
     */
    private List<Item> items;
    /**
     * 是否启用分单
     */
    private boolean isFendan = false;
    /**
     * 总的分单扎数——（仅在分打模式下有效）
     */
    private int maxFendanNum;
    /**
     * 当前打印的分单扎数——（仅在分打模式下有效）
     */
    private int currentFendanNum;
    /**
     * 0 普通打印 / 1 重新打印
     */
    private int formatType = 0;
    /**
     * 0 自助点餐 / 1 手机点餐
     */
    private int sources = 0;

    /**
     * Plain print: split mode off, both split counts 0, formatType 0 and sources 0.
     */
    public KitchenOrderPrintEvent(Order order, List<Item> items) {
        this.order = order;
        this.items = items;
    }

    public KitchenOrderPrintEvent(Order order, List<Item> items, int formatType) {
        this.order = order;
        this.items = items;
        this.formatType = formatType;
    }

    /**
     * Split print: the counts are stored as given, without range checks, and formatType stays 0.
     */
    public KitchenOrderPrintEvent(Order order, List<Item> items, boolean isFendan, int maxFendanNum, int currentFendanNum) {
        this.order = order;
        this.items = items;
        this.isFendan = isFendan;
        this.maxFendanNum = maxFendanNum;
        this.currentFendanNum = currentFendanNum;
    }

    /**
     * Same as the split constructor but also sets formatType, for example 1 for a reprint as the
     * field comment defines.
     */
    public KitchenOrderPrintEvent(Order order, List<Item> items, boolean isFendan, int maxFendanNum, int currentFendanNum, int formatType) {
        this.order = order;
        this.items = items;
        this.isFendan = isFendan;
        this.maxFendanNum = maxFendanNum;
        this.currentFendanNum = currentFendanNum;
        this.formatType = formatType;
    }

    public Order getOrder() {
        return order;
    }

    public List<Item> getItems() {
        return items;
    }

    public boolean isFendan() {
        return isFendan;
    }

    public int getMaxFendanNum() {
        return maxFendanNum;
    }

    public int getCurrentFendanNum() {
        return currentFendanNum;
    }

    public int getFormatType() {
        return formatType;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {
        this.printer = printer;
    }

    public BoxPrintPrinter getPrinter() {
        return printer;
    }

    public int getSources() {
        return sources;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }
}
