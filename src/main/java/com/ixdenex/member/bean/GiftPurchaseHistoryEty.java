/*
 * Data holder for one purchase record. Its field names are in snake case, and the getters and
 * setters keep that form. create_time is stored as a string and is never parsed here.
 */
package com.ixdenex.member.bean;

/**
 * 赠品(储值卖品)购买记录：订单号、数量、时间
 */
public class GiftPurchaseHistoryEty {
    private String out_request_no;
    private int quantity;
    private String create_time;

    public String getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
