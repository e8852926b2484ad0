/*
 * Holds an order, given to IPrintEvent4Order through the constructor, plus a date, old and new
 * table numbers, current and old order numbers, an item list and a person count for one print
 * event. Every value except the order is filled in through setters and nothing is validated.
 */
package com.ixdenex.print.inner.event.impl;

import com.ixdenex.print.inner.event.IPrintEvent4Order;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.Date;
import java.util.List;

public class ShiftMenuEvent extends IPrintEvent4Order {

    private Date date;
    private String newTableNum;
    private String oldTableNum;
    private String orderNum;

    private String oldOrderNum;
    /**
     * setList and getList share the caller's list object without copying it, so later changes to
     * that list are visible through this event.
     */
    private List<Item> list;
    private int personNum;

    /**
     * Only the order is required here; until their setters run, the other fields read as null and
     * personNum reads as 0.
     */
    public ShiftMenuEvent(Order order) {
        super(order);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public String getNewTableNum() {
        return newTableNum;
    }

    public void setNewTableNum(String newTableNum) {
        this.newTableNum = newTableNum;
    }

    public String getOldTableNum() {
        return oldTableNum;
    }

    public void setOldTableNum(String oldTableNum) {
        this.oldTableNum = oldTableNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getPersonNum() {
        return personNum;
    }

    public String getOldOrderNum() {
        return oldOrderNum;
    }

    public void setOldOrderNum(String oldOrderNum) {
        this.oldOrderNum = oldOrderNum;
    }

    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
